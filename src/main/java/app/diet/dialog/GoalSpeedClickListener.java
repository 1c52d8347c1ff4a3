/*
 * Handles a tap on a picker row. It reads the row position back from the view tag, reports the
 * chosen title and value to the sheet's callback, and always closes the sheet.
 */
package app.diet.dialog;

import android.view.View;

public class GoalSpeedClickListener implements View.OnClickListener {

    public final GoalSpeedAdapter adapter;

    public GoalSpeedClickListener(GoalSpeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();

        // The callback fires when the adapter's own type is "goal" or the sheet's static type is
        // "speed"; otherwise the sheet only closes. The type passed on is the static one.
        if (adapter.type.equalsIgnoreCase("goal") || OptionPickerSheet.type.equalsIgnoreCase("speed")) {
            adapter.fragment.callback.onGoalSpeedSelected(OptionPickerSheet.type, adapter.titles.get(position), adapter.values.get(position));
        }

        adapter.fragment.dismiss();
    }
}
