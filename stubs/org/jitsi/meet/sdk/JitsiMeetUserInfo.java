// Stand-in for JitsiMeetUserInfo of the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk, not served here): the name
// and avatar shown for the user in a call, read from a Bundle ("displayName", "avatarURL", "email").
package org.jitsi.meet.sdk;

import android.os.Bundle;

/**
 * Bundle-only here; the SDK also offers a no-argument constructor and setters.
 */
public class JitsiMeetUserInfo {
    private final String displayName;
    private final String avatarURL;
    private final String email;

    public JitsiMeetUserInfo(Bundle bundle) {
        displayName = bundle.getString("displayName");
        avatarURL = bundle.getString("avatarURL");
        email = bundle.getString("email");
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public String getEmail() {
        return email;
    }
}
