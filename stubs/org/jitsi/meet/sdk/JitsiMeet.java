// Stand-in for JitsiMeet of the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk, not served here): holds the default
// conference options that each launched conference falls back on.
package org.jitsi.meet.sdk;

public class JitsiMeet {
    private static JitsiMeetConferenceOptions defaultConferenceOptions;

    public static synchronized JitsiMeetConferenceOptions getDefaultConferenceOptions() {
        return defaultConferenceOptions;
    }

    public static synchronized void setDefaultConferenceOptions(JitsiMeetConferenceOptions options) {
        defaultConferenceOptions = options;
    }
}
