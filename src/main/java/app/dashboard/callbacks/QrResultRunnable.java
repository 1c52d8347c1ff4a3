/*
 * Starts a fitness center check-in from a scanned QR result. The scanned text goes to a
 * FitnessCenterService bound to the scanner, and a wait progress indicator is shown on the
 * scanner.
 */
package app.dashboard.callbacks;

import app.fitness.callback.FitnessCenterService;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner.ScanResultHandler;
import com.google.zxing.Result;

public class QrResultRunnable implements Runnable {
    public final Result result;
    public final ScanResultHandler wrapper;

    public QrResultRunnable(ScanResultHandler scanResultHandler, Result scanResult) {
        this.wrapper = scanResultHandler;
        this.result = scanResult;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Trimming removes stray whitespace around the scanned code before it is sent.
        new FitnessCenterService(this.wrapper.scanner).checkin(this.result.getText().trim());
        UiHelper.showWaitProgress(this.wrapper.scanner);
    }
}
