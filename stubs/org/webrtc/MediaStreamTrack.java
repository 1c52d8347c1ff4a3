// Stand-in for MediaStreamTrack of the WebRTC Android library (org.webrtc:google-webrtc, not served here): an audio or
// video track; dispose() releases it once.
package org.webrtc;

public class MediaStreamTrack {
    private boolean disposed;

    public void dispose() {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
        disposed = true;
    }
}
