/*
 * Recomputes LogMealItemSheet's nutrition labels when a unit is picked in its spinner, so the
 * figures follow the unit as well as the quantity. It chooses the source the same way as the
 * quantity text watcher: mealItem for "dietPlan" and dietList for "food". It uses the item's own
 * gram or millilitre figures for "grams" and "ml", and a variant with a matching unit for anything
 * else. Each case ends in updateNutrition with the typed quantity, a reference amount, the
 * nutrient figures and unitName.
 */
package app.diet.dialog;

import android.view.View;
import android.widget.AdapterView;

public class UnitSelectedListener implements AdapterView.OnItemSelectedListener {

    public final LogMealItemSheet fragment;

    public UnitSelectedListener(LogMealItemSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Picking the "Select Food Unit" placeholder changes nothing, so the labels keep the
        // figures from the previous unit.
        if (!fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Food Unit")) {

            // Unlike the food branch, this branch runs even when the quantity field is empty,
            // passing "" as the quantity to updateNutrition.
            if (LogMealItemSheet.sourceType.equalsIgnoreCase("dietPlan")) {

                // "grams" and "ml" share one path. The gram figure is the reference unless it is
                // empty, so quantityInGms "150" is used over quantityInMl "200".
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
                    // Each variant whose unit matches the selection, ignoring case, calls
                    // updateNutrition with its own quantity and figures. With no match, the labels
                    // stay as they were.
                    for (int i = 0; i < LogMealItemSheet.mealItem.getVariants().size(); i++) {

                        if (LogMealItemSheet.mealItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(fragment.unitSpinner.getSelectedItem().toString())) {
                            //If unit is goes matched here then that means nutrition will be get with same variant.
                            fragment.updateNutrition(fragment.quantityEdit.getText().toString(),
                                    LogMealItemSheet.mealItem.getVariants().get(i).getQuantity(),
                                    LogMealItemSheet.mealItem.getVariants().get(i).getCalories(),
                                    LogMealItemSheet.mealItem.getVariants().get(i).getProtiensInGms(),
                                    LogMealItemSheet.mealItem.getVariants().get(i).getCarbsInGms(),
                                    LogMealItemSheet.mealItem.getVariants().get(i).getFibersInGms(),
                                    LogMealItemSheet.mealItem.getVariants().get(i).getFatsInGms(),
                                    fragment.unitName);
                        }
                    }
                }
            } else if (LogMealItemSheet.sourceType.equalsIgnoreCase("food") && !fragment.quantityEdit.getText().toString().equalsIgnoreCase("")) {

                // Reached only when the food quantity is non-empty. With an empty field, a food
                // item keeps the zero labels set by the text watcher.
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

                    // This uses the same matching as the diet plan variant loop, over dietList's
                    // variants.
                    for (int i = 0; i < LogMealItemSheet.dietList.getVariants().size(); i++) {

                        if (LogMealItemSheet.dietList.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(fragment.unitSpinner.getSelectedItem().toString())) {
                            //If unit is goes matched here then that means nutrition will be get with same variant.
                            fragment.updateNutrition(fragment.quantityEdit.getText().toString(),
                                    LogMealItemSheet.dietList.getVariants().get(i).getQuantity(),
                                    LogMealItemSheet.dietList.getVariants().get(i).getCalories(),
                                    LogMealItemSheet.dietList.getVariants().get(i).getProtiensInGms(),
                                    LogMealItemSheet.dietList.getVariants().get(i).getCarbsInGms(),
                                    LogMealItemSheet.dietList.getVariants().get(i).getFibersInGms(),
                                    LogMealItemSheet.dietList.getVariants().get(i).getFatsInGms(),
                                    fragment.unitName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the selection leaves the labels as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
