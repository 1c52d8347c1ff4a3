/*
 * Text watcher on the protein field that recalculates calories from all three macro fields on
 * every change. It passes the current protein, carbs and fats text to
 * FoodEntryFragment.updateCalories, which writes the result to the calories field.
 */
package app.diet.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public class ProteinWatcher implements TextWatcher {

    public final FoodEntryFragment fragment;

    public ProteinWatcher(FoodEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        FoodEntryFragment.updateCalories(fragment, fragment.proteinField.getText().toString(), fragment.carbsField.getText().toString(), fragment.fatsField.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
