// Stand-in for Android Image Cropper 2.8 (com.theartofdev.edmodo:android-image-cropper, not served here): the options
// the crop screen is started with.
package com.theartofdev.edmodo.cropper;

import java.io.Serializable;

/**
 * Serializable in this stub; the library's CropImageOptions is Parcelable.
 */
public class CropImageOptions implements Serializable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public boolean autoZoomEnabled = true;
    public boolean multiTouchEnabled = false;
    public boolean fixAspectRatio = false;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public CharSequence activityTitle = "";
    public CharSequence cropMenuCropButtonTitle;
    public int outputCompressQuality = 90;
}
