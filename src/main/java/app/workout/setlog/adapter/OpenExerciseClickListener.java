/*
 * Reacts to a tap on an exercise row by either opening WorkoutDetailsActivity for that exercise or
 * asking the host adapter to start auto play at that position.
 */
package app.workout.setlog.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class OpenExerciseClickListener implements View.OnClickListener {
	public final WorkoutExercisesAdapter host;

	public OpenExerciseClickListener(WorkoutExercisesAdapter host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int position = (int) v.getTag();
		// Because detailViewEnabled alone also makes anyFlagEnabled true, the check reduces to
		// showDetails and isDetailViewEnabled. With only isOnlineTrainingApp set, auto play
		// starts.
		boolean anyFlagEnabled = AppApplication.isDetailViewEnabled || AppApplication.isOnlineTrainingApp;
		boolean showDetails = host.showDetails;
		boolean detailViewEnabled = AppApplication.isDetailViewEnabled;
		// Open the exercise details screen only when all flags allow it, otherwise start auto play
		if (anyFlagEnabled && showDetails && detailViewEnabled) {
			// The intent is kept on the host and carries the exercise's customer workout exercise
			// id plus a woList flag of true.
			host.intent = new Intent(host.context, WorkoutDetailsActivity.class);
			host.intent.putExtra("excerciseId", host.workouts.get(position).getCustomerWorkoutExerciseId());
			host.intent.putExtra("woList", true);
			host.context.startActivity(host.intent);
		} else {
			host.launchAutoPlay(position);
		}
	}
}
