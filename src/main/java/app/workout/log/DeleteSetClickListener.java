/*
 * Click handler for a set row's delete control that asks for confirmation and passes the row
 * position to DeleteSetConfirmListener, which acts only on a positive answer.
 */
package app.workout.log;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.LogWOActivity;

import app.util.UiHelper;

public class DeleteSetClickListener implements View.OnClickListener {

    public final LogWOActivity.SetLogAdapter setLogAdapter;

    public DeleteSetClickListener(LogWOActivity.SetLogAdapter setLogAdapter) {
        this.setLogAdapter = setLogAdapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the set's index in the adapter's sets list.
        int position = (int) v.getTag();
        UiHelper.showConfirmDialog(setLogAdapter.context, "Are you sure?", "Delete Set", "Yes",
                "No", new DeleteSetConfirmListener(this, position));
    }
}
