/*
 * Opens the weight log list screen from the tool screen. While tool type 1 is active, the intent
 * carries the extra screenType "bmi".
 */
package app.tools.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;

public class BmiWeightListClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public BmiWeightListClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is kept in the activity's shared intent field rather than a local variable,
        // which replaces any intent stored there before.
        activity.intent = new Intent(activity, WeightListsActivity.class);
        // Tool type 1 is the BMI tool
        if (activity.toolType == 1)
            activity.intent.putExtra("screenType", "bmi");
        activity.startActivity(activity.intent);
    }
}
