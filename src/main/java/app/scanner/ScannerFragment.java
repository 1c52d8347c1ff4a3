/*
 * Hosts a camera code scanner that turns a scanned code into a fitness-center check-in, then
 * navigates according to the answer. onCreateView builds the CodeScanner, wires the decode
 * callback and the tap-to-rescan listener, and requests camera permission. ScanResultCallback and
 * ScanResultDisplayer then carry each decode to the check-in call. The answer arrives over the
 * event bus as a CheckinDO or an ErrorResponse; the fragment is registered there only between
 * onStart and onStop. The host context must implement ScannerListener, which is told about
 * successful check-ins.
 */
package app.scanner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.ydl.nutrivibes.R;

import java.util.Date;

import app.util.AppLog;
import app.util.UiHelper;
import app.event.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import com.gun0912.tedpermission.TedPermission;

public class ScannerFragment extends Fragment {

    /**
     * Shared with PermissionCallback and ScanAgainListener, which start its preview; it is created
     * in onCreateView and released in onDestroyView.
     */
    public CodeScanner codeScanner;
    public ScannerListener listener;
    public CodeScannerView scannerView;
    /**
     * Anchor for the snackbars shown by this fragment and by PermissionCallback.
     */
    public RelativeLayout topLayout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_scanner, viewGroup, false);

        topLayout = view.findViewById(R.id.topLayout);
        scannerView = view.findViewById(R.id.scanner_view);
        CodeScannerView codeScannerView = view.findViewById(R.id.scanner_view);

        codeScanner = new CodeScanner(getActivity(), codeScannerView);
        // The preview is started here, before the permission check, and again by
        // PermissionCallback once the camera permission is granted.
        codeScanner.startPreview();
        codeScanner.setDecodeCallback(new ScanResultCallback(this));

        codeScannerView.setOnClickListener(new ScanAgainListener(this));
        // Asks for CAMERA through TedPermission with the denied texts below; the answer goes to
        // PermissionCallback.
        try {
            PermissionCallback callback = new PermissionCallback(this);
            TedPermission.Builder request = TedPermission.with(getActivity());
            request.setPermissionListener(callback);
            request.setDeniedTitle("Permission denied");
            request.setDeniedMessage("If you reject this permission,you will be unable to use this service\n\nPlease turn on permissions in Settings");
            request.setGotoSettingButtonText("Go To Settings");
            request.setPermissions(new String[]{Manifest.permission.CAMERA});
            request.check();
        } catch (Exception e) {

        }
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHolder.getInstance().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ScannerListener makes attach throw, so listener is
        // non-null from here until onDetach.
        if (context instanceof ScannerListener) {
            listener = (ScannerListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Wrapped so that an error while releasing the camera is only logged and does not
            // break view teardown.
            codeScanner.releaseResources();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no reference to a detached host is kept; the CHECKIN branch of onSuccessEvent
        // uses it, so that branch relies on the fragment being attached.
        listener = null;
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        UiHelper.dismissProgress(getActivity());
        UiHelper.showSnackbar(topLayout, "Something went wrong!. Try again.", 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so bus events reach this fragment only while it is
        // started.
        EventBusHolder.getInstance().register(this);
    }

    @Subscribe
    public void onSuccessEvent(CheckinDO result) {
        UiHelper.dismissProgress(getActivity());
        Intent intent;
        AppApplication.currentCheckInId = result.getCheckedInId();
        switch (result.getRedirectLink().toUpperCase()) {
            // Only this branch marks the user as checked in, stamps the last sync time and
            // notifies the host listener before opening MyActivitiesActivity.
            case "CHECKIN": {
                AppApplication.isCheckedIn = true;
                AppApplication.lastSyncDate = new Date();
                listener.onCheckedIn();
                intent = new Intent(getActivity(), MyActivitiesActivity.class);
                break;
            }
            case "SUBSCRIPTION": {
                intent = new Intent(getActivity(), UserSubscriptionsActivity.class);
                break;
            }
            case "EXERCISES": {
                intent = new Intent(getActivity(), ExercisesActivity.class);
                intent.putExtra("ids", result.getScanBodyPartId());
                intent.putExtra("title", result.getTodaysBodyPartWorkout());
                intent.putExtra("makeSilentCall", false);
                intent.putExtra("checkInID", result.getCheckedInId());
                break;
            }
            case "SINGLE_EXERCISE": {
                intent = new Intent(getActivity(), WorkoutDetailsActivity.class);
                intent.putExtra("excerciseId", result.getScanBodyPartId());
                break;
            }
            case "PERSONALIZE": {
                // Sets result code 45 with an empty intent on the host activity and returns
                // without starting any activity.
                intent = new Intent();
                getActivity().setResult(45, intent);
                return;
            }
            // Any other link, including an unknown one, opens the web view on the blog URL.
            default: {
                intent = new Intent(getActivity(), ArcWebViewActivity.class);
                intent.putExtra("url", result.getBlogWebURL());
                break;
            }
        }
        startActivity(intent);
    }

    /*
     * implemented by the host context; notified after a check-in
     */
    public interface ScannerListener {
        /**
         * Called only from the CHECKIN branch of onSuccessEvent, after the static check-in state
         * has been updated.
         */
        void onCheckedIn();
    }
}
