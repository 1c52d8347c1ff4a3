/*
 * Starts a fresh ArcSignIn with isSignIn false, applyOffer true and makeOfferCall false. It then
 * finishes the current instance, so only the sign-up screen remains.
 */
package app.signin.dialog;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

/**
 * The sign-up tile of the offer dialog: reopens the screen in sign-up mode with the offer applied.
 * The offer itself is already cached in AppApplication.activeOffer.
 */
public class SignInApplyOfferListener implements View.OnClickListener {
    public final ArcSignIn activity;

    public SignInApplyOfferListener(ArcSignIn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ArcSignIn.class);
        intent.putExtra("isSignIn", false);
        intent.putExtra("applyOffer", true);
        // The offer has already been fetched, so the sign-up screen does not ask for it again.
        intent.putExtra("makeOfferCall", false);
        activity.startActivity(intent);
        // Finishing after startActivity keeps Back from returning to the old sign-in instance.
        activity.finish();
    }
}
