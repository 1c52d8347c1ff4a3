/*
 * Opens the phone dialer with the number shown in the trainer profile's phone view when tapped.
 * The number is read from the view's text at tap time, so it follows whatever the activity last
 * displayed.
 */
package app.fitnesscenter.browse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

/**
 * Purpose: Listener for trainer phone click
 */
public class TrainerPhoneClickListener implements View.OnClickListener {

    /**
     * Trainer profile activity reference
     */
    public final TrainerProfileActivity activity;

    @Override
    public void onClick(View v) {
        // Empty text or a lone "-" counts as no number. ACTION_DIAL only fills in the dialer and
        // does not place the call.
        if (!activity.phoneView.getText().toString().equals("") && !activity.phoneView.getText().toString().equals("-")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phoneView.getText().toString().trim()));
            activity.startActivity(intent);
        }
    }

    public TrainerPhoneClickListener(TrainerProfileActivity activity) {
        this.activity = activity;
    }
}
