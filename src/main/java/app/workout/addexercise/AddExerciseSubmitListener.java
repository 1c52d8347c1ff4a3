/*
 * Click handler for the add-exercise sheet's submit button. It validates each input and writes
 * accepted values into the sheet's exercise. Only when every check passes does it report the
 * exercise and position to the sheet's listener and dismiss the sheet. Sets are required; reps and
 * weights are optional, and empty ones are stored as empty strings. Values are written field by
 * field as they pass, so a failed submit can still leave earlier fields updated on the exercise.
 */
package app.workout.addexercise;

import android.text.TextUtils;
import android.view.View;

import app.common.StringBuilderUtil;

public class AddExerciseSubmitListener implements View.OnClickListener {

    public final AddExerciseSheet sheet;

    public AddExerciseSubmitListener(AddExerciseSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {

        // Set to false by any failing field; every field is still checked so that all errors are
        // shown at once.
        boolean isValid = true;
        if (StringBuilderUtil.textLength(sheet.setsInput) > 0) {
            // isDigitsOnly accepts only digit characters in the trimmed text: "12" passes, while
            // "1.5" and "-3" fail because of the dot and the minus sign.
            if (TextUtils.isDigitsOnly(sheet.setsInput.getText().toString().trim()))
            {
                sheet.exercise.setSets(sheet.setsInput.getText().toString().trim());
                sheet.setsInput.setError(null);
            }
            else {
                sheet.setsInput.setError("Invalid value");
                isValid = false;
            }
        }
        else {
            // Unlike the other fields, an empty sets input is an error.
            sheet.setsInput.setError("Invalid value");
            isValid = false;
        }

        if (StringBuilderUtil.textLength(sheet.minRepsInput) > 0) {
            if (TextUtils.isDigitsOnly(sheet.minRepsInput.getText().toString().trim()))
            {
                sheet.exercise.setMinReps(sheet.minRepsInput.getText().toString().trim());
                sheet.minRepsInput.setError(null);
            }
            else {
                sheet.minRepsInput.setError("Invalid value");
                isValid = false;
            }
        }
        else {
            sheet.exercise.setMinReps("");
            sheet.minRepsInput.setError(null);
        }
        if (StringBuilderUtil.textLength(sheet.maxRepsInput) > 0) {
            if (TextUtils.isDigitsOnly(sheet.maxRepsInput.getText().toString().trim()))
            {
                sheet.exercise.setMaxReps(sheet.maxRepsInput.getText().toString().trim());
                sheet.maxRepsInput.setError(null);
            }
            else {
                sheet.maxRepsInput.setError("Invalid value");
                isValid = false;
            }
        }
        else {
            sheet.exercise.setMaxReps("");
            sheet.maxRepsInput.setError(null);
        }
        if (StringBuilderUtil.textLength(sheet.minWeightInput) > 0) {
            if (TextUtils.isDigitsOnly(sheet.minWeightInput.getText().toString().trim()))
            {
                sheet.exercise.setMinWeight(sheet.minWeightInput.getText().toString().trim());
                sheet.minWeightInput.setError(null);

                // Max weight and the unit are read only when a valid min weight is present.
                if (StringBuilderUtil.textLength(sheet.maxWeightInput) > 0) {
                    if (TextUtils.isDigitsOnly(sheet.maxWeightInput.getText().toString().trim()))
                    {
                        sheet.exercise.setMaxWeight(sheet.maxWeightInput.getText().toString().trim());
                        sheet.maxWeightInput.setError(null);
                    }
                    else {
                        sheet.maxWeightInput.setError("Invalid value");
                        isValid = false;
                    }
                }
                else {
                    sheet.exercise.setMaxWeight("");
                    sheet.maxWeightInput.setError(null);
                }

                // Maps the spinner's shown name back to its stored value by a case-insensitive
                // match against unitNames; with duplicate names the last match wins, and with no
                // match the exercise keeps its previous unit.
                for (int i = 0; i < sheet.unitNames.size(); i++) {
                    if (sheet.weightUnitSpinner.getSelectedItem().toString().equalsIgnoreCase(sheet.unitNames.get(i))) {
                        sheet.exercise.setWeightUnit(sheet.unitValues.get(i));
                    }
                }
            }
            else {
                sheet.minWeightInput.setError("Invalid value");
                isValid = false;
            }
        }
        else {
            sheet.exercise.setMinWeight("");
            sheet.minWeightInput.setError(null);
            // With no min weight, an empty max weight is cleared. Typed max weight text is neither
            // validated nor saved here, so the exercise keeps its earlier max weight.
            if (StringBuilderUtil.textLength(sheet.maxWeightInput) == 0) {
                sheet.exercise.setMaxWeight("");
            }
        }

        if (isValid) {
            sheet.listener.onExerciseAdded(sheet.exercise, sheet.position);
            sheet.dismiss();
        }
    }
}
