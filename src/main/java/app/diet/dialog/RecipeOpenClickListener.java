/*
 * Opens RecipeDetailsActivity for the item shown in LogMealItemSheet, passing its id under the
 * "recipeId" extra.
 */
package app.diet.dialog;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.RecipeDetailsActivity;

public class RecipeOpenClickListener implements View.OnClickListener {

    public final LogMealItemSheet fragment;

    public RecipeOpenClickListener(LogMealItemSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), RecipeDetailsActivity.class);

        // A diet plan item is identified by its master item id and a food item by its item id. For
        // any other sourceType the activity starts with no id.
        if(LogMealItemSheet.sourceType.equalsIgnoreCase("dietPlan")) {
            String recipeId = LogMealItemSheet.mealItem.getMasterItemId();
            intent.putExtra("recipeId",recipeId);
        } else if(LogMealItemSheet.sourceType.equalsIgnoreCase("food")){
            String recipeId = LogMealItemSheet.dietList.getItemId();
            intent.putExtra("recipeId",recipeId);
        }

        fragment.startActivity(intent);
    }
}
