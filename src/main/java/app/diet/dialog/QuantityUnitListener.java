/*
 * Spinner listener that decides whether the per-unit quantity row is shown. If the selected label
 * is the placeholder or any gram, kilogram, litre or millilitre spelling, the row is hidden and
 * its text cleared. Any other unit shows the row, with a hint naming that unit.
 */
package app.diet.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppLog;
import app.util.UiHelper;

public class QuantityUnitListener implements AdapterView.OnItemSelectedListener {

    public final FoodEntryFragment fragment;

    public QuantityUnitListener(FoodEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String selectedUnit = fragment.quantityUnitSpinner.getSelectedItem().toString();
        AppLog.logDebug("index is" + i + " " + selectedUnit);
        // The label is lowercased before comparing, so "Grams" and "GRAMS" both hide the row.
        switch (selectedUnit.toLowerCase()) {
            case "select units":
            case "gram":
            case "grams":
            case "gm":
            case "gms":
            case "kilogram":
            case "kilograms":
            case "kg":
            case "kgs":
            case "litre":
            case "litres":
            case "millilitre":
            case "millilitres":
            case "ml":
                fragment.unitQtyField.setText("");
                UiHelper.hideViews(fragment.unitQtyLayout);
                break;

            default:
                UiHelper.showViews(fragment.unitQtyLayout);
                // Example: choosing "Cup" gives the hint "Enter one Cup's quantity".
                fragment.unitQtyInputLayout.setHint("Enter one " + selectedUnit + "'s quantity");
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
