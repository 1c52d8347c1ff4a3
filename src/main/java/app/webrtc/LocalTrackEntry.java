/*
 * Bundles a local media track with its source and optional capturer info; TrackManager.removeTrack
 * checks and sets disposed so these resources are released only once.
 */
package app.webrtc;

import org.webrtc.MediaSource;
import org.webrtc.MediaStreamTrack;

public class LocalTrackEntry {

    public final MediaStreamTrack track;
    public final MediaSource source;
    public final CapturerInfo capturerInfo;
    public boolean disposed;

    public LocalTrackEntry(MediaStreamTrack track, MediaSource source, CapturerInfo capturerInfo) {
        this.track = track;
        this.source = source;
        this.capturerInfo = capturerInfo;
        this.disposed = false;
    }
}
