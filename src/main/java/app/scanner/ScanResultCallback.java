/*
 * Receives each code decoded by the CodeScanner and posts it, wrapped in a ScanResultDisplayer, to
 * the host activity's UI thread for handling.
 */
package app.scanner;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

public class ScanResultCallback implements DecodeCallback {
    public final ScannerFragment fragment;

    @Override
    public void onDecoded(Result result) {
        fragment.getActivity().runOnUiThread(new ScanResultDisplayer(this,
                result));
    }

    public ScanResultCallback(ScannerFragment fragment) {
        this.fragment = fragment;
    }
}
