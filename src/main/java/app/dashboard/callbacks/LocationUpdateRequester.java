/*
 * Once the location-settings check succeeds, starts fused location updates with the request and
 * callback held by the fragment; the settings response itself is not read.
 */
package app.dashboard.callbacks;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public class LocationUpdateRequester implements OnSuccessListener {
    public final HomeFragment2 fragment;

    public LocationUpdateRequester(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * The permission lint check is suppressed, so location permission must already be granted when
     * this runs.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onSuccess(Object obj) {
        LocationSettingsResponse settingsResponse = (LocationSettingsResponse) obj;
        HomeFragment2 homeFragment = this.fragment;
        FusedLocationProviderClient client = homeFragment.locationClient;
        LocationRequest request = homeFragment.locationRequest;
        LocationUpdateCallback listener = homeFragment.locationCallback;
        // Updates are delivered on the looper of the thread running this listener.
        Looper looper = Looper.myLooper();
        client.requestLocationUpdates(request, listener, looper);
    }
}
