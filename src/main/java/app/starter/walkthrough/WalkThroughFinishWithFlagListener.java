/*
 * Calls AppWalkThroughActivity.startSignUpFlow with the stored activity and true, the flag that
 * applies the offer. The dialog itself is not dismissed here.
 */
package app.starter.walkthrough;

import android.view.View;

import com.zaldeto.arccustomerapp.view.starter.AppWalkThroughActivity;

/**
 * The sign-up tile of the walkthrough's offer dialog: ends the walkthrough and goes to sign-up
 * with the offer applied.
 */
public class WalkThroughFinishWithFlagListener implements View.OnClickListener {
    public final AppWalkThroughActivity activity;

    public WalkThroughFinishWithFlagListener(AppWalkThroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppWalkThroughActivity.startSignUpFlow(activity, true);
    }
}
