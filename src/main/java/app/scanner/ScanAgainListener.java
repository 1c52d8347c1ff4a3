/*
 * Lets a tap on the scanner view restart ScannerFragment's camera preview, so another code can be
 * scanned.
 */
package app.scanner;

import android.view.View;

public class ScanAgainListener implements View.OnClickListener {
    public final ScannerFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.codeScanner.startPreview();
    }

    public ScanAgainListener(ScannerFragment fragment) {
        this.fragment = fragment;
    }
}
