// Stand-in for K4LVideoTrimmer 1.0 (life.knowledge4:k4l-video-trimmer, not served here): told the trimmed video's
// location, or that the user cancelled.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void getResult(Uri uri);

    void cancelAction();
}
