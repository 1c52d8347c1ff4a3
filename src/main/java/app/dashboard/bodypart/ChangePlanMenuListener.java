/*
 * Reacts to the workout-days options popup by opening a yes/no change-plan dialog, whose answer
 * ChangePlanConfirmListener handles.
 */
package app.dashboard.bodypart;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity.OptionsMenu;
import com.ydl.nutrivibes.R;

public class ChangePlanMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final OptionsMenu owner;

    public ChangePlanMenuListener(OptionsMenu owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // All other menu items are ignored.
        if (item.getItemId() == R.id.changeWOPlan) {
            UiHelper.showOptionsConfirmDialog(this.owner.activity, "Do you want to change your plan?", "Change Plan", "Yes", "No", new ChangePlanConfirmListener(this), true, false);
        }

        // Returning false tells PopupMenu the click was not handled, for every item including the
        // change-plan one.
        return false;
    }
}
