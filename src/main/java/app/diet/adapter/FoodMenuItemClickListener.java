/*
 * Handles a choice in the recipe options popup. Only delete acts: it asks for confirmation, and
 * DeleteConfirmListener performs the deletion with the item and position captured here.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.diet.listeners.DietCallback;
import app.common.StringBuilderUtil;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.ydl.nutrivibes.R;

public class FoodMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FoodMenuClickListener owner;
    public final DietList dietItem;
    public final int position;

    public FoodMenuItemClickListener(FoodMenuClickListener owner, DietList dietItem, int position) {
        this.owner = owner;
        this.dietItem = dietItem;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.edit:
                // Edit has no action in this list
                DietCallback customerCallback = owner.adapter.listener;
                Context context = owner.adapter.context;
                break;

            case R.id.delete:
                // The message names the item, and the dialog has the title Delete with Yes and No
                // buttons. The confirm listener gets this object so it can reach the item and
                // position.
                UiHelper.showConfirmDialog(owner.adapter.context, StringBuilderUtil.builder("Deleting ").append(dietItem.getItemName())
                                .append(" will erase all logs related to this food item. Are you" +
                                        " sure you want to delete this food item?").toString(),
                        "Delete", "Yes", "No", new DeleteConfirmListener(FoodMenuItemClickListener.this));

                break;

        }
        // False is returned for every choice, reporting the click to PopupMenu as not consumed.
        return false;
    }


}
