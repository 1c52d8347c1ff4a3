/*
 * Opens the page for member 501 and checks it against the server's own data. The unread count
 * shown must equal the count worked out from the server's notifications, and the refresh layout,
 * the single-notice banner and two feature tiles must be present. The page's data arrives
 * asynchronously, so the test keeps the main looper running until pageData is set.
 */
package com.zaldeto.arccustomerapp.view.newMember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.AppPreferences;
import backend.ClubServer;

/** The page a non-member or expired member lands on (new-member-page/). */
@RunWith(RobolectricTestRunner.class)
public class NewMemberActivityTest {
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
    public void memberSignedIn() {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    @Test
    public void pageShowsTheClubsNoticeUnreadCountAndActions() throws Exception {
        NewMemberActivity page = Robolectric.buildActivity(NewMemberActivity.class).setup().get();
        // This limit is 20 seconds, longer than elsewhere. If it runs out with pageData still
        // null, the assertNotNull below reports it.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (page.pageData == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }

        assertNotNull(page.pageData);
        // Counts the notifications addressed to 501 whose IsRead is "0", so the expected value
        // follows the server's data instead of a hard-coded number.
        int unread = 0;
        for (JsonElement e : server.state().getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("CustomerUserId").getAsString().equals("501") && n.get("IsRead").getAsString().equals("0")) unread++;
        }
        assertEquals(String.valueOf(unread), page.notificationCountText.getText().toString());
        assertEquals(View.VISIBLE, page.refreshLayout.getVisibility());
        assertEquals(View.VISIBLE, page.singleNotificationLayout.getVisibility());
        assertEquals("The pool reopens on Monday", page.singleNotificationText.getText().toString());
        assertEquals(2, page.featuresRecyclerView.getAdapter().getItemCount());
    }
}
