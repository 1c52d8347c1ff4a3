/*
 * On click, finishes the home activity and then starts the prepared intent, so the target screen
 * opens in place of the home screen rather than above it.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

public class FinishAndStartListener implements View.OnClickListener {
  public final AppHomePageActitvity activity;
  public final Intent intent;

  @Override
  public void onClick(View v) {
    activity.finish();
    activity.startActivity(intent);
  }

  public FinishAndStartListener(AppHomePageActitvity activityRef, Intent i) {
    this.activity = activityRef;
    this.intent = i;
  }
}
