/*
 * Permission callback for the add-measurement screen: when the permission request succeeds it
 * reopens the image picker, and when it fails it closes the screen. The view is kept so the
 * original click can be replayed with the same view.
 */
package app.dashboard.listeners;

import android.view.View;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.view.dashboard.profile.AddMeasurementActivity;

import java.util.ArrayList;

import com.gun0912.tedpermission.PermissionListener;

public class AddMeasurementImageListener implements PermissionListener {

    private final AddMeasurementActivity activity;
    private final View view;

    public AddMeasurementImageListener(AddMeasurementActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionGranted() {
        // The flag is set before the click handler runs again, so that second call finds the
        // picker ready instead of asking for permission again.
        activity.imagePickerReady = true;
        activity.onSelectImageClick(this.view);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        // A refusal leaves no way to pick an image, so the whole activity is finished after the
        // toast.
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
