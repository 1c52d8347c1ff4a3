/*
 * Reacts to the food item popup menu. Edit passes the item to the adapter listener's showDietPlan.
 * Delete opens a confirmation dialog whose positive button is handled by
 * DeleteConfirmClickListener, which reads item and position back from this object.
 */
package app.diet.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.ydl.nutrivibes.R;

public class DietListMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Kept so the dialog's callback can walk back to the adapter, its context and its listener.
     */
    public final DietListItemClickListener parent;
    public final DietList item;
    public final int position;

    public DietListMenuClickListener(DietListItemClickListener parent1, DietList item1, int position1) {
        parent = parent1;
        item = item1;
        position = position1;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item1) {
        // Every branch returns false, including unrecognised menu ids, so no branch reports the
        // click as consumed.
        switch (item1.getItemId()) {
            case R.id.edit:
                parent.adapter.listener.showDietPlan(parent.adapter.context, parent.adapter.dietType, item);
                return false;
            case R.id.delete:
                // Passing this lets the confirm listener reuse the stored item and position when
                // the positive button is pressed.
                UiHelper.showConfirmDialog(parent.adapter.context, "Deleting " + item.getItemName() + " will erase all logs " +
                                "related to this food item. Are you sure you want to delete this food item?", "Delete", "Yes", "No",
                        new DeleteConfirmClickListener(this));
                return false;
            default:
                return false;
        }
    }
}
