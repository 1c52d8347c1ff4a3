/*
 * Builds a store link from the activity's own package name. It tries the market scheme first and
 * falls back to the web listing when no installed app can open that scheme.
 */
package app.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

/**
 * "Update App Now" of the compulsory-update page: opens the app's store listing, in the store app
 * when one handles the market scheme, otherwise in a browser.
 */
public class UpdateAppListener implements View.OnClickListener {
  public final AppHomePageActitvity activity;

  @Override
  public void onClick(View v) {
    final String appPackageName = activity.getPackageName();
    // startActivity throws ActivityNotFoundException when no activity handles the market URI, and
    // that exception is what leads to the web fallback.
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + appPackageName)));
    } catch (ActivityNotFoundException anfe) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }
  }

  public UpdateAppListener(AppHomePageActitvity activityRef) {
    this.activity = activityRef;
  }
}
