/*
 * Checks whether the fragment's last known location lies within the auto check-in radius of a
 * fixed point and, if so, asks the user to confirm an auto check-in. The target latitude and
 * longitude are parsed from AppConstants.weight and AppConstants.email, and the radius from the
 * fragment's autoCheckinRadius string. Any exception, such as a parse failure or a missing
 * location, is logged and skips the dialog; location updates are restarted afterwards either way.
 */
package app.dashboard.callbacks;

import android.location.Location;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.UiHelper;

public class LocationCheckRunnable implements Runnable {
    public final LocationListenerBase task;

    public LocationCheckRunnable(LocationListenerBase locationListener) {
        task = locationListener;
    }

    public void run() {
        try {
            // The detection layouts are hidden before the distance check, so they stay hidden even
            // when the check fails.
            UiHelper.hideViews(task.fragment.acLayout, task.fragment.detectionLayout);
            HomeFragment2 homeFragment = task.fragment;
            double latitude = task.fragment.lastLocation.getLatitude();
            double longitude = task.fragment.lastLocation.getLongitude();
            double parseDouble = Double.parseDouble(AppConstants.weight);
            double parseDouble2 = Double.parseDouble(AppConstants.email);
            float[] results = new float[2];
            if (homeFragment != null) {
                Location.distanceBetween(latitude, longitude, parseDouble, parseDouble2, results);
                float radius = Float.parseFloat(task.fragment.autoCheckinRadius);
                // distanceBetween puts the distance in metres in results[0]; with radius "100", a
                // distance of 80 shows the dialog and 120 does not.
                if (results[0] <= radius && results[0] > -radius) {
                    UiHelper.showConfirmDialog(task.fragment.getActivity(), "You seem to be in the Fitness Center premises now. Do you want to Check In?", "Auto Check In", "YES", "NO", new AutoCheckInDialogListener(this));
                }
            } else {
                throw null;
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        task.fragment.startLocationUpdates();
    }
}
