/*
 * Handles the remove-exercise confirmation. The positive button reports deletion of the captured
 * position to the adapter's listener, and any other button dismisses the dialog.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

public class ExerciseRemoveDialogListener implements DialogInterface.OnClickListener {
    public final ExerciseMenuItemClickListener item;

    public ExerciseRemoveDialogListener(ExerciseMenuItemClickListener item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // The dialog is not dismissed on this path.
                this.item.owner.adapter.listener.onItemDeleted(this.item.position);

                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
