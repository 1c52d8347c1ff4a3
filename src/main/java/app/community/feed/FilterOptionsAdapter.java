package app.community.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.StringBuilderUtil;
import app.util.UiHelper;

import com.ydl.nutrivibes.R;

import java.util.List;

/**
 * RecyclerView adapter behind FilterFragment that shows one text row per string in options and
 * gives each row a FilterOptionClickListener bound to its position. The inner holder is non-static
 * so it can read the fragment's context when applying the regular font.
 */
public class FilterOptionsAdapter extends RecyclerView.Adapter {
    public final FilterFragment filterFragment;
    /**
     * Not copied: getItemCount and binding read this list directly, so it must not be null, and
     * any change to it needs a notify call.
     */
    public List<String> options;

    public FilterOptionsAdapter(FilterFragment filterFragment, List<String> options) {
        this.filterFragment = filterFragment;
        this.options = options;
    }

    @Override
    public FilterOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringBuilderUtil.inflate(parent, R.layout.app_filter_layout_list_item, parent, false);
        return new FilterOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterOptionViewHolder optionHolder = (FilterOptionViewHolder) holder;
        optionHolder.optionText.setText(options.get(position));
        // A new listener is created on every bind, so a recycled row always carries its current
        // position.
        optionHolder.optionText.setOnClickListener(new FilterOptionClickListener(this, position, optionHolder));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class FilterOptionViewHolder extends RecyclerView.ViewHolder {
        public TextView optionText;

        public FilterOptionViewHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.text);
            UiHelper.applyRegularFont(filterFragment.getContext(), optionText);
        }
    }
}
