// Stand-in for MediaSource of the WebRTC Android library (org.webrtc:google-webrtc, not served here): a source of
// media for tracks; dispose() releases it once.
package org.webrtc;

public class MediaSource {
    private boolean disposed;

    public void dispose() {
        if (disposed) {
            throw new IllegalStateException("MediaSource has been disposed.");
        }
        disposed = true;
    }
}
