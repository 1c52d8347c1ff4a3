/*
 * Opens the weight log list from the tool screen. The intent carries the extra screenType "bmi"
 * only while tool type 1 is active, the same steps as the BMI weight list listener.
 */
package app.tools.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;

// -------------------------------------------------------- Weight entries list on click listener ---------------------------------------------------------

public class WeightListClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public WeightListClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is stored in the activity's shared intent field and replaces whatever intent
        // that field held before, so other code reading that field sees this one.
        activity.intent = new Intent(activity, WeightListsActivity.class);
        // Tool type 1 is the BMI tool
        if (activity.toolType == 1)
            activity.intent.putExtra("screenType", "bmi");
        activity.startActivity(activity.intent);
    }
}
