/*
 * Switches height entry from the centimetre field back to the other height field. Its reading plus
 * the inches field is then summed as inches for BMI.
 */
package app.tools.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.UiHelper;

public class ToggleSecondClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public ToggleSecondClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UiHelper.hideViews(activity.heightCmField);
        UiHelper.showViews(activity.heightField);
    }
}
