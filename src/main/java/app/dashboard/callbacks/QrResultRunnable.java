package app.dashboard.callbacks;

import app.fitness.callback.FitnessCenterService;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner.ScanResultHandler;
import k.p.d.n_2;

/**
 * Sends the scanned QR text as a check-in, then shows a wait indicator on the scanner.
 */
public class QrResultRunnable implements Runnable {
    public final n_2 result;
    public final ScanResultHandler wrapper;

    public QrResultRunnable(ScanResultHandler scanResultHandler, n_2 scanResult) {
        this.wrapper = scanResultHandler;
        this.result = scanResult;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Whitespace is trimmed from the scanned text before it is sent.
        new FitnessCenterService(this.wrapper.scanner).checkin(this.result.a.trim());
        UiHelper.showWaitProgress(this.wrapper.scanner);
    }
}
