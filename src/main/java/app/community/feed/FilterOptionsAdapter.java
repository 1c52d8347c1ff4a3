package app.community.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.StringBuilderUtil;
import app.util.UiHelper;

import com.ydl.nutrivibes.R;

import java.util.List;

public class FilterOptionsAdapter extends RecyclerView.e {
    public final FilterFragment filterFragment;
    public List<String> options;

    public FilterOptionsAdapter(FilterFragment filterFragment, List<String> options) {
        this.filterFragment = filterFragment;
        this.options = options;
    }

    @Override
    public FilterOptionViewHolder a(ViewGroup parent, int viewType) {
        View view = StringBuilderUtil.inflate(parent, R.layout.app_filter_layout_list_item, parent, false);
        return new FilterOptionViewHolder(view);
    }

    @Override
    public void a(RecyclerView.b0 holder, int position) {
        FilterOptionViewHolder optionHolder = (FilterOptionViewHolder) holder;
        optionHolder.optionText.setText(options.get(position));
        // A new listener per bind captures the current position and holder.
        optionHolder.optionText.setOnClickListener(new FilterOptionClickListener(this, position, optionHolder));
    }

    @Override
    public int a() {
        // The list is not copied; changes to the shared list must be followed by notifying the
        // adapter.
        return options.size();
    }

    public class FilterOptionViewHolder extends RecyclerView.b0 {
        public TextView optionText;

        public FilterOptionViewHolder(View itemView) {
            super(itemView);
            // The text view id comes from another library's R class, so the row layout must
            // contain that id.
            optionText = itemView.findViewById(com.razorpay.R.id.text);
            UiHelper.applyRegularFont(filterFragment.getContext(), optionText);
        }
    }
}
