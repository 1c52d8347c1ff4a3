// Stand-in for WebRTCModule of react-native-webrtc (not served here; part of the Jitsi Meet SDK's React Native
// engine): the native WebRTC module; the app uses its log tag.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.NativeModule;

public class WebRTCModule implements NativeModule {
    public static final String TAG = "WebRTCModule";

    @Override
    public String getName() {
        return TAG;
    }
}
