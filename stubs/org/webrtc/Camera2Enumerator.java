// Stand-in for Camera2Enumerator of the WebRTC Android library (org.webrtc:google-webrtc, not served here): the
// cameras listed through the android.hardware.camera2 API.
package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class Camera2Enumerator implements CameraEnumerator {
    private final Context context;

    public Camera2Enumerator(Context context) {
        this.context = context;
    }

    /** The camera2 API is usable when the device has a camera service that lists at least one camera. */
    public static boolean isSupported(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            // Any listed camera suffices here; the library rejects devices with a LEGACY-level
            // camera.
            return manager.getCameraIdList().length > 0;
        } catch (CameraAccessException e) {
            return false;
        }
    }
}
