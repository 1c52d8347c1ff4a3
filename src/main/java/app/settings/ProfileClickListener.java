/*
 * Opens the community profile screen for the signed-in user, passing the stored user id and the
 * user type "Customer".
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

import app.util.AppPreferences;

public class ProfileClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        Intent intent1 = new Intent(fragment.getContext(), CommunityProfileActivity.class);
        // Falls back to an empty id when AppPreferences holds no user id.
        intent1.putExtra("profileUserId", AppPreferences.getInstance().getString
                (AppPreferences.userId, ""));
        intent1.putExtra("profileUserType", "Customer");
        fragment.startActivity(intent1);
    }

    public ProfileClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
