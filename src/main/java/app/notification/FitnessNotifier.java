package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.zaldeto.arccustomerapp.view.DemoActivity;
import com.ydl.nutrivibes.R;

import h.g.e.o_2;
import h.g.e.s_2;
import h.g.e.w;

import app.util.UiHelper;

/**
 * Runnable that posts a single local notification with id 888 while the activity is not resumed;
 * if it is resumed, it shows an alert instead.
 */
public class FitnessNotifier implements Runnable {
  public final DemoActivity activity;

  @Override
  public void run() {
    if (!activity.resumed) {
      // Notification channels exist only from API 26, so creating "General" is skipped on older
      // devices. Recreating an existing channel does not reset its settings.
      if (Build.VERSION.SDK_INT >= 26) {
        NotificationChannel channel =
            new NotificationChannel("General", "General", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Everyday Fitness Notifications");
        activity.getSystemService(NotificationManager.class).createNotificationChannel(channel);
      }
      // The channel id passed here must match the "General" channel created above.
      o_2 builder = new o_2(activity, "General");
      builder.N.icon = R.drawable.gym_logo;
      builder.b("Hello");
      builder.a("Hey");
      builder.l = 0;
      w notificationManager = new w(activity);
      Notification notification = builder.a();
      Bundle extras = notification.extras;
      // Side-channel notifications are queued as a task instead of being posted directly
      if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
        // The side-channel path queues the notification through the helper, then cancels id 888
        // from the system manager so it is not shown twice.
        notificationManager.a(
            new s_2(notificationManager.a.getPackageName(), 888, null, notification));
        notificationManager.b.cancel(null, 888);
      } else {
        notificationManager.b.notify(null, 888, notification);
      }
    } else {
      UiHelper.showAlert(activity, "", "Activty Active");
    }
  }

  public FitnessNotifier(DemoActivity activityRef) {
    this.activity = activityRef;
  }
}
