/*
 * Handles the storage-permission result for the measurement screen. When permission is granted it
 * records the grant on the activity and repeats the image selection with the view that was first
 * clicked. When it is denied it shows a toast and closes the screen.
 */
package app.form;

import android.view.View;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.OTMeasurementActivity;

import java.util.ArrayList;

import com.gun0912.tedpermission.PermissionListener;

public class OtPermissionCallback implements PermissionListener {
  public final OTMeasurementActivity activity;
  public final View view;

  @Override public void onPermissionGranted() {
    activity.hasStoragePermission = true;
    activity.onSelectImageClick(view);
  }

  @Override public void onPermissionDenied(ArrayList<String> permissions) {
    Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
    activity.finish();
  }

  public OtPermissionCallback(OTMeasurementActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }
}
