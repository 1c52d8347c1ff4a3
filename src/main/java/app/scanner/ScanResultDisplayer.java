/*
 * Runs on the UI thread for one decoded result. It sends the trimmed code text as a check-in
 * through FitnessCenterService and shows a wait indicator.
 */
package app.scanner;

import app.fitness.callback.FitnessCenterService;
import app.util.UiHelper;
import com.google.zxing.Result;

public class ScanResultDisplayer implements Runnable{
    public final ScanResultCallback owner;
    public final Result result;

    @Override
    public void run() {
        new FitnessCenterService(owner.fragment.getActivity())
                .checkin(result.getText().trim());
        // The indicator stays up until ScannerFragment's success or error event handler dismisses
        // it.
        UiHelper.showWaitProgress(owner.fragment.getActivity());
    }

    public ScanResultDisplayer(ScanResultCallback owner, Result result) {
        this.owner = owner;
        this.result = result;
    }
}
