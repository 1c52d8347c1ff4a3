/*
 * Recomputes the nutrition labels of LogMealItemSheet each time the quantity text changes. It
 * takes reference figures from the item in the sheet's static fields: mealItem when sourceType is
 * "dietPlan", dietList when it is "food". It passes them, with the typed quantity and unitName, to
 * the sheet's updateNutrition. For "grams" or "ml" the item's own gram or millilitre figures are
 * used; for any other unit, a variant whose unit matches the spinner's selection. An empty field
 * instead resets every label to zero.
 */
package app.diet.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public class QuantityTextWatcher implements TextWatcher {

    public final LogMealItemSheet fragment;

    public QuantityTextWatcher(LogMealItemSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only an empty field takes the reset branch; any other text, "0" included, goes on to
        // updateNutrition.
        if (!fragment.quantityEdit.getText().toString().equalsIgnoreCase("")) {
            // Any sourceType other than "dietPlan" or "food" leaves the labels unchanged.
            if (LogMealItemSheet.sourceType.equalsIgnoreCase("dietPlan")) {

                // Only "grams" and "ml", in any case, take the base path. The item's gram figure
                // is the reference unless it is empty, in which case the millilitre figure is
                // used. For example, quantityInGms "" with quantityInMl "200" sends "200".
                if (fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams") || fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml")) {
                    fragment.updateNutrition(fragment.quantityEdit.getText().toString(),
                            LogMealItemSheet.mealItem.getQuantityInGms().equals("") ? LogMealItemSheet.mealItem.getQuantityInMl() : LogMealItemSheet.mealItem.getQuantityInGms(),
                            LogMealItemSheet.mealItem.getCalories(),
                            LogMealItemSheet.mealItem.getProtiensInGms(),
                            LogMealItemSheet.mealItem.getCarbsInGms(),
                            LogMealItemSheet.mealItem.getFibersInGms(),
                            LogMealItemSheet.mealItem.getFatsInGms(),
                            fragment.unitName);
                } else {
                    // The loop has no break, so every variant whose unit matches calls
                    // updateNutrition. If none matches, the labels keep their last values.
                    for (int i3 = 0; i3 < LogMealItemSheet.mealItem.getVariants().size(); i3++) {

                        if (LogMealItemSheet.mealItem.getVariants().get(i3).getQuantityUnits().equalsIgnoreCase(fragment.unitSpinner.getSelectedItem().toString())) {
                            //If unit is goes matched here then that means nutrition will be get with same variant.
                            fragment.updateNutrition(fragment.quantityEdit.getText().toString(),
                                    LogMealItemSheet.mealItem.getVariants().get(i3).getQuantity(),
                                    LogMealItemSheet.mealItem.getVariants().get(i3).getCalories(),
                                    LogMealItemSheet.mealItem.getVariants().get(i3).getProtiensInGms(),
                                    LogMealItemSheet.mealItem.getVariants().get(i3).getCarbsInGms(),
                                    LogMealItemSheet.mealItem.getVariants().get(i3).getFibersInGms(),
                                    LogMealItemSheet.mealItem.getVariants().get(i3).getFatsInGms(),
                                    fragment.unitName);
                        }
                    }
                }
            } else if (LogMealItemSheet.sourceType.equalsIgnoreCase("food") && !fragment.quantityEdit.getText().toString().equalsIgnoreCase("")) {

                if (fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams") || fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml")) {
                    fragment.updateNutrition(fragment.quantityEdit.getText().toString(),
                            LogMealItemSheet.dietList.getQuantityInGms().equals("") ? LogMealItemSheet.dietList.getQuantityInMl() : LogMealItemSheet.dietList.getQuantityInGms(),
                            LogMealItemSheet.dietList.getCalories(),
                            LogMealItemSheet.dietList.getProtiensInGms(),
                            LogMealItemSheet.dietList.getCarbsInGms(),
                            LogMealItemSheet.dietList.getFibersInGms(),
                            LogMealItemSheet.dietList.getFatsInGms(),
                            fragment.unitName);
                } else {

                    // This uses the same unit matching as the diet plan branch, over dietList's
                    // variants.
                    for (int i3 = 0; i3 < LogMealItemSheet.dietList.getVariants().size(); i3++) {

                        if (LogMealItemSheet.dietList.getVariants().get(i3).getQuantityUnits().equalsIgnoreCase(fragment.unitSpinner.getSelectedItem().toString())) {
                            //If unit is goes matched here then that means nutrition will be get with same variant.
                            fragment.updateNutrition(fragment.quantityEdit.getText().toString(),
                                    LogMealItemSheet.dietList.getVariants().get(i3).getQuantity(),
                                    LogMealItemSheet.dietList.getVariants().get(i3).getCalories(),
                                    LogMealItemSheet.dietList.getVariants().get(i3).getProtiensInGms(),
                                    LogMealItemSheet.dietList.getVariants().get(i3).getCarbsInGms(),
                                    LogMealItemSheet.dietList.getVariants().get(i3).getFibersInGms(),
                                    LogMealItemSheet.dietList.getVariants().get(i3).getFatsInGms(),
                                    fragment.unitName);
                        }
                    }
                }
            }
        } else {
            // The zero labels keep the number, space, unit form that SaveFoodClickListener2 splits
            // when reading them back.
            fragment.caloriesText.setText("0 kcal");
            fragment.proteinsValue.setText("0 g");
            fragment.carbsValue.setText("0 g");
            fragment.fatsValue.setText("0 g");
            fragment.fibresValue.setText("0 g");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {


    }
}
