/*
 * Opens a chooser of email apps with the trainer's address as the only recipient, reading the
 * address from the activity's emailView at the moment of the tap.
 */
package app.fitnesscenter.browse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class EmailClickListener implements View.OnClickListener{


    private final TrainerProfileActivity activity;

    public EmailClickListener(TrainerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.emailView.getText().toString().equals("") || activity.emailView.getText().toString().equals("-")) {

        } else {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.emailView.getText().toString().trim()});

            activity.startActivity(Intent.createChooser(intent, "Send mail"));
        }
    }
}
