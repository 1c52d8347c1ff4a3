/*
 * Asks for confirmation before a weight entry is deleted. It passes the tapped view to a
 * DeleteDialogListener, which later reads that view's position tag.
 */
package app.dashboard.adapter;

import android.view.View;

import app.util.UiHelper;

public class WeightDeleteClickListener implements View.OnClickListener {

    public final WeightListAdapter adapter;

    public WeightDeleteClickListener(WeightListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The strings go in the same argument order as the batch-leave dialog call. So "Delete"
        // takes the place that call gives "Alert", and "Yes" and "No" take its positive and
        // negative places, whatever the variable names say.
        String dialogMessage = "Are you sure?";
        String positiveTxt = "Delete";
        String negativeTxt = "Yes";
        String positiveTxt1 = "No";

        UiHelper.showOptionsConfirmDialog(adapter.context, dialogMessage, positiveTxt, negativeTxt, positiveTxt1, new DeleteDialogListener(this, view), true, false);
    }
}
