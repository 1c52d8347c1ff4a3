/*
 * Handles a failed location-settings check for the fragment by status code. Status 6 starts the
 * resolution dialog once, with pendingRefresh as the guard; a later status-6 failure while the
 * flag is set hides the detection layouts and reports that location services are disabled. Status
 * 8502 hides the layouts and points the user to Settings, and any other code is ignored.
 */
package app.dashboard.callbacks;

import android.app.Activity;
import android.content.IntentSender;

import app.util.UiHelper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public class LocationSettingsFailureListener implements OnFailureListener {
    public final HomeFragment2 fragment;

    public LocationSettingsFailureListener(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onFailure(Exception exc) {
        // The failure must be an ApiException; any other exception type makes this cast throw.
        int i = ((ApiException) exc).getStatusCode();
        if (i != 6) {
            if (i != 8502) {
                return;
            }
            UiHelper.hideViews(this.fragment.detectionLayout, this.fragment.acLayout);
            UiHelper.showSnackbar(this.fragment.container, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", 0);
        } else if (!this.fragment.pendingRefresh) {
            // Set before starting the resolution, so it is started at most once while the flag
            // stays true.
            this.fragment.pendingRefresh = true;
            try {
                HomeFragment2 homeFragment = this.fragment;
                ResolvableApiException resolvable = (ResolvableApiException) exc;
                Activity activity = homeFragment.getActivity();
                // The result is returned with request code 100, so the activity must handle that
                // code. A status without a resolution intent starts nothing.
                resolvable.startResolutionForResult(activity, 100);
            } catch (IntentSender.SendIntentException unused) {
            }
        } else {
            UiHelper.hideViews(this.fragment.detectionLayout, this.fragment.acLayout);
            UiHelper.showSnackbar(this.fragment.refreshLayout, "Location services are disabled", 0);
        }
    }
}
