package app.dashboard.callbacks;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import k.p.a.c.e.p.a0.k1;

/**
 * When the location settings check succeeds, asks for location updates for the fragment's listener
 * on the current thread's looper.
 */
public class LocationUpdateRequester implements k.p.a.c.p.e {
    public final HomeFragment2 fragment;

    public LocationUpdateRequester(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void a(Object obj) {
        k.p.a.c.k.e settingsResponse = (k.p.a.c.k.e) obj;
        HomeFragment2 homeFragment = this.fragment;
        k.p.a.c.k.b client = homeFragment.googleApiClient;
        LocationRequest request = homeFragment.locationRequest;
        LocationListenerBase listener = homeFragment.locationListener;
        // Updates arrive on this thread's looper, so this code must run on a thread that has a
        // looper, such as the main thread.
        Looper looper = Looper.myLooper();
        if (client == null) {
            throw null;
        }
        k.p.a.c.j.k.r requestWrapper = new k.p.a.c.j.k.r(request, k.p.a.c.j.k.r.i, null, false, false, false, null);
        if (looper == null) {
            // With no looper this check fails and throws instead of creating the handler.
            k.m.n.z0.p0.d(Looper.myLooper() != null,
                    "Can't create handler inside thread that has not called Looper.prepare()");
            looper = Looper.myLooper();
        }
        String simpleName = LocationListenerBase.class.getSimpleName();
        k.m.n.z0.p0.a(listener, "Listener must not be null");
        k.m.n.z0.p0.a(looper, "Looper must not be null");
        k.m.n.z0.p0.a((Object) simpleName, (Object) "Listener type must not be null");
        // The register and unregister methods must share this holder, which the check below
        // enforces.
        k.p.a.c.e.p.a0.r holder = new k.p.a.c.e.p.a0.r<>(looper, listener, simpleName);
        k.p.a.c.k.v registerMethod = new k.p.a.c.k.v(holder, requestWrapper, holder);
        k.p.a.c.k.w unregisterMethod = new k.p.a.c.k.w(client, holder.c);
        k.m.n.z0.p0.a(registerMethod);
        k.m.n.z0.p0.a(unregisterMethod);
        k.m.n.z0.p0.a(registerMethod.a.c, "Listener has already been released.");
        k.m.n.z0.p0.a(unregisterMethod.a, "Listener has already been released.");
        // Registration fails when the register and unregister methods were built with different
        // listener holders.
        k.m.n.z0.p0.b(registerMethod.a.c.equals(unregisterMethod.a),
                "Listener registration and unregistration methods must be constructed with the same ListenerHolder.");
        k.p.a.c.e.p.a0.l_2 apiManager = client.i;
        if (apiManager == null) {
            throw null;
        }
        k.p.a.c.p.i_2<Void> completionSource = new k.p.a.c.p.i_2<>();
        k1 registration = new k1(new k.p.a.c.e.p.a0.u0(registerMethod, unregisterMethod), completionSource);
        Handler handler = apiManager.n;
        // Registration is sent to the API manager's handler as message 8, so the request is
        // queued, not done here.
        handler.sendMessage(handler.obtainMessage(8, new k.p.a.c.e.p.a0.t0(registration, apiManager.i.get(), client)));
    }
}
