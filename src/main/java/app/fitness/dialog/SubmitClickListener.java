/*
 * Sends the goal name held by the sheet to the sheet's listener and closes the sheet. When the
 * name is empty the tap does nothing and the sheet stays open.
 */
package app.fitness.dialog;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {
    public final GoalListSheet owner;

    public SubmitClickListener(GoalListSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!this.owner.selectedGoalName.equalsIgnoreCase("")) {
            GoalListSheet goalListSheet = this.owner;
            goalListSheet.listener.onGoalPicked(goalListSheet.selectedGoalName);
            this.owner.dismiss();
        }
    }
}
