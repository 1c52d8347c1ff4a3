/*
 * Opens the per-row popup menu for a food item list row. It looks up the tapped item by the row
 * index in the view's tag, then hands the item and index to a DietListMenuClickListener.
 */
package app.diet.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.ydl.nutrivibes.R;

public class DietListItemClickListener implements View.OnClickListener {
    public final FoodItemAdapter adapter;
    public final FoodItemAdapter.FoodViewHolder holder;

    public DietListItemClickListener(FoodItemAdapter adapter1, FoodItemAdapter.FoodViewHolder holder1) {
        adapter = adapter1;
        holder = holder1;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer row index; a null tag makes the unboxing cast throw
        // NullPointerException.
        int pos = (int) v.getTag();
        DietList di = adapter.items.get(pos);
        // The popup is anchored to the bound holder's editButton, not necessarily to the clicked
        // view v.
        PopupMenu popup = new PopupMenu(adapter.context, holder.editButton);
        popup.inflate(R.menu.food_item_list_menu);
        popup.setOnMenuItemClickListener(new DietListMenuClickListener(this, di, pos));
        popup.show();
    }
}
