/*
 * Receives the permission result for the customer form. When permission is granted it launches the
 * image picker from the form activity, and when it is denied it shows a short toast over the
 * form's main container.
 */
package app.form;

import android.widget.Toast;

import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.CustomerInformationFormActivity;

import java.util.ArrayList;

import app.util.UiHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.gun0912.tedpermission.PermissionListener;

public class CustomerPermissionCallback implements PermissionListener {
  public final CustomerInformationFormActivity activity;

  @Override
  public void onPermissionDenied(ArrayList<String> permissions) {
    UiHelper.showSuccessToast(activity.mainContainer, "Permission denied!", Toast.LENGTH_SHORT);
  }

  @Override
  public void onPermissionGranted() {
    CropImage.startPickImageActivity(activity);
  }

  public CustomerPermissionCallback(CustomerInformationFormActivity activity) {
    this.activity = activity;
  }
}
