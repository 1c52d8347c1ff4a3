/*
 * Parses the owning task's start and end time strings with its shared date format. It then shows
 * their difference as a timer in the activity's title bar and starts the elapsed timer again.
 */
package app.dashboard.bodypart;

import android.view.View;
import android.widget.TextView;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity.ElapsedTimeTask;

import java.text.ParseException;
import java.util.Date;

public class ElapsedTimeUpdater implements Runnable {
    public final ElapsedTimeTask owner;

    @Override
    public void run() {
        Date startDate = null;
        Date endDate = null;

        try {
            startDate = this.owner.dateFormat.parse(this.owner.startTime);
            endDate = this.owner.dateFormat.parse(this.owner.endTime);
        } catch (ParseException exception) {
            exception.printStackTrace();
        }

        UiHelper.showViews(new View[]{this.owner.activity.navBarTitle, this.owner.activity.timerImage});
        TextView elapsedText = this.owner.activity.navBarTitle;
        // The order start minus end sets the sign. For an elapsed value of 3,725,000 ms the line
        // below gives 1 hour, 2 minutes and 5 seconds, shown without zero padding as 1:2:5.
        long elapsed = startDate.getTime() - endDate.getTime();
        // Shown as hours:minutes:seconds.
        elapsedText.setText((elapsed - elapsed % 3600000L) / 3600000L + ":" + elapsed % 3600000L / 60000L + ":" + elapsed % 3600000L % 60000L / 1000L);
        // Runs after the label text is set, so each run refreshes the label before the timer
        // starts again.
        this.owner.activity.startElapsedTimer();
    }

    public ElapsedTimeUpdater(ElapsedTimeTask owner) {
        this.owner = owner;
    }
}
