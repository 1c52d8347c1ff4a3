/*
 * Turns incoming Firebase messages into system notifications that open the app. onMessageReceived
 * notes whether the message carries a notification block and passes that to showNotification. For
 * messages with data, it picks the title and text, derives a link target and copies link fields
 * into an intent for SplashScreen. If the data's image URL downloads and decodes, a big-picture
 * notification is posted; otherwise, and for messages with no data, showSimpleNotification posts a
 * plain one. Both paths use the "General" channel and a random notification id that is also the
 * PendingIntent request code.
 */
package com.zaldeto.arccustomerapp.fcmnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ydl.nutrivibes.R;

import androidx.core.app.NotificationCompat;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.util.UiHelper;
import app.util.Logger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Set to the service itself at the start of each message; showNotification builds the
     * SplashScreen intent with it.
     */
    public Context context;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e("FCM:// ", "From: " + message.getFrom());
        boolean displayable = false;
        context = this;
        // Example: a data-only message with title and message keys reaches showNotification with
        // displayable false, so the data values are shown.
        if (message.getNotification() != null) {
            Log.e("FCM:// ", "Notif:// " + message.getNotification().getBody());
            displayable = true;
        } else if (message.getData() == null) {
            return;
        }
        showNotification(message,displayable);
    }

    /**
     * When isTitle is true the notification block wins over the data "title" and "message"; a
     * missing one is matched as empty text.
     */
    public final void showNotification(RemoteMessage message, boolean isTitle) {
        // With no data entries this whole block is skipped, and the fallback at the end uses the
        // notification block and opens AppHomePageActitvity directly instead of SplashScreen.
        if (message.getData().size() > 0) {
            String text = message.getData().get("message");
            String title = message.getData().get("title");
            if (isTitle) {
                text = message.getNotification().getBody();
                title = message.getNotification().getTitle();
            }
            String imageUrl = message.getData().get("image");
            // Lower-cased copies, with null treated as empty, are used only for the keyword match
            // below.
            String lowerTitle = title == null ? "" : title.toLowerCase();
            String lowerText = text == null ? "" : text.toLowerCase();
            Map<String, String> data = message.getData();
            Intent intent = new Intent(context, SplashScreen.class);
            String rawLink = data.get("Link");
            String link = rawLink;
            // A Link given in the data always wins. Otherwise the title and text are searched for
            // "workout plan" first: "New workout plan and diet plan" gives WORKOUT_PLAN, and when
            // neither phrase appears the link stays null.
            if (rawLink == null) {
                // Derive the target screen from the notification wording
                if (lowerTitle.contains("workout plan") || lowerText.contains("workout plan")) {
                    link = "WORKOUT_PLAN";
                } else {
                    link = lowerTitle.contains("diet plan") || lowerText.contains("diet plan") ? "DIET_PLAN" : rawLink;
                }
            }
            // Each optional field becomes the empty string when absent or only whitespace;
            // otherwise the raw value is kept untrimmed, so "  " gives "" and " 42" stays " 42".
            String linkId = data.get("LinkId") != null && !data.get("LinkId").trim().equalsIgnoreCase("") ? data.get("LinkId") : "";
            String linkSubId =  data.get("LinkSubId") != null && !data.get("LinkSubId").trim().equalsIgnoreCase("") ? data.get("LinkSubId") : "";
            String customerUserType = data.get("CustomerUserType") != null && !data.get("CustomerUserType").trim().equalsIgnoreCase("") ? data.get("CustomerUserType") : "";
            intent.putExtra("Link", link);
            intent.putExtra("LinkId", linkId);
            intent.putExtra("LinkSubId", linkSubId);
            intent.putExtra("CustomerUserType", customerUserType);
            intent.putExtra("ScreenType", "notification");
            Logger.logError("Notif:// " + intent.getStringExtra("Link") + " ---- " + intent.getStringExtra("LinkId") + " ---- " + intent.getStringExtra("LinkSubId") + " ---- " + intent.getStringExtra("CustomerUserType") + " --- " + intent.getStringExtra("ScreenType"));
            Bitmap bitmap;
            // The image is fetched on the calling thread. A message with no image key gives a null
            // URL, which makes the URL constructor throw, so bitmap becomes null and the plain
            // notification is used.
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(imageUrl).openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                bitmap = BitmapFactory.decodeStream(httpURLConnection.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            // BitmapFactory returns null for bytes it cannot decode, so a bad image also ends up
            // in the plain notification.
            if (bitmap != null) {
                Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // CLEAR_TOP, the launcher category and the parent stack from TaskStackBuilder make
                // a tap open SplashScreen with its declared parent activities beneath it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntentWithParentStack(intent);
                // Each notification's request code is the id it is posted under, so with
                // FLAG_UPDATE_CURRENT a newer message does not replace an earlier one's extras.
                int id = UiHelper.generateRandomId();
                PendingIntent pendingIntent = stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "General");
                builder.setLargeIcon(largeIcon);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setAutoCancel(true);
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(bitmap);
                builder.setStyle(style);
                builder.setSound(defaultUri);
                builder.setContentIntent(pendingIntent);
                builder.setVibrate(new long[]{500, 500, 500, 500, 500});
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                builder.setLights(-16711936, 2000, 2000);
                builder.setVisibility(1);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Notification channels exist only from API 26; the channel id matches the
                // "General" the builder was given, and it is created before notify.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel notificationChannel = new NotificationChannel("General", "General", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);
                    notificationChannel.setLockscreenVisibility(1);
                    notificationChannel.enableLights(true);
                    notificationChannel.enableVibration(true);
                }
                // With a random id each message posts a separate notification instead of replacing
                // the previous one.
                notificationManager.notify(id, builder.build());
                try {
                    // Plays the default notification tone directly; any failure, such as
                    // getRingtone finding no tone, is printed and ignored.
                    RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            } else {
                showSimpleNotification(title, text, intent);
                return;
            }
        }
        // Reached only for a message with no data entries; its title and body come from the
        // notification block.
        Intent intent2 = new Intent(this, AppHomePageActitvity.class);
        showSimpleNotification(message.getNotification().getTitle(), message.getNotification().getBody(), intent2);
    }

    /**
     * Posts the same notification as the image path but with no big-picture style. The caller's
     * intent gets CLEAR_TOP and the launcher category added to it in place before it is wrapped in
     * a PendingIntent.
     */
    public final void showSimpleNotification(String title, String message, Intent intent) {
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        int id = UiHelper.generateRandomId();
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "General");
        builder.setLargeIcon(largeIcon);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(defaultUri);
        builder.setContentIntent(pendingIntent);
        builder.setVibrate(new long[]{500, 500, 500, 500, 500});
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        builder.setLights(-16711936, 2000, 2000);
        builder.setVisibility(1);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("General", "General", 3);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
        }
        notificationManager.notify(id, builder.build());
        try {
            RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
