/*
 * Carries out logout once the user confirms the dialog raised by SettingsItemClickListener. It
 * clears stored preferences, restores the default API key for certain builds, opens the sign-in
 * screen and finishes the current activity.
 */
package app.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.ydl.nutrivibes.R;

import app.util.AppPreferences;
import app.util.FitnessCenterConfig;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsItemClickListener owner;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any other button does nothing here.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            AppPreferences.getInstance().resetPreferences();
            // For the universal app, or for one specific package name, the API key is set back to
            // the YDL_API_KEY string resource after the preferences are wiped.
            if (AppApplication.isUniversalApp
                    || AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
                FitnessCenterConfig.getInstance().setApiKey(owner.adapter.context.getResources()
                        .getString(R.string.YDL_API_KEY));
            }
            Intent intent1 = new Intent(owner.adapter.context, ArcSignIn.class);
            intent1.putExtra("isSignIn", true);
            // The cast requires the adapter's context to be an Activity; finishing it removes the
            // settings screen from behind the sign-in screen.
            owner.adapter.context.startActivity(intent1);
            ((Activity) owner.adapter.context).finish();
        }
    }

    public LogoutConfirmListener(SettingsItemClickListener owner) {
        this.owner = owner;
    }
}
