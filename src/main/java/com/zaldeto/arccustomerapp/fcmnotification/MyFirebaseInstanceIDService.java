/*
 * Handles a new Firebase registration token. It reads the current token, stores it in a private
 * "ah_firebase" preferences file and in AppPreferences, passes it to NotificationTokenSender,
 * subscribes to the General topic, announces it to in-process listeners with a local
 * "registrationComplete" broadcast, and finally marks the token as updated.
 */
package com.zaldeto.arccustomerapp.fcmnotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.AppPreferences;
import app.notification.token.NotificationTokenSender;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService
{
    public static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onNewToken(String s) {
        FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        // Every later step uses the token read from FirebaseInstanceId here, not the value passed
        // in as s.
        String refreshedToken = instance.getToken();
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);

        // Saving reg id to shared preferences
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("regId", refreshedToken);
        // commit writes before returning, unlike apply.
        editor.commit();

        // Save to AppPreferences
        AppPreferences.getInstance().putString(AppPreferences.deviceToken, refreshedToken);

        Log.e(TAG, "sendRegistrationToServer");

        new NotificationTokenSender(getApplicationContext()).sendToken(refreshedToken);

        FirebaseMessaging.getInstance().subscribeToTopic("General");
        // Notify local listeners that registration completed
        Intent registrationCompleteIntent = new Intent("registrationComplete");
        registrationCompleteIntent.putExtra("token", refreshedToken);
        // Only receivers registered through LocalBroadcastManager in this process get this intent.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationCompleteIntent);

        // Set last, after sendToken has returned and the broadcast has been sent.
        AppPreferences.getInstance().putBoolean(AppPreferences.isTokenUpdated, true);
    }
}
