package app.dashboard.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.profile.UserProfileActivity;

/**
 * Dialog click listener that finishes the profile activity held by the exit handler. It does this
 * for any button, because which is never checked.
 */
public class UserProfileExitListener implements DialogInterface.OnClickListener {

    private final UserProfileActivity.ExitHandler owner;

    public UserProfileExitListener(UserProfileActivity.ExitHandler owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
