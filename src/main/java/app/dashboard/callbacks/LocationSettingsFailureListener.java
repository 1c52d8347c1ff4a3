package app.dashboard.callbacks;

import android.app.Activity;
import android.content.IntentSender;

import app.util.UiHelper;
import com.google.android.gms.common.api.Status;

/**
 * Handles a failed location settings check, chosen by the status code taken from the exception.
 */
public class LocationSettingsFailureListener implements k.p.a.c.p.d {
    public final HomeFragment2 fragment;

    public LocationSettingsFailureListener(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void a(Exception exc) {
        // Assumes the exception is always of this API exception type; any other type makes the
        // cast throw.
        int i = ((k.p.a.c.e.p.m_2) exc).a_3.b;
        // Code 6 can be resolved by the user; 8502 cannot be fixed in the app; every other code is
        // ignored.
        if (i != 6) {
            if (i != 8502) {
                return;
            }
            UiHelper.hideViews(this.fragment.checkInLayout, this.fragment.fcClosedLayout);
            UiHelper.showSnackbar(this.fragment.container, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", 0);
        } else if (!this.fragment.pendingRefresh) {
            this.fragment.pendingRefresh = true;
            try {
                HomeFragment2 homeFragment = this.fragment;
                k.p.a.c.e.p.m_2 resolvable = (k.p.a.c.e.p.w) exc;
                Activity activity = homeFragment.getActivity();
                Status status = resolvable.a_3;
                // Only a status with a resolution intent can be resolved here
                if (status.e == null) {
                    return;
                }
                // The result is returned with request code 100, so the activity must handle that
                // code.
                activity.startIntentSenderForResult(status.e.getIntentSender(), 100, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException unused) {
            }
        } else {
            UiHelper.hideViews(this.fragment.checkInLayout, this.fragment.fcClosedLayout);
            UiHelper.showSnackbar(this.fragment.refreshLayout, "Location services are disabled", 0);
        }
    }
}
