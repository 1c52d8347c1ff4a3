/*
 * Handles a body measurement reminder broadcast by showing a notification that opens
 * MeasurementsListActivity. If the screen is off, it first takes two wake locks that release
 * themselves after ten seconds. It then clears the saved reminder flag and time. On Android O and
 * later it builds the notification with a channel; on earlier versions it sets sound, vibration
 * and priority on the notification itself. Last, it plays UiHelper's alert sound, and any
 * exception is only logged.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.ydl.nutrivibes.R;

import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;

public class MeasurementNotifReceiver extends BroadcastReceiver {

    /**
     * Channel id for Android O and later; the channel is created on every broadcast.
     */
    public String channelId = "MeasurementReminder";
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            boolean isScreenOn = pm.isScreenOn();

            Log.e("Data screen on", "" + isScreenOn);

            if (!isScreenOn) {
                // With ACQUIRE_CAUSES_WAKEUP, the bright lock turns the screen on, and
                // ON_AFTER_RELEASE keeps it on briefly after release. The partial lock keeps the
                // CPU running. Each acquire(10000) releases its lock after 10 seconds.
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "screen on1:");
                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "screen on2:");
                wl_cpu.acquire(10000);
            }

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent mainIntent = new Intent(context, MeasurementsListActivity.class);
            mainIntent.putExtra("screen","notification");
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent with request code 100,
            // so only the newest one works. FLAG_ACTIVITY_CLEAR_TOP removes activities above an
            // existing MeasurementsListActivity, and the intent carries screen=notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, mainIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            final String title = "Measurement Reminder",
                    text = "Time for your body measurement.";

            Notification notification;

            NotificationManager systemService =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Once the reminder fires, the enabled flag is set to false and the saved time is
            // blanked.
            AppPreferences.getInstance().putBoolean(AppPreferences.bodyMeasurementReminder,false);
            AppPreferences.getInstance().putString(AppPreferences.bodyMeasurementReminderTime,"");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Notification.Builder builder =
                        new Notification.Builder(context, channelId)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(title)
                                .setContentText(text)
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .setWhen(System.currentTimeMillis())
                                .setShowWhen(true)
                                .setVisibility(Notification.VISIBILITY_PUBLIC);

                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();

                // If a channel with this id already exists, its sound, vibration and importance
                // stay as they were; only changes to the name and description take effect.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Diet Plan Reminder",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                // Times alternate between off and on in milliseconds: wait 500, vibrate 500, wait
                // 500, vibrate 500.
                channel.setVibrationPattern(new long[]{500, 500, 500, 500});
                channel.setSound(soundUri,attributes);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                systemService.createNotificationChannel(channel);
                builder.setContentIntent(pendingIntent);
                notification = builder.build();

                // The notification id comes from UiHelper.generateRandomId rather than a fixed
                // value, so a reminder with a different id appears as a separate notification.
                systemService.notify(UiHelper.generateRandomId(), notification);
            } else {
                // Before O there are no channels, so sound, vibration and high priority are set on
                // the builder itself.
                Notification.Builder builder =
                        new Notification.Builder(context)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(title)
                                .setContentText(text)
                                .setAutoCancel(true)
                                .setVibrate(new long[]{500, 500, 500, 500, 500})
                                .setPriority(Notification.PRIORITY_HIGH)
                                .setSound(soundUri)
                                .setContentIntent(pendingIntent)
                                .setWhen(System.currentTimeMillis())
                                .setShowWhen(true)
                                .setVisibility(Notification.VISIBILITY_PUBLIC);
                builder.setContentIntent(pendingIntent);
                notification = builder.build();

                systemService.notify(UiHelper.generateRandomId(), notification);
            }

            // This extra sound from UiHelper plays after the notification is posted and is
            // separate from the notification's own sound.
            UiHelper.playAlertSound(context);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
