// Stand-in for Android Image Cropper 2.8 (com.theartofdev.edmodo:android-image-cropper, not served here): the view
// that shows the image being cropped, its guideline modes and the result of a crop.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain ImageView with no crop overlay, unlike the library's CropImageView, a FrameLayout that
 * holds the image and a crop window.
 */
public class CropImageView extends ImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }

    /** The outcome of a crop: the picked image, the cropped image, or the error. */
    public static class CropResult {
        private final Uri mOriginalUri;
        private final Uri mUri;
        private final Exception mError;

        CropResult(Uri originalUri, Uri uri, Exception error) {
            mOriginalUri = originalUri;
            mUri = uri;
            mError = error;
        }

        public boolean isSuccessful() {
            return mError == null;
        }

        public Uri getOriginalUri() {
            return mOriginalUri;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }
}
