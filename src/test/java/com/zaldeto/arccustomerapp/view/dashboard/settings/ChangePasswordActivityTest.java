/*
 * Drives the password-change screen under Robolectric against one club server that is started for
 * the whole class and shared by both tests. Before each test, member 501 is signed in through
 * AppPreferences. One test submits matching passwords, pumps the main looper until an alert dialog
 * shows, and then reads the stored password from the server state. The other submits different
 * passwords and checks the field error. Because the server outlives each test, the mismatch test
 * compares against the password it read first rather than a fixed value.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.AppPreferences;
import backend.ClubServer;

/** A member-id member sets a new password through customer-change-password/. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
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
        // Clearing first drops anything an earlier test left in the preferences, so only the
        // member id set next is in place.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    @Test
    public void newPasswordIsStoredAndConfirmed() throws Exception {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.passwordInput.setText("fresh-start");
        screen.confirmPasswordInput.setText("fresh-start");
        screen.submitButton.performClick();

        AlertDialog done = null;
        // Polls for up to 20 seconds of wall-clock time. Each pass advances the main looper 200 ms
        // so its callbacks run, then sleeps 50 ms of real time so the request to the server can
        // finish on its own thread. On timeout done stays null and the assert below fails.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (done == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                done = (AlertDialog) ShadowDialog.getLatestDialog();
            }
            Thread.sleep(50);
        }
        assertNotNull(done);
        assertEquals("New password has been set", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals("fresh-start", member501().get("CustomerUserPassword").getAsString());
    }

    @Test
    public void mismatchedPasswordsAreRefusedWithoutARequest() throws Exception {
        String before = member501().get("CustomerUserPassword").getAsString();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.passwordInput.setText("fresh-start");
        screen.confirmPasswordInput.setText("fresh-stop");
        screen.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // String.valueOf turns a missing error into "null", so having no error fails the check
        // rather than throwing.
        assertTrue(String.valueOf(screen.passwordInput.getError()).startsWith("Password mismatched"));
        assertEquals(before, member501().get("CustomerUserPassword").getAsString());
    }

    /**
     * Finds member 501 in the server's members array and returns null if it is absent, in which
     * case the callers' get throws.
     */
    private static JsonObject member501() {
        for (com.google.gson.JsonElement m : server.state().getAsJsonArray("members")) {
            if ("501".equals(m.getAsJsonObject().get("CustomerUserId").getAsString())) return m.getAsJsonObject();
        }
        return null;
    }
}
