// Stand-in for BackgroundTimerModule of react-native-background-timer (not served here; part of the Jitsi Meet SDK's
// React Native engine): the native module that runs JavaScript timers in the background.
package com.ocetnik.timer;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Offers no timer methods to JavaScript, unlike the real module.
 */
public class BackgroundTimerModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public BackgroundTimerModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNBackgroundTimer";
    }
}
