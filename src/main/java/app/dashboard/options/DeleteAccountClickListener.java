/*
 * Handles the buttons of the delete-account confirmation dialog, and only the positive button
 * acts. It sends the stored user id to the delete endpoint at the current base URL and hands the
 * response to a LogoutCallback bound to the activity. It then marks a logout as pending and shows
 * a wait indicator while the request runs.
 */
package app.dashboard.options;

import android.content.DialogInterface;

import app.network.callback.LogoutCallback;
import app.network.callback.ProfileRepository;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.newMember.NewMemberActivity;

public class DeleteAccountClickListener implements DialogInterface.OnClickListener {

    public final NewMemberActivity.AlertBuilder owner;

    public DeleteAccountClickListener(NewMemberActivity.AlertBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                ProfileRepository profileRepository = new ProfileRepository(owner.activity);
                NewMemberActivity activity = owner.activity;
                // If no user id is stored, the string "0" is sent.
                String accountId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                AppLog.debug("Sending token");
                ProfileRepository.profileApi
                        .deleteUserData(AppConstants.currentUrl, "application/x-www-form-urlencoded", accountId)
                        .enqueue(new LogoutCallback(profileRepository, activity));

                owner.activity.logoutPending = true;
                UiHelper.showWaitProgress(owner.activity);
                break;
        }
    }
}
