/*
 * Posts a fixed notification when the demo activity is not resumed, and shows an alert when it is.
 * On API 26 and later it first registers the "General" channel that the builder targets, and
 * creating an existing channel again does no harm. Id 888 is fixed, so each run replaces the
 * earlier notification instead of adding another.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.zaldeto.arccustomerapp.view.DemoActivity;
import com.ydl.nutrivibes.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.util.UiHelper;

public class FitnessNotifier implements Runnable {
  public final DemoActivity activity;

  @Override
  public void run() {
    if (!activity.resumed) {
      // Notification channels exist only from API 26, and older versions ignore the channel id
      // given to the builder.
      if (Build.VERSION.SDK_INT >= 26) {
        NotificationChannel channel =
            new NotificationChannel("General", "General", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Everyday Fitness Notifications");
        activity.getSystemService(NotificationManager.class).createNotificationChannel(channel);
      }
      NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "General");
      builder.setSmallIcon(R.drawable.gym_logo);
      builder.setContentTitle("Hello");
      builder.setContentText("Hey");
      // Priority 0 is the default level, which devices below API 26 use in place of the channel's
      // importance.
      builder.setPriority(0);
      NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
      Notification notification = builder.build();
      notificationManager.notify(888, notification);
    } else {
      UiHelper.showAlert(activity, "", "Activty Active");
    }
  }

  public FitnessNotifier(DemoActivity activityRef) {
    this.activity = activityRef;
  }
}
