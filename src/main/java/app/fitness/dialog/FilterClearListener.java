/*
 * Clears the exercise filter by reporting an empty selection through onSingleSelected, then closes
 * the filter dialog.
 */
package app.fitness.dialog;

import android.view.View;

public class FilterClearListener implements View.OnClickListener {

    public final ExerciseFilterFragment fragment;

    public FilterClearListener(ExerciseFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onSingleSelected("");
        fragment.dismiss();

    }
}
