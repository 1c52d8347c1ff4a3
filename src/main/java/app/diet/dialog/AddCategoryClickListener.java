/*
 * Opens the category picker for adding food, using the fragment's child fragment manager so the
 * picker's onAttach finds this fragment as its listener.
 */
package app.diet.dialog;

import android.view.View;

public class AddCategoryClickListener implements View.OnClickListener {
    public final FoodEntryFragment fragment;
    public AddCategoryClickListener(FoodEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        CategoryPickerDialog.newInstance("addFoodCategory", FoodEntryFragment.dietCategories).show(fragment.getChildFragmentManager(), "");
    }
}
