/*
 * Flips the selected flag of the day at the position in the tapped view's tag, then rebinds every
 * row so each tick matches the new state.
 */
package ui.workdays;

import android.view.View;

public class DayItemClickListener implements View.OnClickListener {
    public final DayAdapter adapter;

    public DayItemClickListener(DayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        adapter.days.get(position).setSelected(!adapter.days.get(position).isSelected());
        adapter.fragment.daysList.getAdapter().notifyDataSetChanged();
    }
}
