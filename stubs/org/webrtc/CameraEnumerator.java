// Stand-in for CameraEnumerator of the WebRTC Android library (org.webrtc:google-webrtc, not served here): the way the
// device's cameras are listed (camera1 or camera2 API).
package org.webrtc;

/**
 * Declares none of the library's listing or createCapturer methods.
 */
public interface CameraEnumerator {
}
