package app.diet.dialog;

/**
 * Handed to the meal item adapter so choosing an alternate closes the sheet.
 */
public class AlternateDismissListener {

    public final AlternateFoodSheet sheet;

    public AlternateDismissListener(AlternateFoodSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * callback to dismiss the alternate food sheet
     */
    public void onAlternateChosen() {
        sheet.dismiss();
    }
}
