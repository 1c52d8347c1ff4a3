/*
 * Submit handler for the cardio unit sheet. It copies each spinner's shown item into the sheet's
 * matching selected field, passes all three to the sheet's listener and dismisses the sheet.
 */
package app.workout.log;

import android.view.View;

import app.common.StringBuilderUtil;

public class UnitSubmitClickListener implements View.OnClickListener {

    public final CardioSelectUnitSheet sheet;

    public UnitSubmitClickListener(CardioSelectUnitSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {

        // A spinner for which isPlaceholderSelected reports its prompt text is skipped, so that
        // unit keeps its earlier value, an empty string unless set before.
        if (!StringBuilderUtil.isPlaceholderSelected(sheet.timeSpinner, "Select Time Unit")) {
            sheet.selectedTimeUnit = sheet.timeSpinner.getSelectedItem().toString();
        }
        if (!StringBuilderUtil.isPlaceholderSelected(sheet.distanceSpinner, "Select Distance Unit")) {
            sheet.selectedDistanceUnit = sheet.distanceSpinner.getSelectedItem().toString();
        }
        if (!StringBuilderUtil.isPlaceholderSelected(sheet.caloriesSpinner, "Select Calories Unit")) {
            sheet.selectedCaloriesUnit = sheet.caloriesSpinner.getSelectedItem().toString();
        }

        // The listener must still be attached at this point; onDetach sets it to null.
        sheet.listener.onUnitsSelected(sheet.selectedTimeUnit, sheet.selectedDistanceUnit, sheet.selectedCaloriesUnit);
        sheet.dismiss();
    }
}
