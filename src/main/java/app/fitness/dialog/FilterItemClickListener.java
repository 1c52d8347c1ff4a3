/*
 * Toggles the selected state of the filter whose adapter position is stored in the clicked view's
 * tag, then redraws the whole list.
 */
package app.fitness.dialog;

import android.view.View;

public class FilterItemClickListener implements View.OnClickListener {

    public final FilterListAdapter adapter;

    public FilterItemClickListener(FilterListAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        // onBindViewHolder sets this tag to the bound position.
        int position = (int) v.getTag();
        adapter.filters.get(position).setSelected(!adapter.filters.get(position).isSelected());
        // A full refresh rebinds every row, so the tick icon matches the new state.
        adapter.fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
