/*
 * Keeps local tracks by id and tears them down, and at construction picks a camera enumerator
 * suited to the device. removeTrack releases the capturer first, then the source, then the track.
 */
package app.webrtc;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.oney.WebRTCModule.WebRTCModule;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;

public class TrackManager {

    public static final String logTag = WebRTCModule.TAG;

    public final Map<String, LocalTrackEntry> entries = new HashMap<>();
    public final CameraEnumerator enumerator;
    public final WebRTCModule module;
    public final ReactApplicationContext context;

    public void removeTrack(String id) {

        // Removing before any checks means a repeated or unknown id simply returns, and the entry
        // leaves the map even if later disposal throws.
        final LocalTrackEntry entry = entries.remove(id);

        if (entry == null || entry.disposed) return;

        if (entry.capturerInfo != null) {

            boolean stopped = true;

            try {
                entry.capturerInfo.capturer.stopCapture();
            } catch (InterruptedException e) {
                // If stopping is interrupted, the capturer is left undisposed and still
                // referenced, yet the source and track below are disposed anyway.
                stopped = false;
            }

            if (stopped) {

                final CapturerInfo info = entry.capturerInfo;

                if (info.capturer != null) {
                    info.capturer.dispose();
                    info.capturer = null;
                }
            }
        }

        entry.source.dispose();
        entry.track.dispose();
        entry.disposed = true;
    }

    public TrackManager(WebRTCModule module, ReactApplicationContext context) {

        this.module = module;
        this.context = context;

        // Determine whether the device supports the Camera2 API.
        boolean camera2Supported = false;

        // Catching Throwable means any error from the Camera2 check falls back to the Camera1
        // enumerator instead of failing construction.
        try {
            camera2Supported = Camera2Enumerator.isSupported(context);
        } catch (Throwable tr) {
            android.util.Log.w(TrackManager.logTag, "Error checking for Camera2 API support.", tr);
        }

        if (camera2Supported) {

            Log.d(TrackManager.logTag, "Creating video capturer using Camera2 API.");

            enumerator = new Camera2Enumerator(context);

        } else {

            Log.d(TrackManager.logTag, "Creating video capturer using Camera1 API.");

            enumerator = new Camera1Enumerator(false);

        }
    }
}
