/*
 * Handles a tap on an item in the exercise popup menu. Delete first asks for confirmation through
 * a dialog, while edit goes straight to the adapter's listener with the captured row position.
 */
package app.workout.setlog.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ydl.nutrivibes.R;

import app.util.UiHelper;

public class ExerciseMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ExerciseMenuClickListener owner;

    public final int position;

    public ExerciseMenuItemClickListener(ExerciseMenuClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // Removal happens only later, in ExerciseRemoveDialogListener, which calls
                // onItemDeleted on the positive button.
                UiHelper.showConfirmDialog(this.owner.adapter.context,
                        "Are you sure you want to remove this exercise?",
                        "Remove Exercise",
                        "Yes",
                        "No",
                        new ExerciseRemoveDialogListener(this)
                );

                break;
            case R.id.edit:
                this.owner.adapter.listener.onItemClicked(this.position);
                break;
        }
        // Returns false for every item, so the click is reported as not consumed.
        return false;
    }
}
