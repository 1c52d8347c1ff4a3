/*
 * Closes the cardio unit sheet without reporting any units to its listener.
 */
package app.workout.log;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final CardioSelectUnitSheet sheet;

    public CancelClickListener(CardioSelectUnitSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
