/*
 * Checks and saves the MealEntrySheet when tapped. In normal mode the name must be at least two
 * characters and the time non-empty; then the name and time go to the sheet's callback with the
 * static mealId. In note mode the same text field holds the note, which is sent with the stored
 * meal name and time. On success the sheet closes; otherwise only the first failing field shows an
 * error.
 */
package app.diet.dialog;

import android.view.View;
import android.widget.EditText;

import app.common.StringBuilderUtil;

public class SaveClickListener implements View.OnClickListener {

    public final MealEntrySheet sheet;

    public SaveClickListener(MealEntrySheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        EditText invalidField;
        String errorMessage;
        // Checks run in order, so a short name is reported before an empty time is.
        if (!MealEntrySheet.noteMode) {
            if (StringBuilderUtil.textLength(sheet.nameInput) < 2) {
                invalidField = sheet.nameInput;
                errorMessage = "Enter a valid meal name";
            } else if (StringBuilderUtil.textEquals(sheet.timeInput, "")) {
                invalidField = sheet.timeInput;
                errorMessage = "Select a valid time";
            } else {
                sheet.callback.onMealInfoSaved(MealEntrySheet.mealId, sheet.nameInput.getText().toString(), sheet.timeInput.getText().toString());
                sheet.dismiss();
                return;
            }
        } else if (StringBuilderUtil.textLength(sheet.nameInput) < 2) {
            invalidField = sheet.nameInput;
            errorMessage = "Enter a valid note";
        } else {
            sheet.callback.onMealInfoWithNoteSaved(MealEntrySheet.mealId, MealEntrySheet.mealName, MealEntrySheet.mealTime, sheet.nameInput.getText().toString());
            sheet.dismiss();
            return;
        }
        // Reached only when a check fails, because each success path returns before this line.
        invalidField.setError(errorMessage);
    }
}
