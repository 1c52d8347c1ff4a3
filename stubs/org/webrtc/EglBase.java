// Stand-in for EglBase of the WebRTC Android library (org.webrtc:google-webrtc, not served here): an EGL rendering
// context. Video rendering is a device feature that is not rebuilt, so this base holds its configuration and a
// context handle, and draws nothing.
package org.webrtc;

public interface EglBase {
    int[] CONFIG_PLAIN = {0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3038};

    interface Context {
    }

    Context getEglBaseContext();

    /**
     * Creates no EGL display or context here; the library's factories set up a real EGL context.
     */
    static EglBase createEgl14(int[] configAttributes) {
        return new Plain(14, configAttributes);
    }

    static EglBase createEgl10(int[] configAttributes) {
        return new Plain(10, configAttributes);
    }

    final class Plain implements EglBase {
        private final int eglVersion;
        private final int[] configAttributes;
        private final Context context = new Context() {
        };

        private Plain(int eglVersion, int[] configAttributes) {
            this.eglVersion = eglVersion;
            this.configAttributes = configAttributes.clone();
        }

        @Override
        public Context getEglBaseContext() {
            return context;
        }
    }
}
