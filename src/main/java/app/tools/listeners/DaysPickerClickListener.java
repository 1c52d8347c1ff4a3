/*
 * Hides the soft keyboard and opens the activity level bottom sheet when the picker is tapped.
 */
package app.tools.listeners;

import android.view.View;
import android.view.WindowManager;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.AppLog;
import app.pelsania.activitylevel.ActivityLevelBottomSheet;

public class DaysPickerClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public DaysPickerClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // A failure to set the soft input mode is only logged, so the bottom sheet still
            // opens.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
        ActivityLevelBottomSheet bottomSheet = ActivityLevelBottomSheet.newInstance();
        // The sheet is shown through the support fragment manager under the tag DAYS_SHEET, which
        // the manager can use to look it up.
        bottomSheet.show(activity.getSupportFragmentManager(), "DAYS_SHEET");
    }
}
