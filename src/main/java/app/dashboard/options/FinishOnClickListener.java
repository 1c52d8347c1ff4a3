/*
 * Closes the profile activity that owns the alert when any dialog button is pressed, because the
 * button index is not checked.
 */
package app.dashboard.options;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final CompleteProfileActivity.AlertBuilder owner;

    public FinishOnClickListener(CompleteProfileActivity.AlertBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
