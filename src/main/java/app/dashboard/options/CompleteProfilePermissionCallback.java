/*
 * Receives the result of the runtime permission request made by the profile form: a denial shows a
 * short message in the activity's main container, and a grant starts the cropper library's
 * pick-image screen with the profile activity as its caller.
 */
package app.dashboard.options;

import android.widget.Toast;

import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;
import com.gun0912.tedpermission.PermissionListener;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;

import app.util.UiHelper;

public class CompleteProfilePermissionCallback implements PermissionListener {
    public final CompleteProfileActivity activity;

    public CompleteProfilePermissionCallback(CompleteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        UiHelper.showSuccessToast(activity.mainContainer, "Permission denied!", Toast.LENGTH_SHORT);
    }

    @Override
    public void onPermissionGranted() {
        // Once permission is granted, the image picker opens.
        CropImage.startPickImageActivity(activity);
    }
}
