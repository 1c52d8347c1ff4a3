/*
 * Handles taps on the today-workout card. Data with isPersonalized "0" opens PlansActivity with
 * the WORKOUT_PLANS type. Otherwise ExercisesActivity is started through startExercises, with ids,
 * title and flags chosen by the helper methods below. The helpers depend on the global
 * AppApplication.isLoadingInProgress: while it is true they take selectedCenterId, selectedUserId
 * and a silent flag of true; otherwise they take today's id and name from workoutData and a silent
 * flag of false.
 */
package app.dashboard.bodypart;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;

public class WorkoutPlanClickListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public WorkoutPlanClickListener(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        this.fragment = bodyPartWiseWorkoutFragment;
    }

    public void onClick(View v) {
        // Needs workoutData to be set, because the tap reads it before anything else.
        if (this.fragment.workoutData.getIsPersonalized().equals("0")) {
            Intent intent = new Intent(this.fragment.getActivity(), PlansActivity.class);
            intent.putExtra("Type", "WORKOUT_PLANS");
            this.fragment.startActivity(intent);
            return;
        }

        BodyPartWiseWorkoutFragment workoutFragment = this.fragment;
        BodyPartWiseWorkoutFragment.startExercises(workoutFragment, askSilentCall(workoutFragment), getTodayWO(workoutFragment),
                getTodayWOName(workoutFragment), isTodayWO(workoutFragment));
    }

    /**
     * True when the today label's text differs from the data's today name. For example, label ""
     * against name "Legs" gives true; equal strings give false.
     */
    private boolean isTodayWO(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        return !bodyPartWiseWorkoutFragment.todayWO.getText().toString().equals(bodyPartWiseWorkoutFragment.workoutData.getTodayWOName());
    }

    private String getTodayWOName(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        // While loading is in progress, the title slot takes selectedUserId.
        return AppApplication.isLoadingInProgress ? AppApplication.selectedUserId : bodyPartWiseWorkoutFragment.workoutData.getTodayWOName();
    }

    private String getTodayWO(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        return AppApplication.isLoadingInProgress ? AppApplication.selectedCenterId : bodyPartWiseWorkoutFragment.workoutData.getTodayWOID();
    }

    /**
     * Depends only on the global flag; the fragment argument is not read.
     */
    private boolean askSilentCall(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        return AppApplication.isLoadingInProgress;
    }
}
