/*
 * Opens a detail screen for a tapped row of the check-in log adapter. The row index comes from the
 * view's tag, rows without a check-in id are ignored, and the row's title and type choose one of
 * three activities, each started from the adapter's activity with the check-in id and a
 * performanceFlow flag.
 */
package app.dashboard.callbacks;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.TrackWOActivity;

public class CheckInItemClickListener implements View.OnClickListener {

    public final TotalCheckInsActivity.SessionLogAdapter host;

    public CheckInItemClickListener(TotalCheckInsActivity.SessionLogAdapter fitnessCenterSessionLogsAdapter) {
        this.host = fitnessCenterSessionLogsAdapter;
    }

    public void onClick(View view) {
        // The tag must be the row's Integer index into logs; a null or non-Integer tag makes this
        // line throw.
        int position = (Integer) view.getTag();
        // A null or empty check-in id means there is nothing to open, so the tap does nothing.
        if (this.host.logs.get(position).getCheckedInId() == null || this.host.logs.get(position).getCheckedInId().equals("")) {
            return;
        }
        Intent intent;
        // An empty title sends the row to the workout tracking screen; a non-empty title falls
        // through to the type check.
        if (!this.host.logs.get(position).getTitle().equals("")) {
            // A row of type EXERCISES or with an empty type goes to the exercise list; other
            // types, and a null type, go to the other-fitness details screen.
            if (this.host.logs.get(position).getType() == null || (!this.host.logs.get(position).getType().equals("") && !this.host.logs.get(position).getType().equals("EXERCISES"))) {
                Intent otherIntent = new Intent(this.host.context, OtherFitnessDetailsActivity.class);
                otherIntent.putExtra("checkInID", this.host.logs.get(position).getCheckedInId());
                otherIntent.putExtra("name", this.host.logs.get(position).getTitle());
                otherIntent.putExtra("image", this.host.logs.get(position).getImage());
                otherIntent.putExtra("categoryType", this.host.logs.get(position).getType());
                otherIntent.putExtra("categoryId", this.host.logs.get(position).getCatId());
                intent = otherIntent;
            } else {
                // The exercise list gets the body-part id under ids, not the category id used by
                // the other-fitness screen.
                Intent exercisesIntent = new Intent(this.host.context, ExercisesActivity.class);
                exercisesIntent.putExtra("checkInID", this.host.logs.get(position).getCheckedInId());
                exercisesIntent.putExtra("categoryType", this.host.logs.get(position).getType());
                exercisesIntent.putExtra("ids", this.host.logs.get(position).getBodyPartId());
                intent = exercisesIntent;
            }
        } else {
            // The tracking screen gets the type both as Route and as categoryType, and the
            // body-part id both as id and as categoryId, with showRecordedAlert set.
            Intent trackIntent = new Intent(this.host.context, TrackWOActivity.class);
            trackIntent.putExtra("checkInID", this.host.logs.get(position).getCheckedInId());
            trackIntent.putExtra("showRecordedAlert", true);
            trackIntent.putExtra("Route", this.host.logs.get(position).getType());
            trackIntent.putExtra("id", this.host.logs.get(position).getBodyPartId());
            trackIntent.putExtra("name", this.host.logs.get(position).getTitle());
            trackIntent.putExtra("image", this.host.logs.get(position).getImage());
            trackIntent.putExtra("categoryType", this.host.logs.get(position).getType());
            trackIntent.putExtra("categoryId", this.host.logs.get(position).getBodyPartId());
            intent = trackIntent;
        }
        // Added after the branch, so all three intents carry it.
        intent.putExtra("performanceFlow", true);
        this.host.activity.startActivity(intent);
    }
}
