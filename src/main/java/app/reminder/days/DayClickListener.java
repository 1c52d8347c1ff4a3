/*
 * Reports the tapped day's title to the sheet's listener, then dismisses the sheet.
 */
package app.reminder.days;

import android.view.View;

public class DayClickListener implements View.OnClickListener {
    public final DayAdapter adapter;

    public DayClickListener(DayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        // Called before dismissal, because onDetach later sets the listener to null.
        adapter.sheet.listener.onDaySelected(adapter.days.get(position).getTitle());

        adapter.sheet.dismiss();
    }
}
