package app.dashboard.steps.fit;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.tasks.OnSuccessListener;

import app.util.AppLog;
import k.m.n.z0.p0;
import k.p.a.c.e.p.l_2;
import k.p.a.c.e.p.q_2;

/**
 * Runs when the permission task succeeds and connects a client with the activity write scope.
 */
public class FitPermissionSuccessListener implements OnSuccessListener {

    public final StepCountActivity activity;

    public FitPermissionSuccessListener(StepCountActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(Object result) {
        AppLog.logWtf("Task addOnSuccessListener");

        // Build and connect an API client with the fitness write scope.
        q_2 builder = new q_2(this.activity);
        builder.a((l_2) Fitness.a);
        builder.a((l_2) Fitness.b);
        Scope scope = new Scope("https://www.googleapis.com/auth/fitness.activity.write");
        // Throws with this message if the scope is null, before it is added to the builder.
        p0.a(scope, "Scope must not be null");
        builder.a_3.add(scope);
        // Builds the client and starts connecting it; the client is not kept here.
        builder.a().a();
    }
}
