/*
 * Writes the latest location of each fused location update into the fragment's lastLocation field,
 * replacing the previous one.
 */
package app.dashboard.callbacks;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Receives the location updates of the home screen and keeps the newest fix as lastLocation, which
 * the auto check-in check compares with the fitness center's coordinates.
 */
public class LocationUpdateCallback extends LocationCallback {
    public final HomeFragment2 fragment;

    public LocationUpdateCallback(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // A result without a last location leaves the previous fix in place rather than clearing
        // it.
        if (locationResult != null && locationResult.getLastLocation() != null) {
            fragment.lastLocation = locationResult.getLastLocation();
        }
    }
}
