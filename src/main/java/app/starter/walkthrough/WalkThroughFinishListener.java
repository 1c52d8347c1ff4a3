/*
 * Hands the whole transition to the static AppWalkThroughActivity.startSignInFlow, passing the
 * stored activity, so this listener holds no flow logic of its own.
 */
package app.starter.walkthrough;

import android.view.View;

import com.zaldeto.arccustomerapp.view.starter.AppWalkThroughActivity;

/**
 * The sign-in tile of the walkthrough's offer dialog: ends the walkthrough and goes to sign-in.
 */
public class WalkThroughFinishListener implements View.OnClickListener {
    public final AppWalkThroughActivity activity;

    public WalkThroughFinishListener(AppWalkThroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppWalkThroughActivity.startSignInFlow(activity);
    }
}
