/*
 * Closes the goal list sheet when its cancel button is tapped, without reporting any goal to the
 * listener.
 */
package app.fitness.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final GoalListSheet owner;

    public CancelClickListener(GoalListSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}
