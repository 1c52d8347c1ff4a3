/*
 * Click handler that closes the AlternateFoodSheet it was given when the sheet's close icon is
 * tapped.
 */
package app.diet.dialog;

import android.view.View;

public class AlternateCloseListener implements View.OnClickListener {

    public final AlternateFoodSheet sheet;

    public AlternateCloseListener(AlternateFoodSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
