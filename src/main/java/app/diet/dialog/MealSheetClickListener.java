/*
 * Closes the CategoryPickerDialog it was given when clicked, whichever view was clicked.
 */
package app.diet.dialog;

import android.view.View;

public class MealSheetClickListener implements View.OnClickListener{
    public final CategoryPickerDialog sheet;

    public MealSheetClickListener(CategoryPickerDialog sheet) {
        this.sheet = sheet;
    }
    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
