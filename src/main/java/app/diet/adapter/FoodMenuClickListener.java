/*
 * Opens the per-row options popup for a recipe, anchored at the row's more icon, and hands the
 * clicked item and its position to FoodMenuItemClickListener.
 */
package app.diet.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.ydl.nutrivibes.R;

public class FoodMenuClickListener implements View.OnClickListener {
    public final RecipeAdapter adapter;
    public final RecipeAdapter.RecipeViewHolder holder;

    public FoodMenuClickListener(RecipeAdapter adapter, RecipeAdapter.RecipeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag RecipeAdapter sets at bind time, so a recycled view
        // resolves its current item.
        int position = (int) v.getTag();

        DietList dietItem = adapter.items.get(position);

        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.moreImage);
        popupMenu.inflate(R.menu.food_item_list_menu);
        popupMenu.setOnMenuItemClickListener(new FoodMenuItemClickListener(FoodMenuClickListener.this, dietItem, position));
        popupMenu.show();
    }

}
