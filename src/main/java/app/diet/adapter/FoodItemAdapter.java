package app.diet.adapter;

import static app.util.AppLog.logError;
import static app.util.UiHelper.applyRegularFont;
import static app.util.UiHelper.hideViews;
import static app.util.UiHelper.showViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DietPlanActions;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

/**
 * Adapter for displaying a list of food items in a RecyclerView.
 * Handles population of food item data, such as name, quantity, veg type image, and availability of actions (like edit/add).
 * Also sets up click listeners for the item and its edit button.
 */
public class FoodItemAdapter extends RecyclerView.Adapter {

    public Context context;

    public ArrayList<DietList> items;

    public DietPlanActions listener;
    public String dietType;

    public class FoodViewHolder extends RecyclerView.ViewHolder {
        public TextView foodName,foodQuantity;
        public ImageView addButton,vegImage,editButton;
        public LinearLayout container;

        public FoodViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.container);
            vegImage = v.findViewById(R.id.vegImg);
            foodName = v.findViewById(R.id.txtFoodName);
            foodQuantity = v.findViewById(R.id.txtFoodQty);
            addButton = v.findViewById(R.id.addFoodImg);
            editButton = v.findViewById(R.id.editFoodImg);

            // The inner class reads the outer adapter's context, so the adapter must be
            // constructed before any holder is created.
            applyRegularFont(context,foodQuantity);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.food_item_list_raw, parent, false);
        RecyclerView.ViewHolder holder = new FoodItemAdapter.FoodViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast is safe only because onCreateViewHolder always returns a FoodViewHolder,
        // whatever the view type.
        FoodItemAdapter.FoodViewHolder viewHolder = (FoodItemAdapter.FoodViewHolder) holder;
        try {
            // Any exception while binding, including a null item field, is logged and leaves the
            // row partly bound instead of crashing the list.
            DietList list = items.get(i);
            // 🧾 Food item name, quantity, logging status, and allowed actions
            // 1️⃣ Set vegetarian/non-vegetarian type image
            if (list.getIsVeg() != null) {
                showViews(viewHolder.vegImage);

                if (list.getIsVeg().equalsIgnoreCase("1")) {
                    viewHolder.vegImage.setImageResource(R.drawable.vegetarian_food_icon);
                } else {
                    viewHolder.vegImage.setImageResource(R.drawable.non_vegetarian_food_icon);
                }
            } else {
                hideViews(viewHolder.vegImage);
            }

            // 2️⃣ Set food item name
            viewHolder.foodName.setText(list.getItemName());

            // ✅ Verification status badge (Verified / Unverified)
            if (list.getIsVerified() != null && list.getIsVerified().equalsIgnoreCase("1")) {
                viewHolder.foodName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.verified_drawable_img_source, 0);
            } else {
                // Clearing the drawable matters because recycled rows may still carry the badge
                // from a previous item.
                viewHolder.foodName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // 3️⃣ Show food quantity and calorie info (if available)
            if (list.getQuantity() != null) {
                showViews(viewHolder.foodQuantity);
                // Only quantity is null-checked; a null unit or calorie value is printed as the
                // text "null".
                viewHolder.foodQuantity.setText("Quantity : " + list.getQuantity() + " " + list.getQuantityUnits() + "  Calories : " + list.getCalories());
            } else {
                hideViews(viewHolder.foodQuantity);
            }

            // 4️⃣ Show edit option only if the item was added by the user
            if (list.getIsSelfAdded() != null && list.getIsSelfAdded().equalsIgnoreCase("1")) {
                showViews(viewHolder.editButton);
            } else {
                hideViews(viewHolder.editButton);
            }

            // 5️⃣ Update “add/logged” button based on current logged status
            if (list.getIsLogged() != null && list.getIsLogged().equalsIgnoreCase("1")) {
                // ✅ Already logged
                viewHolder.addButton.setImageResource(R.drawable.checkin_success);
                viewHolder.addButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            } else {
                // ➕ Not logged yet
                viewHolder.addButton.setImageResource(R.drawable.plus_white);
                viewHolder.addButton.setColorFilter(ContextCompat.getColor(context, R.color.black));
            }
            // 🧭 Click listeners for item and edit actions
            // 6️⃣ Click listener for item
            viewHolder.container.setTag(i);
            viewHolder.container.setOnClickListener(new DietListLogClickListener(this));

            // 7️⃣ Click listener for edit action
            viewHolder.editButton.setTag(i);
            viewHolder.editButton.setOnClickListener(new DietListItemClickListener(this, viewHolder));

        } catch (Exception ex) {
            logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size()  ;
    }

    /**
     * The list is kept by reference, so changes to it must be followed by a notify call on this
     * adapter.
     */
    public FoodItemAdapter(Context context, String dietType, ArrayList<DietList> items,DietPlanActions listener) {
        this.context = context;
        this.dietType = dietType;
        this.items = items;
        this.listener = listener;
    }
}
