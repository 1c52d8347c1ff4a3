/*
 * Handles the camera permission result for the QR scanner. A denial shows the camera rationale
 * message in the scanner's top layout, and a grant starts the code scanner's camera preview.
 */
package app.dashboard.callbacks;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.ydl.nutrivibes.R;
import java.util.ArrayList;
import com.gun0912.tedpermission.PermissionListener;

public class CameraPermissionCallbacks implements PermissionListener {
    public final QRScanner scanner;

    public CameraPermissionCallbacks(QRScanner qRScanner) {
        this.scanner = qRScanner;
    }

    @Override // com.gun0912.tedpermission.PermissionListener
    public void onPermissionDenied(ArrayList<String> arrayList) {
        UiHelper.showSuccessToast(this.scanner.topLayout, this.scanner.getString(R.string.permission_camera_rationale), 0);
    }

    @Override // com.gun0912.tedpermission.PermissionListener
    public void onPermissionGranted() {
        // The preview starts only in this callback, so the camera stays idle until permission is
        // granted.
        this.scanner.codeScanner.startPreview();
    }
}
