/*
 * Posts a high-priority "Log Weight Reminder" notification whenever the broadcast arrives;
 * WeightListsActivity schedules that broadcast as a weekly repeating alarm. If the display is off,
 * it first takes timed wake locks to turn the screen on and keep the CPU running. It then builds a
 * tap intent that reopens WeightListsActivity in weight mode and posts the notification, through a
 * channel on Android 8.0 and later or with sound, vibration and priority set on the notification
 * below that. It ends by calling UiHelper.playAlertSound, and any exception along the way is only
 * logged.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home.logweight;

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

public class LogWeightReminderNotificationReceiver extends BroadcastReceiver
{
    /**
     * The builder and the NotificationChannel on Android 8.0+ both use this id, so they must match
     * for the notification to get the channel settings created below.
     */
    public String channelId = "LogWeight";
    @Override
    public void onReceive(Context context, Intent intent)
    {
    
        try{
        
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            
            // isScreenOn is the older PowerManager query for whether the display is on, and its
            // result decides whether the wake locks are taken.
            boolean isScreenOn = pm.isScreenOn();
            
        
            if (!isScreenOn) {
                // The bright screen lock with ACQUIRE_CAUSES_WAKEUP turns the display on, and the
                // partial lock keeps the CPU running. Each is acquired with a 10000 ms timeout, so
                // both release themselves after ten seconds without an explicit release call.
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "screen on1:");
                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "screen on2:");
                wl_cpu.acquire(10000);
                
            }
    
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Notification.Builder builder;
            
            Intent notificationIntent = new Intent(context, WeightListsActivity.class);
            // WeightListsActivity reads these extras; screenType "weight" makes it show the weight
            // list, the graph and the reminder card.
            notificationIntent.putExtra("screen", "notification");
            notificationIntent.putExtra("screenType", "weight");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
            // reminder and refreshes its extras each time.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 100, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
    
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                builder = new Notification.Builder(context, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Log Weight Reminder")
                        .setContentText("Time for your log weight. Get ready.")
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setOngoing(true)
                        .setVisibility(Notification.VISIBILITY_PUBLIC);
        
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
        
                // Creating a channel whose id already exists leaves its importance, sound and
                // vibration as they were first created, so changes to these values only reach
                // fresh installs.
                NotificationChannel androidChannel = new NotificationChannel(channelId,
                        "Log Weight Reminder", NotificationManager.IMPORTANCE_HIGH);
                androidChannel.enableLights(true);
                androidChannel.enableVibration(true);
                androidChannel.setVibrationPattern(new long[]{500, 500, 500, 500});
                androidChannel.setSound(alarmSound, audioAttributes);
                androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(androidChannel);
    
                builder.setContentIntent(contentIntent);
    
                Notification nt = builder.build();
                // The id comes from UiHelper.generateRandomId. Notifications with distinct ids
                // stack rather than replace one another.
                notificationManager.notify(UiHelper.generateRandomId(),nt);
            }
            else
            {
                // Android versions below 8.0 have no channels, so vibration, sound and priority
                // are set on the notification itself.
                builder = new Notification.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Log Weight Reminder")
                        .setContentText("Time to log your weight")
                        .setAutoCancel(true)
                        .setVibrate(new long[]{500, 500,500, 500, 500})
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setSound(alarmSound)
                        .setContentIntent(contentIntent)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setOngoing(true)
                        .setVisibility(Notification.VISIBILITY_PUBLIC);
    
                builder.setContentIntent(contentIntent);
    
                Notification notification = builder.build();
                notificationManager.notify(UiHelper.generateRandomId(),notification);
            }
            
            UiHelper.playAlertSound(context);
        }catch (Exception exception)
        {
            // Any failure, such as a null system service, ends the broadcast without a
            // notification and is only logged.
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
}
