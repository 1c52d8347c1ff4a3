/*
 * Validates the food entry form and, only if every check passes, hands the values to the
 * fragment's callback and closes the dialog. Every check runs even after one fails, so all invalid
 * fields show their errors together. Along the way the selected radio and spinner values are
 * copied into the fragment's draft fields, which the save step then reads. The gram and millilitre
 * amounts are derived from the selected unit before the callback.
 */
package app.diet.dialog;

import static app.common.StringBuilderUtil.builder;
import static app.common.StringBuilderUtil.isEmpty;
import static app.common.StringBuilderUtil.isUnselected;
import static app.common.StringBuilderUtil.text;
import static app.common.StringBuilderUtil.toDouble;

import android.view.View;

import com.ydl.nutrivibes.R;

public class SaveFoodClickListener implements View.OnClickListener {
    public final FoodEntryFragment fragment;

    public SaveFoodClickListener(FoodEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean isValid = true;
        if (isEmpty(fragment.foodNameField)) {
            isValid = false;
            fragment.foodNameField.setError("Enter valid food name");
        } else {
            fragment.foodNameField.setError(null);
        }
        // A negative id means no radio button is checked; the error shows on the non-veg button,
        // but both buttons are cleared on success.
        if (fragment.foodTypeGroup.getCheckedRadioButtonId() < 0) {
            isValid = false;
            fragment.nonVegRadio.setError("Select Food Type");
        } else {
            fragment.vegRadio.setError(null);
            fragment.nonVegRadio.setError(null);
            // draftFoodName receives the type flag: "1" for rbVeg, "0" for the other button.
            fragment.draftFoodName = (fragment.foodTypeGroup.getCheckedRadioButtonId() == R.id.rbVeg ? "1" : "0");

        }
        if (fragment.foodSubTypeGroup.getCheckedRadioButtonId() < 0) {
            isValid = false;
            fragment.rawRadio.setError("Select Food Sub Type");
        } else {
            fragment.rawRadio.setError(null);
            fragment.cookedRadio.setError(null);
            // draftQuantity receives "COOKED" for rbCooked and "RAW" otherwise.
            fragment.draftQuantity = (fragment.foodSubTypeGroup.getCheckedRadioButtonId() == R.id.rbCooked ? "COOKED" : "RAW");

        }
        // Quantity must be non-empty and non-zero, while the nutrient fields below only reject
        // negatives, so "0" calories passes but a "0" quantity fails.
        if (isEmpty(fragment.quantityField) || toDouble(fragment.quantityField) == 0) {
            isValid = false;
            fragment.quantityField.setError("Enter valid quantity");
        } else {
            fragment.quantityField.setError(null);
        }
        if (isUnselected(fragment.quantityUnitSpinner, "Select Units")) {
            isValid = false;
            fragment.showSpinnerError(fragment.quantityUnitSpinner);
        } else {
            int selectedIndex = fragment.quantityUnitSpinner.getSelectedItemPosition();
            // quantityUnitValues is indexed by spinner position, so it must stay aligned with the
            // spinner's entries.
            fragment.draftCalories = fragment.quantityUnitValues.get(selectedIndex);
        }
        // The unit quantity fields are checked only while their layout is visible; a hidden layout
        // leaves draftProtein unchanged.
        if (fragment.unitQtyLayout.getVisibility() == View.VISIBLE) {
            if (isUnselected(fragment.unitQtySpinner, "Select Units")) {
                isValid = false;
                fragment.showSpinnerError(fragment.unitQtySpinner);
            } else {
                int selectedIndex = fragment.unitQtySpinner.getSelectedItemPosition();
                fragment.draftProtein = fragment.unitQtyValues.get(selectedIndex);
                if (isEmpty(fragment.unitQtyField) || toDouble(fragment.unitQtyField) == 0) {
                    isValid = false;
                    fragment.unitQtyField.setError("Enter valid quantity");
                } else {
                    fragment.unitQtyField.setError(null);

                }
            }
        }

        // The primary source is optional: an unselected spinner sets draftFats to an empty string
        // instead of failing.
        if (isUnselected(fragment.primarySourceSpinner, "Select Primary Source (optional)")) {
            fragment.draftFats = "";
        } else {
            int selectedIndex = fragment.primarySourceSpinner.getSelectedItemPosition();
            fragment.draftFats = fragment.primarySourceValues.get(selectedIndex);
        }

        // Category fails only when the label still shows its prompt and no categoryId has been
        // set.
        if ((fragment.categoryLabel.getText().toString().equalsIgnoreCase("Select Category")) && (fragment.categoryId.equalsIgnoreCase(""))) {
            isValid = false;
            fragment.categoryLabel.setError("Select Category");
        }
        else {
            fragment.categoryLabel.setError(null);
        }

        if (isEmpty(fragment.caloriesField) || toDouble(fragment.caloriesField) < 0) {
            isValid = false;
            fragment.caloriesField.setError("Enter valid calories");
        } else {
            fragment.caloriesField.setError(null);
        }
        if (isEmpty(fragment.proteinField) || toDouble(fragment.proteinField) < 0) {
            isValid = false;
            fragment.proteinField.setError("Enter valid protein");
        } else {
            fragment.proteinField.setError(null);
        }
        if (isEmpty(fragment.fatsField) || toDouble(fragment.fatsField) < 0) {
            isValid = false;
            fragment.fatsField.setError("Enter valid fats");
        } else {
            fragment.fatsField.setError(null);
        }
        if (isEmpty(fragment.carbsField) || toDouble(fragment.carbsField) < 0) {
            isValid = false;
            fragment.carbsField.setError("Enter valid carbs");
        } else {
            fragment.carbsField.setError(null);
        }
        if (isEmpty(fragment.fibersField) || toDouble(fragment.fibersField) < 0) {
            isValid = false;
            fragment.fibersField.setError("Enter valid fibers");
        } else {
            fragment.fibersField.setError(null);
        }
        // Nothing is saved or dismissed while any field is invalid; the errors set above stay
        // visible.
        if (!isValid)
            return;

        String gram = "";
        String millilitre = "";

        // gram and millilitre stay empty unless draftProtein names a known unit; gram-type and
        // ml-type units copy the text of the unit quantity field.
        if (fragment.draftProtein.toLowerCase().equalsIgnoreCase("gram") || fragment.draftProtein.toLowerCase().equalsIgnoreCase("grams") ||
                fragment.draftProtein.toLowerCase().equalsIgnoreCase("gm") || fragment.draftProtein.toLowerCase().equalsIgnoreCase("gms")) {

            gram = text(fragment.unitQtyField);
        }
        if (fragment.draftProtein.toLowerCase().equalsIgnoreCase("millilitre") || fragment.draftProtein.toLowerCase().equalsIgnoreCase("millilitres") ||
                fragment.draftProtein.toLowerCase().equalsIgnoreCase("ml")) {

            millilitre = text(fragment.unitQtyField);
        }
        if (fragment.draftProtein.toLowerCase().equalsIgnoreCase("kilogram") || fragment.draftProtein.equalsIgnoreCase("kilograms") ||
                fragment.draftProtein.equalsIgnoreCase("kg") || fragment.draftProtein.equalsIgnoreCase("kgs")) {

            // Kilogram units take the main quantity field times 1000, so a quantity of 2 gives a
            // gram amount of 2000.
            gram = builder("").append(Double.parseDouble(fragment.quantityField.getText().toString().trim()) * 1000).toString();
        }
        if (fragment.draftProtein.toLowerCase().equalsIgnoreCase("litre") || fragment.draftProtein.equalsIgnoreCase("litres")) {

            // Litre units derive millilitre the same way from the main quantity field.
            millilitre = builder("").append(Double.parseDouble(fragment.quantityField.getText().toString().trim()) * 1000).toString();
        }

        String foodName =  text(fragment.foodNameField);
        // Capitalises only the first character, leaving the rest of the name as typed.
        foodName = foodName.substring(0, 1).toUpperCase() + foodName.substring(1);

        // The callback receives the draft fields and the field text in this fixed order, with
        // itemId and categoryId taken from the fragment.
        fragment.callback.onFoodSaved(fragment.itemId, foodName, fragment.draftFoodName,
                text(fragment.quantityField), fragment.draftCalories, text(fragment.caloriesField),
                text(this.fragment.proteinField), text(this.fragment.fatsField),
                text(this.fragment.carbsField), text(this.fragment.fibersField),
                fragment.draftFats, gram, millilitre, fragment.categoryId, fragment.draftQuantity);

        // The dialog closes only after the callback has run.
        fragment.dismiss();
    }

}
