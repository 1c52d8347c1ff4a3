/*
 * Starts ExercisesActivity for the tapped checkout exercise. It passes the exercise's check-in id,
 * category type and body part id as extras, plus performanceFlow set to true.
 */
package app.workout.setlog.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.CheckoutExerciseDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

public class ExerciseOpenClickListener implements View.OnClickListener {
    public final CheckoutExerciseAdapter adapter;

    public ExerciseOpenClickListener(CheckoutExerciseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reads the tag set in CheckoutExerciseAdapter.onBindViewHolder. A null tag would throw
        // when unboxed at the list lookup.
        Integer position = (Integer) v.getTag();

        CheckoutExerciseDO checkoutExerciseDO = adapter.exercises.get(position);

        // The Intent is stored in the adapter's field, replacing any earlier one, and then started
        // from the adapter's context.
        this.adapter.intent = new Intent(this.adapter.context, ExercisesActivity.class);
        this.adapter.intent.putExtra("checkInID", checkoutExerciseDO.getCheckInId());
        this.adapter.intent.putExtra("categoryType", checkoutExerciseDO.getCategoryType());
        // The body part id travels under the key "ids".
        this.adapter.intent.putExtra("ids", checkoutExerciseDO.getBodyPartId());
        this.adapter.intent.putExtra("performanceFlow", true);
        this.adapter.context.startActivity(this.adapter.intent);
    }
}
