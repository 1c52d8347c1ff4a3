// Stand-in for JitsiMeetActivity of the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk, not served here): video calls
// run on Jitsi's servers through a React Native engine that is not rebuilt. launch() opens no call and starts no
// activity; it records the conference it was asked to join (its options merged with JitsiMeet's defaults).
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JitsiMeetActivity extends Activity {
    private static final List<JitsiMeetConferenceOptions> launched = new ArrayList<>();

    /**
     * Only records the merged options; the SDK's launch starts this activity and joins the call.
     */
    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        JitsiMeetConferenceOptions merged = options.withDefaults(JitsiMeet.getDefaultConferenceOptions());
        synchronized (launched) {
            launched.add(merged);
        }
    }

    /** The conferences launched so far, oldest first. */
    public static List<JitsiMeetConferenceOptions> getLaunchedConferences() {
        synchronized (launched) {
            return new ArrayList<>(launched);
        }
    }
}
