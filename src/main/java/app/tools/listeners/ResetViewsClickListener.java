/*
 * Returns the tool screen from the result state to input. It hides the result, tip card and
 * sponsored layouts and shows the input layout.
 */
package app.tools.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.UiHelper;

public class ResetViewsClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public ResetViewsClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UiHelper.hideViews(activity.resultLayout, activity.resultTipCard, activity.sponsoredFeedLayout);
        UiHelper.showViews(activity.addNewLayout);
        // For the BMI tool, this brings back the history label that the BMI result tip hides,
        // along with the save-to-logs button.
        if (activity.toolType == ToolActivity.TOOL_BMI)
            UiHelper.showViews(activity.viewHistoryLabel, activity.saveToLogsBtn);
    }
}
