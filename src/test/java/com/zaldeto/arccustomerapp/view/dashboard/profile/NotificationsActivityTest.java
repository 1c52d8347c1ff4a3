/*
 * Checks the notifications screen against the local club server: it lists a member's notifications
 * newest first and marks them read, and it shows an empty text for a member who has none. Each
 * test clears preferences, then opens the screen through open with a member id and the newCount
 * extra. It waits until the list or the empty text appears. The assertions read the subtitle, the
 * adapter count and the server's stored IsRead flags.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.zaldeto.arccustomerapp.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import backend.ClubServer;

/** Reading my notifications (customer-notifications/), newest first; reading them marks them read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    /**
     * Longer than the 15 seconds the other screen tests allow.
     */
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

    @Before
    public void clearPreferences() {
        // No member is set here; each test signs in through open with its own id.
        AppPreferences.editor.clear().commit();
    }

    static void waitFor(BooleanSupplier done, Duration wait) throws InterruptedException {
        long end = System.nanoTime() + wait.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static NotificationsActivity open(String member, int newCount) {
        AppPreferences.getInstance().putString(AppPreferences.userId, member);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class);
        // newCount is what the subtitle shows; it is handed in, not counted from the server's
        // list.
        intent.putExtra("newCount", newCount);
        return Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
    }

    @Test
    public void myNotificationsAreListedNewestFirstAndMarkedRead() throws Exception {
        NotificationsActivity screen = open("501", 2);
        // The wait ends when notifications is set; the check after it makes a timeout fail
        // clearly.
        waitFor(() -> screen.notifications != null, WAIT);

        assertNotNull(screen.notifications);
        assertEquals("2 new notifications", screen.subTitleText.getText().toString());
        // Three rows while the subtitle says 2 new, so the row count comes from the server's list
        // and not from the extra.
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("Holiday timings", screen.notifications.get(0).getTitle());
        // Every stored notification is checked, not only 501's, and no row was tapped, so loading
        // the list alone must mark them read.
        for (JsonElement n : server.state().getAsJsonArray("notifications")) {
            assertEquals("1", n.getAsJsonObject().get("IsRead").getAsString());
        }
    }

    @Test
    public void anUnknownMemberSeesNoNotifications() throws Exception {
        // Member 999 has no notifications on the server, so the empty text becoming visible is
        // what the wait watches for.
        NotificationsActivity screen = open("999", 0);
        waitFor(() -> screen.emptyText.getVisibility() == View.VISIBLE, WAIT);

        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals("No Notifications found", screen.emptyText.getText().toString());
    }
}
