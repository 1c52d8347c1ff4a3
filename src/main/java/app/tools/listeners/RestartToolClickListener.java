/*
 * Opens a fresh tool screen preset to the calorie tool by passing TOOL_CALORIE under
 * TOOL_TYPE_EXTRA. The result listener attaches this to the tip card after a BMR result, leading
 * from BMR to daily calorie intake.
 */
package app.tools.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

public class RestartToolClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public RestartToolClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Open a new tool screen with the calorie tool type
        Intent intent = new Intent(activity, ToolActivity.class);
        intent.putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.TOOL_CALORIE);
        activity.startActivity(intent);
    }
}
