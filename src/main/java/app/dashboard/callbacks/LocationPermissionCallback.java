/*
 * Reacts to the result of the location permission request for the fragment.
 */
package app.dashboard.callbacks;

import app.util.UiHelper;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class LocationPermissionCallback implements PermissionListener {

    public final HomeFragment2 fragment;

    public LocationPermissionCallback(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPermissionGranted() {
        // Detection starts only while the centre is open ("1") and the user is not checked in
        // ("0"); otherwise the auto check-in layout is hidden.
        if (this.fragment.homePage.getIsFCOpen().equals("1") && this.fragment.homePage.getIsCheckedIn().equals("0")) {
            UiHelper.showViews(this.fragment.detectionLayout, this.fragment.acLayout);
            UiHelper.hideViews(this.fragment.permissionLayout);
            this.fragment.startLocationUpdates();
            return;
        }
        UiHelper.hideViews(this.fragment.acLayout);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        // On denial the permission prompt layout is shown in place of the detection layout.
        UiHelper.hideViews(this.fragment.detectionLayout);
        UiHelper.showViews(this.fragment.permissionLayout, this.fragment.acLayout);
    }
}
