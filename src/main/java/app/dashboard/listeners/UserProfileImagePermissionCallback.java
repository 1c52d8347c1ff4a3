/*
 * Permission callback for changing the profile picture. When permission is granted it opens the
 * system gallery picker for images in external storage; when refused it shows a snackbar on the
 * activity's main container instead.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.provider.MediaStore;

import com.zaldeto.arccustomerapp.view.dashboard.profile.UserProfileActivity;

import java.util.ArrayList;

import app.util.UiHelper;
import com.gun0912.tedpermission.PermissionListener;

public class UserProfileImagePermissionCallback implements PermissionListener {

    private final UserProfileActivity activity;

    public UserProfileImagePermissionCallback(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        Intent photoPickerIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back to the activity's onActivityResult under request code 2, so
        // that code must match there.
        activity.startActivityForResult(photoPickerIntent, 2);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        // No retry happens here. The user stays on the profile screen.
        UiHelper.showSnackbar(activity.mainContainer, "Permission denied!", 0);
    }
}
