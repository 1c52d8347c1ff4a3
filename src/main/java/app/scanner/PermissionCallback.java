/*
 * Reacts to the outcome of the camera permission request made in ScannerFragment.onCreateView.
 * Granting starts the scanner preview; denying shows the camera rationale in a snackbar on the
 * fragment's top layout.
 */
package app.scanner;

import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.UiHelper;
import com.gun0912.tedpermission.PermissionListener;

public class PermissionCallback implements PermissionListener {
    public final ScannerFragment fragment;

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        UiHelper.showSnackbar(fragment.topLayout, fragment.getString(R.string.permission_camera_rationale), 0);
    }

    @Override
    public void onPermissionGranted() {
        fragment.codeScanner.startPreview();
    }

    public PermissionCallback(ScannerFragment fragment) {
        this.fragment = fragment;
    }
}
