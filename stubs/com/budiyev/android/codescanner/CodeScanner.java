// Stand-in for CodeScanner of the code scanner library (com.budiyev.android:code-scanner, not served here): the camera
// and the decoder are a device that is not rebuilt. What the camera would read is fed in with decode(text) (by a test
// or the code that starts the scanner); while the preview runs, it is delivered as a QR code Result to the decode
// callback, and the preview then stops until startPreview is called again, as after each single scan.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CodeScanner {
    private final Context context;
    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private boolean previewActive;
    private boolean released;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.scannerView = view;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    /**
     * Only sets flags and touches no camera, whereas the library's startPreview opens the camera
     * and starts decoding frames.
     */
    public void startPreview() {
        released = false;
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    public void releaseResources() {
        previewActive = false;
        released = true;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /**
     * Delivers a code the camera read. Returns false, delivering nothing, when the preview is not running or no
     * decode callback is set.
     */
    public boolean decode(String text) {
        DecodeCallback callback = decodeCallback;
        if (!previewActive || released || callback == null) {
            return false;
        }
        previewActive = false;
        callback.onDecoded(new Result(text, text.getBytes(), null, BarcodeFormat.QR_CODE, System.currentTimeMillis()));
        return true;
    }
}
