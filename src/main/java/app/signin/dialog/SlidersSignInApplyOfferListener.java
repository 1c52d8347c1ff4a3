/*
 * Pauses the slider's current video, then starts ArcSignIn with isSignIn false and applyOffer
 * true. The slider screen is not finished, so Back returns to it.
 */
package app.signin.dialog;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.zaldeto.arccustomerapp.view.signin.SlidersSignInActivity;

/**
 * The sign-up tile of the slider screen's offer dialog: opens sign-up with the offer applied, as
 * the screen's own offer banner does.
 */
public class SlidersSignInApplyOfferListener implements View.OnClickListener {
    public final SlidersSignInActivity activity;

    public SlidersSignInApplyOfferListener(SlidersSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pausing first keeps the intro video from playing on behind the sign-up screen.
        activity.pauseCurrentVideo();
        Intent intent = new Intent(activity, ArcSignIn.class);
        intent.putExtra("isSignIn", false);
        intent.putExtra("applyOffer", true);
        activity.startActivity(intent);
    }
}
