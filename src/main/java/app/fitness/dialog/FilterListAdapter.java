/*
 * Renders the exercise filter entries in the filter dialog's RecyclerView. Each row shows a title
 * with a tick when the entry is selected, plus an optional header and description. Rows are
 * rebound from the adapter's list on every refresh. A click on a title goes to
 * FilterItemClickListener, which reads the row position from the title's tag and flips that
 * entry's selection in this same list.
 */
package app.fitness.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;
import app.common.StringBuilderUtil;

import java.util.List;

public class FilterListAdapter extends RecyclerView.Adapter {

    public final ExerciseFilterFragment fragment;

    /**
     * Public and mutable, so other classes can read and toggle entries. Binding and getItemCount
     * read it directly, so changes only appear after notifyDataSetChanged.
     */
    public List<AppFilterDO> filters;

    public FilterListAdapter(ExerciseFilterFragment fragment, List<AppFilterDO> filters) {
        this.fragment = fragment;
        this.filters = filters;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = StringBuilderUtil.inflate(parent, R.layout.app_filter_layout_list_item, parent, false);
        return new FilterViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;

        filterViewHolder.titleText.setText(filters.get(position).getTitle());
        // Both branches set the drawables because holders are recycled; otherwise a tick left over
        // from an earlier row would stay visible.
        if(filters.get(position).isSelected()){
            filterViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon, 0);
        }else {
            filterViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A null or empty header hides the header view, so header labels appear only on rows that
        // carry one.
        if(filters.get(position).getHeader() == null || filters.get(position).getHeader().equals("")) {
            UiHelper.hideViews(filterViewHolder.headerText);
        }else {
            filterViewHolder.headerText.setText(filters.get(position).getHeader());
            UiHelper.showViews(filterViewHolder.headerText);
        }
        if(filters.get(position).getDesc() == null || filters.get(position).getDesc().equals("")) {
            UiHelper.hideViews(filterViewHolder.descText);
        }else {
            filterViewHolder.descText.setText(filters.get(position).getDesc());
            UiHelper.showViews(filterViewHolder.descText);
        }

        // A new click listener is attached on every bind, and the tag gives it the position it
        // acts on.
        filterViewHolder.titleText.setTag(position);
        filterViewHolder.titleText.setOnClickListener(new FilterItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText,headerText,descText;

        public FilterViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text);
            headerText= itemView.findViewById(R.id.txtTitle);
            descText = itemView.findViewById(R.id.txtDesc);
            // Fonts are applied once when the holder is created, not on every bind.
            UiHelper.applySemiBoldFont(fragment.getContext(), headerText);
            UiHelper.applyRegularFont(fragment.getContext(),titleText,descText);
        }
    }

}
