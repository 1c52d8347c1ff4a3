package com.zaldeto.arccustomerapp.view.dashboard.workout;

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

import com.ydl.nutrivibes.R;

import app.util.AppLog;
import app.util.UiHelper;

/**
 * Shows the weekly workout-day reminder that the alarms set in WorkoutDaysActivity.scheduleReminders
 * fire, one per plan day. The "workoutName" extra holds that day's day-of-week value. The notification opens
 * WorkoutDaysActivity with screen "notification", so its back button leads home or to sign-in.
 */
public class WorkoutReminderNotificationReceiver extends BroadcastReceiver
{
    public String channelId = "WorkoutPlan";
    public String title = "Workout Reminder";
    public int requestCode = 101;

    /** The screen the notification opens. */
    public Class<?> screen()
    {
        return WorkoutDaysActivity.class;
    }

    /** The day-of-week value names the reminder; without it a generic text is shown. */
    public String contentText(Intent intent)
    {
        String dayValue = intent.getStringExtra("workoutName");
        return (dayValue == null || dayValue.trim().equalsIgnoreCase(""))
                ? "Time for your workout. Get ready."
                : "Time for your workout (day " + dayValue + " of the week). Get ready.";
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        try{

            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);

            boolean isScreenOn = pm.isScreenOn();


            if (!isScreenOn) {
                // Both locks lapse on their own after 10 seconds.
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "screen on1:");
                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "screen on2:");
                wl_cpu.acquire(10000);

            }

            String contentText = contentText(intent);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Notification.Builder builder;

            Intent notificationIntent = new Intent(context, screen());
            notificationIntent.putExtra("screen", "notification");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                builder = new Notification.Builder(context, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setVisibility(Notification.VISIBILITY_PUBLIC);

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();

                NotificationChannel androidChannel = new NotificationChannel(channelId,
                        title, NotificationManager.IMPORTANCE_HIGH);
                androidChannel.enableLights(true);
                androidChannel.enableVibration(true);
                androidChannel.setVibrationPattern(new long[]{500, 500, 500, 500});
                androidChannel.setSound(alarmSound, audioAttributes);
                androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(androidChannel);

                Notification nt = builder.build();
                notificationManager.notify(UiHelper.generateRandomId(),nt);
            }
            else
            {
                builder = new Notification.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{500, 500,500, 500, 500})
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setSound(alarmSound)
                        .setContentIntent(contentIntent)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setVisibility(Notification.VISIBILITY_PUBLIC);

                Notification notification = builder.build();
                notificationManager.notify(UiHelper.generateRandomId(),notification);
            }

            UiHelper.playAlertSound(context);
        }catch (Exception exception)
        {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
}
