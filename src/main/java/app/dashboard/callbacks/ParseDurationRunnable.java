/*
 * Holds a host fragment, a date format and two time texts. When run, it hands a
 * DurationUpdateRunnable to the host activity's UI thread, which reads these fields to show the
 * elapsed time. Any exception while posting, such as the fragment having no activity, is only
 * logged.
 */
package app.dashboard.callbacks;

import app.util.AppLog;
import java.text.SimpleDateFormat;

public class ParseDurationRunnable implements Runnable {
    public final HomeFragment host;
    public final String startText;
    public final String endText;
    public final SimpleDateFormat format;

    public ParseDurationRunnable(HomeFragment homeFragment, SimpleDateFormat simpleDateFormat, String str, String str2) {
        this.host = homeFragment;
        this.format = simpleDateFormat;
        this.startText = str;
        this.endText = str2;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.host.getActivity().runOnUiThread(new DurationUpdateRunnable(this));
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }
}
