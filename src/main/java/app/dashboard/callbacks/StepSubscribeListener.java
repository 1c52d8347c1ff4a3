package app.dashboard.callbacks;

import android.util.Log;

import com.google.android.gms.fitness.data.DataType;

/**
 * Once the step subscription finishes, reads the step total and hands the result to the listeners
 * below.
 */
public class StepSubscribeListener implements k.p.a.c.p.c<Void> {
    public final HomeFragment fragment;

    public StepSubscribeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void a(k.p.a.c.p.h_2<Void> task) {
        // Only a successful subscription starts a read; a failure is logged with the task's
        // exception.
        if (task.d()) {
            HomeFragment homeFragment = this.fragment;
            k.p.a.c.e.p.p_2 historyClient = k.p.a.c.h.b.b(homeFragment.getActivity(), k.m.n.z0.p0.a(homeFragment.getActivity()));
            DataType stepType = DataType.f;
            k.p.a.c.e.p.r apiClient = historyClient.g;
            // The read is built from the history client's API client, using the step data type.
            k.p.a.c.p.h_2 readTask = k.p.a.c.e.r.b0.a(apiClient.a(new k.p.a.c.j.i.p0(apiClient, stepType, false)), k.p.a.c.h.j_2.a);
            StepCountSuccessListener successListener = new StepCountSuccessListener(homeFragment);
            k.p.a.c.p.g0 taskImpl = (k.p.a.c.p.g0) readTask;
            // Success and failure listeners both use the same executor, so each outcome is handled
            // once.
            if (taskImpl != null) {
                taskImpl.a(k.p.a.c.p.k_2.a, successListener);
                StepCountFailureListener failureListener = new StepCountFailureListener(homeFragment);
                taskImpl.a(k.p.a.c.p.k_2.a, failureListener);
                return;
            }
            throw null;
        }
        Log.w("StepCounter", "There was a problem subscribing.", task.a());
    }
}
