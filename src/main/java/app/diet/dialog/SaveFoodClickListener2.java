/*
 * Reports what the user entered in LogMealItemSheet through the sheet's listener as one logged
 * item, then closes the sheet. It first checks the quantity and unit. It then reads the nutrient
 * numbers back from the labels filled by the text watcher and unit listener, and works out a gram
 * or millilitre amount for the chosen unit. Diet plan and food items make the same call, but take
 * ids and category from mealItem or dietList. Any exception is logged and the sheet stays open.
 */
package app.diet.dialog;

import android.view.View;

import com.zaldeto.arccustomerapp.model.diet.Variants;

import java.util.ArrayList;

import app.util.AppLog;

public class SaveFoodClickListener2 implements View.OnClickListener {

    public final LogMealItemSheet fragment;

    public SaveFoodClickListener2(LogMealItemSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            //Here we can either get item from diet plan or custom meal here we will have all values which is selected or by customer
            if (!fragment.quantityEdit.getText().toString().equalsIgnoreCase("") && !fragment.quantityEdit.getText().toString().equalsIgnoreCase("0")) {
                // "Select Food Unit" is the spinner's placeholder, so leaving it selected marks
                // the spinner instead of saving.
                if (!fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Food Unit")) {

                    // One-element arrays let the no-space case store the whole label. With a
                    // space, split replaces the array and [0] is the part before it. For example,
                    // "250 kcal" becomes {"250", "kcal"}, giving "250", while "250" alone is used
                    // as is.
                    String[] calorieAmount = new String[1];
                    String[] proteinAmount = new String[1];
                    String[] carbAmount = new String[1];
                    String[] fatAmount = new String[1];
                    String[] fibresAmount = new String[1];

                    //getting numeric values out of strings
                    if (fragment.caloriesText.getText().toString().trim().contains(" ")) {
                        calorieAmount = fragment.caloriesText.getText().toString().split(" ");
                    } else {
                        calorieAmount[0] = fragment.caloriesText.getText().toString();
                    }

                    if (fragment.proteinsValue.getText().toString().trim().contains(" ")) {
                        proteinAmount = fragment.proteinsValue.getText().toString().split(" ");
                    } else {
                        proteinAmount[0] = fragment.proteinsValue.getText().toString();
                    }

                    if (fragment.carbsValue.getText().toString().trim().contains(" ")) {
                        carbAmount = fragment.carbsValue.getText().toString().split(" ");
                    } else {
                        carbAmount[0] = fragment.carbsValue.getText().toString();
                    }

                    if (fragment.fatsValue.getText().toString().trim().contains(" ")) {
                        fatAmount = fragment.fatsValue.getText().toString().split(" ");
                    } else {
                        fatAmount[0] = fragment.fatsValue.getText().toString();
                    }

                    if (fragment.fibresValue.getText().toString().trim().contains(" ")) {
                        fibresAmount = fragment.fibresValue.getText().toString().split(" ");
                    } else {
                        fibresAmount[0] = fragment.fibresValue.getText().toString();
                    }

                    ArrayList<Variants> variants = null;

                    if (LogMealItemSheet.sourceType.equalsIgnoreCase("food")) {
                        variants = LogMealItemSheet.dietList.getVariants();
                    } else {
                        variants = LogMealItemSheet.mealItem.getVariants();
                    }

                    // A missing variant list becomes an empty one, so for a custom unit the loop
                    // below finds nothing and both amounts stay "".
                    if (variants == null)
                        variants = new ArrayList<>();

                    // At most one of these gets filled; the other is sent as "".
                    String amountGms = "", amountMl = "";

                    // Four spellings count as grams here, more than the single "grams" the
                    // nutrition listeners accept. In that case the typed quantity is the gram
                    // amount as is.
                    if (fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams") || fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gram") ||
                            fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gm") || fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gms")) {
                        amountGms = fragment.quantityEdit.getText().toString();
                    } else if (fragment.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml")) {
                        amountMl = fragment.quantityEdit.getText().toString();
                    } else {
                        //Here for units other than g and ml(if customer select other unit) that ml and gms will be calculated according to unit
                        for (int i = 0; i < variants.size(); i++) {
                            if (variants.get(i).getQuantityUnits().equalsIgnoreCase(fragment.unitSpinner.getSelectedItem().toString())) {

                                // The typed count is scaled by the first variant with the selected
                                // unit: the variant's grams per unit times the typed quantity. For
                                // example, variant quantity "2", quantityInGms "100" and typed "3"
                                // give (100 / 2) * 3 = 150.0, sent as "150.0". Grams win over
                                // millilitres when both are present. Non-numeric text throws here
                                // and ends in the outer catch, so nothing is saved.
                                Double qty = Double.parseDouble(variants.get(i).getQuantity());


                                if (variants.get(i).getQuantityInGms() != null && !variants.get(i).getQuantityInGms().equalsIgnoreCase("")) {

                                    Double gmsQty = Double.parseDouble(variants.get(i).getQuantityInGms().trim());

                                    amountGms = Double.valueOf((gmsQty / qty) * Double.parseDouble(fragment.quantityEdit.getText().toString().trim())).toString();

                                    break;
                                } else if (variants.get(i).getQuantityInMl() != null && !variants.get(i).getQuantityInMl().equalsIgnoreCase("")) {

                                    Double mlQty = Double.parseDouble(variants.get(i).getQuantityInMl().trim());

                                    amountMl = Double.valueOf((mlQty / qty) * Double.parseDouble(fragment.quantityEdit.getText().toString().trim())).toString();

                                    break;
                                }
                                //Only the first variant with the selected unit is used
                                break;
                            }
                        }
                    }

                    // For diet plan items the item and record ids come from mealItem. Food items
                    // send "" for both and put dietList's item id where diet plan items pass their
                    // master item id. Any other sourceType reports nothing but still closes the
                    // sheet.
                    if (LogMealItemSheet.sourceType.equalsIgnoreCase("dietPlan")) {
                        fragment.listener.onMealLogged(LogMealItemSheet.mealType, LogMealItemSheet.mealItem.getItemId(), calorieAmount[0], fragment.quantityEdit.getText().toString(),
                                fragment.unitSpinner.getSelectedItem().toString(), proteinAmount[0], carbAmount[0], fatAmount[0], fibresAmount[0], LogMealItemSheet.mealItem.getRecordId(), LogMealItemSheet.mealItem.getMasterItemId(),
                                LogMealItemSheet.mealIndex, LogMealItemSheet.itemIndex, LogMealItemSheet.mealItem.getPrimarySource(), LogMealItemSheet.mealItem.getIsVeg(), amountMl, amountGms, LogMealItemSheet.mealItem.getDietCategoryId(), LogMealItemSheet.mealItem.getFoodSubType());
                    } else if (LogMealItemSheet.sourceType.equalsIgnoreCase("food")) {
                        fragment.listener.onMealLogged(LogMealItemSheet.mealType, "", calorieAmount[0], fragment.quantityEdit.getText().toString(),
                                fragment.unitSpinner.getSelectedItem().toString(), proteinAmount[0], carbAmount[0], fatAmount[0], fibresAmount[0], "", LogMealItemSheet.dietList.getItemId(),
                                LogMealItemSheet.mealIndex, LogMealItemSheet.itemIndex, LogMealItemSheet.dietList.getPrimarySource(), LogMealItemSheet.dietList.getIsVeg(), amountMl, amountGms, LogMealItemSheet.dietList.getCatergoryId(), LogMealItemSheet.dietList.getFoodSubType());
                    }

                    // Dismissal comes only after the listener returns, so an exception thrown by
                    // the listener leaves the sheet open.
                    fragment.dismiss();
                } else {
                    fragment.showErrorInSpinner(fragment.unitSpinner);
                }
            } else {
                // Only this path and the spinner error keep the sheet open without an exception.
                fragment.quantityEdit.setError("Enter valid quantity");
            }
        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

}
