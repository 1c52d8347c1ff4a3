// Stand-in for VideoCapturer of the WebRTC Android library (org.webrtc:google-webrtc, not served here): a camera or
// screen capturer.
package org.webrtc;

/**
 * Lacks initialize and startCapture.
 */
public interface VideoCapturer {
    void stopCapture() throws InterruptedException;

    void dispose();
}
