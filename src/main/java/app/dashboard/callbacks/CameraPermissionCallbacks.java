package app.dashboard.callbacks;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.ydl.nutrivibes.R;
import java.util.ArrayList;
import k.r.a.b;

/**
 * Camera permission outcome for the QR scanner.
 */
public class CameraPermissionCallbacks implements b {
    public final QRScanner scanner;

    public CameraPermissionCallbacks(QRScanner qRScanner) {
        this.scanner = qRScanner;
    }

    @Override // k.r.a.b
    public void a(ArrayList<String> arrayList) {
        UiHelper.showSuccessToast(this.scanner.topLayout, this.scanner.getString(R.string.permission_camera_rationale), 0);
    }

    @Override // k.r.a.b
    public void a() {
        this.scanner.codeScanner.d();
    }
}
