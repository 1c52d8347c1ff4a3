package app.dashboard.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.UserProfileActivity;

import app.util.AppPreferences;

/**
 * Dialog handler for the profile photo options. The positive button opens the stored profile
 * picture in a zoom view; any other button opens profile editing.
 */
public class UserProfileZoomClickListener implements DialogInterface.OnClickListener {

    private final UserProfileActivity.ZoomHandler owner;

    public UserProfileZoomClickListener(UserProfileActivity.ZoomHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Editing is also the fallback for the positive button when the saved picture URL is blank
        // after trimming, since there is nothing to zoom.
        if (which != -1 || AppPreferences.getInstance().getString("USER_DP_URL", "").trim().equalsIgnoreCase("")) {
            UserProfileActivity.onEditProfileClick(owner.activity);
            return;
        }
        Intent intent = new Intent(owner.activity, ZoomImageActivity.class);
        // The preference is read again and trimmed, so the zoom screen gets the same URL that was
        // checked.
        intent.putExtra("url", AppPreferences.getInstance().getString("USER_DP_URL", "").trim());
        owner.activity.startActivity(intent);
    }
}
