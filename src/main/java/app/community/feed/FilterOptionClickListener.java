package app.community.feed;

import android.view.View;

import com.ydl.nutrivibes.R;

/**
 * Click handler for one filter row: it maps the row's label to a filter value, sends that value to
 * the FilterFragment's listener, ticks the row and closes the sheet.
 */
public class FilterOptionClickListener implements View.OnClickListener {
    public final FilterOptionsAdapter adapter;
    public final int position;
    public final FilterOptionsAdapter.FilterOptionViewHolder holder;

    public FilterOptionClickListener(FilterOptionsAdapter adapter, int position, FilterOptionsAdapter.FilterOptionViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FilterFragment.FilterListener listener;
        String filterType;
        // Labels compare case-insensitively: "Active" maps to active, "Pending" to pending, and
        // any other label to the empty string.
        if (adapter.options.get(position).equalsIgnoreCase("Active")) {
            listener = adapter.filterFragment.listener;
            filterType = "active";
        } else if (adapter.options.get(position).equalsIgnoreCase("Pending")) {
            listener = adapter.filterFragment.listener;
            filterType = "pending";
        } else {
            listener = adapter.filterFragment.listener;
            filterType = "";
        }
        listener.onFilterSelected(filterType);
        // The tick drawable goes on the end (right) side just before the sheet is dismissed.
        holder.optionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon, 0);
        adapter.filterFragment.dismiss();
    }
}
