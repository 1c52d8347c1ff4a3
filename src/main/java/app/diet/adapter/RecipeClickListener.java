/*
 * Opens RecipeDetailsActivity for the clicked recipe card, locating the recipe by the position tag
 * RecipeAdapter set on the card.
 */
package app.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.view.dashboard.diet.RecipeDetailsActivity;

public class RecipeClickListener implements View.OnClickListener {
    public final RecipeAdapter adapter;

    public RecipeClickListener(RecipeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        DietList recipe = adapter.items.get(position);

        Intent intent = new Intent(adapter.context, RecipeDetailsActivity.class);
        // The whole DietList is passed as an extra, alongside its id under "recipeId".
        intent.putExtra("recipeData", recipe);
        intent.putExtra("recipeId", recipe.getItemId());
        adapter.context.startActivity(intent);
    }
}
