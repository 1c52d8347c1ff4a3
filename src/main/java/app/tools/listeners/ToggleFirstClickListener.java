/*
 * Switches height entry to the centimetre field. The result listener checks which height field is
 * visible, so BMI then uses the centimetre value converted to inches.
 */
package app.tools.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.UiHelper;

// Height toggle button listeners
public class ToggleFirstClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public ToggleFirstClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UiHelper.showViews(activity.heightCmField);
        UiHelper.hideViews(activity.heightField);
    }
}
