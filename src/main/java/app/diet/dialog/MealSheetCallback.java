/*
 * Adapts the DietPlanActions callback for a CategoryPickerDialog. saveProfileFields passes the
 * picked tag to the dialog's listener and closes the dialog. The other three methods do nothing.
 */
package app.diet.dialog;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.diet.DietList;

import app.util.DietPlanActions;

public class MealSheetCallback implements DietPlanActions {
    public final CategoryPickerDialog sheet;

    public MealSheetCallback(CategoryPickerDialog sheet) {
        this.sheet = sheet;
    }
    @Override
    public void saveProfileFields(Context context, String spinnerTag1, String spinnerTagId1, String searchTag, String nutritionTag, String nutritionTagBreakPoint, String callFrom, int requestId, int mealIndex) {
        // Forwards the first tag, its id and nutritionTag along with the dialog's static source.
        // The other arguments are ignored. The dialog is dismissed after the listener call.
        sheet.listener.onCategorySelected(spinnerTag1, spinnerTagId1, CategoryPickerDialog.source, nutritionTag, mealIndex);
        sheet.dismiss();
    }

    @Override
    public void saveFullProfile(Context context, String bmi, String bmiImage, String reportDate, String target, String weight, String height, String birthDate, String gender, String addFiles, String note, String detail, boolean additionalFields, int mtvs, int isCountry) {

    }

    @Override
    public void showDietPlan(Context context, String dietPlanString, DietList oldDietPlan) {

    }


    @Override
    public void scheduleReminder(Context context, String reminderTime, int day, int month) {

    }


}
