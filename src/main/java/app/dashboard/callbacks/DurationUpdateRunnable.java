/*
 * Runs on the UI thread for ParseDurationRunnable. It parses that task's start and end texts with
 * its shared format and shows the gap as hours, minutes and seconds in the host's check-in time
 * view. It then asks the host to start its check-in timer.
 */
package app.dashboard.callbacks;

import android.widget.TextView;

import java.text.ParseException;
import java.util.Date;

public class DurationUpdateRunnable implements Runnable {
    public final ParseDurationRunnable task;

    public DurationUpdateRunnable(ParseDurationRunnable parseDurationRunnable) {
        this.task = parseDurationRunnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        Date date = null;
        Date date2;
        try {
            date = this.task.format.parse(this.task.startText);
            date2 = this.task.format.parse(this.task.endText);
        } catch (ParseException e) {
            e.printStackTrace();
            date2 = null;
        }
        TextView textView = this.task.host.checkInTime;
        // The gap is start minus end in milliseconds. For example, 3,725,000 ms gives 1 hour with
        // 125,000 left over, which gives 2 minutes with 5,000 left over, which gives 5 seconds,
        // shown as "1h 2m 5s".
        long time = date.getTime() - date2.getTime();
        long j = time / 3600000;
        long j2 = time % 3600000;
        textView.setText(j + "h " + (j2 / 60000) + "m " + ((j2 % 60000) / 1000) + "s");
        this.task.host.startCheckInTimer();
    }
}
