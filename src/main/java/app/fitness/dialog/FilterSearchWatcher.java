/*
 * Restarts the exercise filter search when the query text changes. Two or more characters search
 * by that text, and an empty field reloads with an empty query. A single character changes
 * nothing.
 */
package app.fitness.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public class FilterSearchWatcher implements TextWatcher {

    public final ExerciseFilterFragment fragment;

    public FilterSearchWatcher(ExerciseFilterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length() >= 2){
            // The static list and the adapter are cleared first, so old results do not mix with
            // the first page of the new query.
            ExerciseFilterFragment.filterList.clear();
            fragment.exerciseAdapter.notifyDataSetChanged();
            // The query is stored in workoutId and the page is reset to 1 before loadExercises
            // runs.
            fragment.workoutId = String.valueOf(s);
            fragment.page = 1;
            fragment.loadExercises();
        }else if(s.length() == 0){
            ExerciseFilterFragment.filterList.clear();
            fragment.exerciseAdapter.notifyDataSetChanged();
            fragment.workoutId ="";
            fragment.page = 1;
            fragment.loadExercises();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
