// Stand-in for Camera1Enumerator of the WebRTC Android library (org.webrtc:google-webrtc, not served here): the
// cameras listed through the old android.hardware.Camera API.
package org.webrtc;

public class Camera1Enumerator implements CameraEnumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }
}
