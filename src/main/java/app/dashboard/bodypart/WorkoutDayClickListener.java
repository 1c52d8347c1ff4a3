/*
 * Opens the exercises screen for a tapped row of the workout-days list, putting the day, category,
 * check-in and plan details into the intent extras.
 */
package app.dashboard.bodypart;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.WODaysDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity.WorkoutDaysAdapter;

public class WorkoutDayClickListener implements View.OnClickListener {
    public final WorkoutDaysAdapter adapter;
    public final WODaysDO.DaysObject day;

    public WorkoutDayClickListener(WorkoutDaysAdapter adapter, WODaysDO.DaysObject day) {
        this.adapter = adapter;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must carry an Integer position tag set by the adapter; a missing tag
        // fails when it is unboxed.
        int position = (Integer) view.getTag();
        WODaysDO.DaysObject selectedDay = this.adapter.days.get(position);
        Intent intent = new Intent(this.adapter.context, ExercisesActivity.class);
        intent.putExtra("title", selectedDay.getCustomerWorkoutNames());
        intent.putExtra("dayValue", selectedDay.getDayOfWeekValue());
        // isPersonalized is always true when launched from this list.
        intent.putExtra("isPersonalized", true);
        intent.putExtra("categoryId", this.adapter.activity.categoryId);
        intent.putExtra("checkInID", this.adapter.activity.checkInId);
        intent.putExtra("makeSilentCall", this.adapter.activity.makeSilentCall);
        // dayId comes from the day captured at construction, while title and dayValue come from
        // the tag position in the adapter's current list.
        intent.putExtra("dayId", this.day.getDaysCount());
        intent.putExtra("planId", this.adapter.planId);
        this.adapter.context.startActivity(intent);
    }
}
