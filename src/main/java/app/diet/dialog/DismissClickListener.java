/*
 * Closes the food entry fragment when the bound view is clicked, without saving anything.
 */
package app.diet.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final FoodEntryFragment fragment;
    public DismissClickListener(FoodEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
