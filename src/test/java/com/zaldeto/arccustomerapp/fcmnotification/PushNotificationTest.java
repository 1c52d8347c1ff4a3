/*
 * Feeds data messages straight into the app's messaging service and inspects the notifications
 * Robolectric records. It then follows a tap through SplashScreen and the home page to the linked
 * screen. Last, it polls the server until the home has sent the device token. The preference setup
 * must come first, because the splash and home screens read the signed-in and walkthrough flags to
 * decide where to go.
 */
package com.zaldeto.arccustomerapp.fcmnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.AppPreferences;
import backend.ClubServer;

/** Each push message becomes a notification whose tap opens the app (SplashScreen), then the screen it links to. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private static final Duration WAIT = Duration.ofSeconds(20);
    private static ClubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    /** Hands a data message with a Link to the app's messaging service. */
    private static void push(String title, String link) {
        // The service reads the title, the message text and the Link key from the data payload.
        // The Link is what later picks the destination screen.
        Bundle message = new Bundle();
        message.putString("title", title);
        message.putString("message", title + ".");
        message.putString("Link", link);
        // setupService creates the service and runs its onCreate, and the test then calls
        // onMessageReceived directly without any real messaging transport.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
    }

    /**
     * Returns the intent a tap would open for the notification with this title. When a
     * PendingIntent holds several intents, as with getActivities, the last one is the activity
     * shown on top.
     */
    private static Intent tapped(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                Intent[] opened = shadowOf(n.contentIntent).getSavedIntents();
                return opened[opened.length - 1];
            }
        }
        // Returns null when no notification carries this title; callers here dereference the
        // result without a null check.
        return null;
    }

    @Test
    public void eachNotificationOpensItsOwnLinkedScreen() throws Exception {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putBoolean(AppPreferences.isWalkThruDone, true);
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        AppPreferences.getInstance().putString(AppPreferences.deviceToken, "push-token-501");
        // Two messages with different Links check that the second notification does not overwrite
        // the first one's tap target.
        push("Your plan renews soon", "MEMBERSHIP");
        push("Your trainer's new plan", "WORKOUT_PLAN");

        Intent first = tapped("Your plan renews soon");
        assertEquals(SplashScreen.class.getName(), first.getComponent().getClassName());
        assertEquals("MEMBERSHIP", first.getStringExtra("Link"));
        assertEquals("notification", first.getStringExtra("ScreenType"));
        assertEquals("WORKOUT_PLAN", tapped("Your trainer's new plan").getStringExtra("Link"));

        // Building the splash from the tapped intent is what carries the Link and ScreenType
        // extras into start-up.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, first).setup().get();
        Intent home = AppHost.runUntilNextScreen(splash, WAIT);
        assertEquals(AppHomePageActitvity.class.getName(), home.getComponent().getClassName());
        assertEquals("MEMBERSHIP", home.getStringExtra("Link"));
        AppHomePageActitvity homePage = Robolectric.buildActivity(AppHomePageActitvity.class, home).setup().get();
        // The home routes the MEMBERSHIP link on to UserSubscriptionsActivity, as asserted below.
        Intent target = AppHost.runUntilNextScreen(homePage, WAIT);
        assertNotNull(target);
        assertEquals(UserSubscriptionsActivity.class.getName(), target.getComponent().getClassName());

        // The home hands the device's push token to the server, which keeps it on the member.
        long end = System.nanoTime() + WAIT.toNanos();
        // Polls the server's first member until the token appears or WAIT runs out. Idling the
        // looper delivers network callbacks to the main thread, and the short sleep gives
        // background threads time to run.
        while (!server.state().getAsJsonArray("members").get(0).getAsJsonObject().has("DeviceToken")
                && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals("push-token-501", server.state().getAsJsonArray("members").get(0).getAsJsonObject()
                .get("DeviceToken").getAsString());
    }
}
