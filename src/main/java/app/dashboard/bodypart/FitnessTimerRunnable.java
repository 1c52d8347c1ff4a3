/*
 * Refreshes the check-out card of the other-fitness details screen. It shows the card, prints the
 * check-in time and the whole minutes since the application's last sync date, then asks the
 * activity to schedule the check-out step. It changes views, so it must run on the main thread.
 */
package app.dashboard.bodypart;

import android.view.View;
import android.widget.TextView;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity.FitnessTimerTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FitnessTimerRunnable implements Runnable {
    public final FitnessTimerTask owner;

    @Override
    public void run() {
        UiHelper.showViews(new View[]{this.owner.activity.checkOutCard});
        // With no sync date the time labels are left as they are, but scheduleCheckOut below still
        // runs.
        if (AppApplication.lastSyncDate != null) {
            TextView workoutTimeText = this.owner.activity.workoutTime;
            StringBuilder builder = new StringBuilder();
            Date checkInDate = AppApplication.lastSyncDate;
            long minutes = 0L;

            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(checkInDate);
                calendar.get(11);
                calendar.get(12);
                calendar.get(13);
                StringBuilder timeBuilder = new StringBuilder();
                // A 12-hour clock with an AM/PM marker, in the default locale and time zone.
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                timeBuilder.append(timeFormat.format(calendar.getTime()));
                this.owner.activity.checkInTime.setText(timeBuilder.toString());
                long elapsed = (new Date()).getTime() - checkInDate.getTime();
                // Whole minutes, rounded down: 125,000 ms gives 2.
                minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed);
            } catch (Exception exception) {
                // Any failure leaves minutes at 0, so the label reads "0 mins".
                AppLog.logError(exception.getLocalizedMessage());
            }

            builder.append(Long.toString(minutes));
            builder.append(" mins");
            workoutTimeText.setText(builder.toString());
        }

        this.owner.activity.scheduleCheckOut(false);
    }

    public FitnessTimerRunnable(FitnessTimerTask owner) {
        this.owner = owner;
    }
}
