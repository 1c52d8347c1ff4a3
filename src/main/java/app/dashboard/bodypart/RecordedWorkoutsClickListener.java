/*
 * Opens BodyStatsDetailsActivity from the last-workout area, asking for the RECORDED_WORKOUTS type
 * with an empty title. The fragment is used only to reach its activity and to start the intent.
 */
package app.dashboard.bodypart;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.profile.BodyStatsDetailsActivity;

public class RecordedWorkoutsClickListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public RecordedWorkoutsClickListener(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        this.fragment = bodyPartWiseWorkoutFragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), BodyStatsDetailsActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("type", "RECORDED_WORKOUTS");
        this.fragment.startActivity(intent);
    }
}
