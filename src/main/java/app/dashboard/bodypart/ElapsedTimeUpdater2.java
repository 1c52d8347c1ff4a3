package app.dashboard.bodypart;

import android.widget.TextView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.ydl.nutrivibes.R;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.util.AppLog;
import app.util.UiHelper;

/**
 * Runs on behalf of ExercisesActivity.ElapsedTimeTask and updates the activity's header views,
 * then schedules the next refresh, 60 seconds later, through updateCheckoutState(false).
 */
public class ElapsedTimeUpdater2 implements Runnable {

    public final ExercisesActivity.ElapsedTimeTask timerTask;

    @Override // java.lang.Runnable
    public void run() {
        UiHelper.showViews(this.timerTask.activity.checkOutCard);
        // A string resource of "0" hides the workout time text; any other value shows it.
        if (this.timerTask.activity.getResources().getString(R.string.HIDE_EXERCISE_WORKOUT_TIME).equalsIgnoreCase("0")) {
            UiHelper.hideViews(this.timerTask.activity.workoutTimeText);
        } else {
            UiHelper.showViews(this.timerTask.activity.workoutTimeText);
        }
        // Applied after the workout time text step, so in custom or tutorial builds the time info
        // label stays hidden.
        if (AppApplication.isCustomBuild || AppApplication.isOnlineTrainingApp) {
            UiHelper.hideViews(this.timerTask.activity.workoutTimeInfoLabel);
        }
        // With no last sync date the label keeps its old text, but the next refresh is still
        // scheduled.
        if (AppApplication.lastSyncDate != null) {
            TextView textView = this.timerTask.activity.workoutTimeText;
            StringBuilder sb = new StringBuilder();
            long elapsedMinutes;
            try {
                Calendar instance = Calendar.getInstance();
                instance.setTime(AppApplication.lastSyncDate);
                instance.get(11);
                instance.get(12);
                instance.get(13);
                Date startDate = AppApplication.lastSyncDate;
                // Whole minutes are truncated, e.g. 150000 ms gives 2, so the label reads "2
                // mins".
                long time = new Date().getTime() - startDate.getTime();
                elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(time);
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
                // Any failure shows "0 mins" rather than leaving the label stale.
                elapsedMinutes = 0L;
            }
            textView.setText(sb.append(Long.toString(elapsedMinutes)).append(" mins").toString());
        }
        this.timerTask.activity.updateCheckoutState(false);
    }

    public ElapsedTimeUpdater2(ExercisesActivity.ElapsedTimeTask elapsedTimeTask) {
        this.timerTask = elapsedTimeTask;
    }
}
