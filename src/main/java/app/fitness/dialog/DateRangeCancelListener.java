/*
 * Dismisses the workout report date-range dialog when cancel is tapped, so no report request
 * reaches the host.
 */
package app.fitness.dialog;

import android.view.View;

public class DateRangeCancelListener implements View.OnClickListener {
    public final WorkoutReportFragment owner;

    public DateRangeCancelListener(WorkoutReportFragment workoutReportFragment) {
        this.owner = workoutReportFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}
