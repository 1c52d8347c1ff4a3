/*
 * Saves the current result for tools that support it. For tool type 1 it sends the BMI value
 * through HomeService.addWeight and shows a wait progress. Tools 2 to 4 ignore the click, and any
 * other type shows an alert.
 */
package app.tools.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.home.remote.HomeService;
import app.util.UiHelper;

public class SubmitClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public SubmitClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.toolType) {
            // BMI tool
            case 1:
                // addWeight receives thirty string arguments. All are empty except the
                // twenty-fifth, which carries choices.get(0), the BMI score the result listener
                // stores for tool 1.
                new HomeService(activity)
                        .addWeight("", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                activity.choices.get(0), "", "",
                                "", "", "");
                // The wait progress is shown after the request has been started.
                UiHelper.showWaitProgress(activity);
                break;

            case 2:
            case 3:
            case 4:
                // These tools have no save step, so the click does nothing.
                break;

            default:

                UiHelper.showAlert(activity, "Page not found", "Alert");
                break;
        }
    }
}
