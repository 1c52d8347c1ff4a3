/*
 * Click handler that dismisses the MealEntrySheet it was given when the view is tapped.
 */
package app.diet.dialog;

import android.view.View;

public class DialogCloseListener implements View.OnClickListener {

    public final MealEntrySheet sheet;

    public DialogCloseListener(MealEntrySheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
