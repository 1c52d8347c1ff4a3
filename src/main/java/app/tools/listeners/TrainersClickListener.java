/*
 * Opens the trainers list screen from the tool screen.
 */
package app.tools.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;

public class TrainersClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public TrainersClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A plain intent is used, with no extras and without touching the activity's shared intent
        // field.
        activity.startActivity(new Intent(activity, TrainersListActivity.class));
    }
}
