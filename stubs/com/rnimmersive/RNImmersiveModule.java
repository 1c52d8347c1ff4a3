// Stand-in for RNImmersiveModule of react-native-immersive (not served here; part of the Jitsi Meet SDK's React
// Native engine): tracks whether the immersive (full-screen) mode is on and counts the state-change events it emits
// to JavaScript. Its nested class c is the module's part that owns the system UI visibility listener; this$0 is the
// module it belongs to.
package com.rnimmersive;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public class RNImmersiveModule implements NativeModule {
    private final ReactApplicationContext reactContext;
    public boolean _isImmersiveOn;
    private int emittedEvents;

    public RNImmersiveModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNImmersive";
    }

    /** Tells JavaScript the immersive state changed. */
    public void emitImmersiveStateChangeEvent() {
        // This stub only counts the call and sends nothing to JavaScript, unlike the module, which
        // emits the event over the React Native bridge.
        emittedEvents++;
    }

    public int getEmittedEventCount() {
        return emittedEvents;
    }

    public static class c {
        public final RNImmersiveModule this$0;

        public c(RNImmersiveModule module) {
            this.this$0 = module;
        }
    }
}
