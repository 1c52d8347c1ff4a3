/*
 * Binds a list of DietList recipes to cards in a RecyclerView. Each bind fills the name, veg icon,
 * prep time, calories, image and play icon, and stores the row position as a tag on the card and
 * the more icon. The click listeners read that tag to look the item up in items:
 * RecipeClickListener opens the recipe details, and FoodMenuClickListener opens the options popup
 * that can lead to deletion.
 */
package app.diet.adapter;

import static app.util.AppLog.logError;
import static app.util.UiHelper.applyLightFont;
import static app.util.UiHelper.applySemiBoldFont;
import static app.util.UiHelper.hideViews;
import static app.util.UiHelper.loadImage;
import static app.util.UiHelper.showViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.listeners.DietCallback;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

public class RecipeAdapter extends RecyclerView.Adapter {
        /**
         * Used for inflating rows, fonts and image loading, and by the click listeners to show
         * popups and start activities.
         */
        public Context context;
        /**
         * The list is held by reference, not copied; getItemCount and every listener read it
         * directly.
         */
        public ArrayList<DietList> items;
        /**
         * Read by DeleteConfirmListener, which casts it to RecipesCallback.
         */
        public DietCallback listener;


        public class RecipeViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public ImageView recipeImage, typeImage, moreImage,playImage;
            public TextView nameText, timeText, caloriesText;

            public RecipeViewHolder(@NonNull View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cardViewRecipe);
                recipeImage = itemView.findViewById(R.id.imgRecipe);
                playImage = itemView.findViewById(R.id.playImg);
                typeImage = itemView.findViewById(R.id.imgType);
                nameText = itemView.findViewById(R.id.txtRecipeName);
                moreImage = itemView.findViewById(R.id.imgMore);
                caloriesText = itemView.findViewById(R.id.lblCalories);
                timeText = itemView.findViewById(R.id.lblTime);

                // Fonts are applied once per holder, so they persist across rebinds; this relies
                // on the constructor having set context.
                applySemiBoldFont(context, nameText);
                applyLightFont(context, caloriesText, timeText);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.recipe_list_raw, parent, false);
            return new RecipeViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            RecipeViewHolder viewHolder = (RecipeViewHolder) holder;
            try {
                DietList recipe = items.get(i);

                viewHolder.nameText.setText(recipe.getItemName());

                //  Veg / Non-Veg type
                if (recipe.getIsVeg() != null) {
                    showViews(viewHolder.typeImage);

                    // Any non-null value other than "1", ignoring case, gets the non-vegetarian
                    // icon; a null value hides the icon.
                    if (recipe.getIsVeg().equalsIgnoreCase("1")) {
                        viewHolder.typeImage.setImageResource(R.drawable.vegetarian_food_icon);
                    } else {
                        viewHolder.typeImage.setImageResource(R.drawable.non_vegetarian_food_icon);
                    }
                } else {
                    hideViews(viewHolder.typeImage);
                }

                // Prep time
                if (recipe.getPrepTime() != null && !recipe.getPrepTime().equalsIgnoreCase("") && !recipe.getPrepTime().equalsIgnoreCase("0")) {
                    // Shown only for a value that is not null, empty or "0"; for example "15"
                    // reads "Preparation time: 15 Mins".
                    showViews(viewHolder.timeText);
                    viewHolder.timeText.setText("Preparation time: " + recipe.getPrepTime() + " Mins");
                } else {
                    hideViews(viewHolder.timeText);

                }

                // Calories
                if (recipe.getCalories() != null && !recipe.getCalories().equalsIgnoreCase("") && !recipe.getCalories().equalsIgnoreCase("0") &&
                        !recipe.getCalories().equalsIgnoreCase("0.0")) {
                    // The zero check compares exact text, so "0" and "0.0" hide the label but
                    // "0.00" still shows "Calories: 0.00 Kcal".
                    showViews(viewHolder.caloriesText);
                    viewHolder.caloriesText.setText("Calories: " + recipe.getCalories() + " Kcal");
                } else {
                    hideViews(viewHolder.caloriesText);
                }

                // Load image, or show the placeholder when there is none
                if (recipe.getImage() == null || recipe.getImage().equalsIgnoreCase("") || recipe.getImage().trim().equalsIgnoreCase("https://media.example/static/")) {
                    // The placeholder also covers a value that, once trimmed, equals the fixed URL
                    // in the check; any other value goes to loadImage.
                    viewHolder.recipeImage.setImageResource(R.drawable.image_placeholder);
                } else {
                    loadImage(context, viewHolder.recipeImage, recipe.getImage());
                }

                if ((recipe.getVideoLink() != null) && (!recipe.getVideoLink().equalsIgnoreCase("")))
                    showViews(viewHolder.playImage);
                else
                    hideViews(viewHolder.playImage);
                // The more icon is hidden on every bind, though its tag and listener are still set
                // below.
                hideViews(viewHolder.moreImage);

                // New listeners are created on each bind, and the tag is refreshed so a recycled
                // view points at its new position.
                viewHolder.cardView.setTag(i);
                viewHolder.cardView.setOnClickListener(new RecipeClickListener(RecipeAdapter.this));
                viewHolder.moreImage.setTag(i);
                viewHolder.moreImage.setOnClickListener(new FoodMenuClickListener(RecipeAdapter.this, viewHolder));

            } catch (Exception ex) {
                // A failure mid-bind is only logged, so views not yet set keep whatever they
                // showed before, possibly from a previous item.
                logError(ex.getLocalizedMessage());
            }
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        public RecipeAdapter(Context context, ArrayList<DietList> items, DietCallback listener) {
            this.context = context;
            this.items = items;
            this.listener = listener;
        }
    }
