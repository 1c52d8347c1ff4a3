// Stand-in for JitsiMeetConferenceOptions of the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk, not served here):
// the room, server, subject, user and feature flags of a call. Unset values are null.
package org.jitsi.meet.sdk;

import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class JitsiMeetConferenceOptions {
    private final String room;
    private final URL serverURL;
    private final String subject;
    private final JitsiMeetUserInfo userInfo;
    private final Boolean welcomePageEnabled;
    private final Map<String, Boolean> featureFlags;

    private JitsiMeetConferenceOptions(Builder builder) {
        room = builder.room;
        serverURL = builder.serverURL;
        subject = builder.subject;
        userInfo = builder.userInfo;
        welcomePageEnabled = builder.welcomePageEnabled;
        featureFlags = Collections.unmodifiableMap(new LinkedHashMap<>(builder.featureFlags));
    }

    public String getRoom() {
        return room;
    }

    public URL getServerURL() {
        return serverURL;
    }

    public String getSubject() {
        return subject;
    }

    public JitsiMeetUserInfo getUserInfo() {
        return userInfo;
    }

    public Boolean getWelcomePageEnabled() {
        return welcomePageEnabled;
    }

    public Map<String, Boolean> getFeatureFlags() {
        return featureFlags;
    }

    /** These options with each unset value taken from the defaults (flags set here win). */
    JitsiMeetConferenceOptions withDefaults(JitsiMeetConferenceOptions defaults) {
        if (defaults == null) {
            return this;
        }
        Builder merged = new Builder();
        merged.room = room != null ? room : defaults.room;
        merged.serverURL = serverURL != null ? serverURL : defaults.serverURL;
        merged.subject = subject != null ? subject : defaults.subject;
        merged.userInfo = userInfo != null ? userInfo : defaults.userInfo;
        merged.welcomePageEnabled = welcomePageEnabled != null ? welcomePageEnabled : defaults.welcomePageEnabled;
        merged.featureFlags.putAll(defaults.featureFlags);
        merged.featureFlags.putAll(featureFlags);
        return merged.build();
    }

    /**
     * Offers only room, server, subject, user, welcome page and boolean flags; the SDK's builder
     * also has setToken, setAudioMuted, setVideoMuted and setAudioOnly.
     */
    public static class Builder {
        private String room;
        private URL serverURL;
        private String subject;
        private JitsiMeetUserInfo userInfo;
        private Boolean welcomePageEnabled;
        private final Map<String, Boolean> featureFlags = new LinkedHashMap<>();

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setWelcomePageEnabled(boolean enabled) {
            this.welcomePageEnabled = enabled;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.put(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
