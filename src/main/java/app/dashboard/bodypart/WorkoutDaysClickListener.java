/*
 * Opens WorkoutDaysActivity from the plan card. It forwards the check-in id, categoryId and a
 * silent-call flag read from the start button's text, plus a fixed screenType string.
 */
package app.dashboard.bodypart;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.ydl.nutrivibes.R;

public class WorkoutDaysClickListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public WorkoutDaysClickListener(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        this.fragment = bodyPartWiseWorkoutFragment;
    }

    /**
     * updateView binds this listener only after workoutData is set, so getCheckInId has data to
     * read. The flag is true only when the button shows lbl_workout_start.
     */
    public void onClick(View v) {
        boolean askSilentCall = this.fragment.startButton.getText().toString().equals(this.fragment.getResources().getString(R.string.lbl_workout_start));
        Intent intent = new Intent(this.fragment.getActivity(), WorkoutDaysActivity.class);
        intent.putExtra("checkInID", this.fragment.workoutData.getCheckInId());
        intent.putExtra("categoryId", this.fragment.categoryId);
        intent.putExtra("makeSilentCall", askSilentCall);
        intent.putExtra("screenType", "bardPartWiseFragment");
        this.fragment.startActivity(intent);
    }
}
