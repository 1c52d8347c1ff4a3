/*
 * Exercises the feedback screen against one server that all tests in the class share, with member
 * 501 signed in. A sent message is checked three ways: a dialog showing the confirmation text, the
 * input cleared, and one entry in the server's feedback array carrying the member id and the text.
 * Empty input is checked by finding the prompt text anywhere in the activity's view tree and by an
 * unchanged feedback count. An unknown member id is checked by polling that tree for the failure
 * text. waitForDialog and findText are the two searches these checks rely on.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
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

/** Sending feedback from FeedbackActivity to the club. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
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
    public void feedbackIsStoredAndConfirmed() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.feedbackInput.setText("The showers on the first floor need fixing.");
        screen.submitButton.performClick();

        Dialog shown = waitForDialog("Feedback Submitted.");

        assertNotNull(shown);
        assertEquals("", screen.feedbackInput.getText().toString());
        JsonArray stored = server.state().getAsJsonArray("feedback");
        // Exactly one entry holds only while the other tests here store nothing, since the server
        // is shared.
        assertEquals(1, stored.size());
        JsonObject entry = stored.get(0).getAsJsonObject();
        assertEquals("501", entry.get("CustomerUserId").getAsString());
        assertEquals("The showers on the first floor need fixing.", entry.get("Feedback").getAsString());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int before = server.state().getAsJsonArray("feedback").size();
        screen.submitButton.performClick();
        // A plain idle with no real-time wait, because no request is expected here.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(findText(screen.getWindow().getDecorView(),
                "Please enter your feedback or complaint before hitting the submit button"));
        assertEquals(before, server.state().getAsJsonArray("feedback").size());
    }

    /** The server refuses a member it doesn't know; the screen says the response was not sent. */
    @Test
    public void refusedFeedbackShowsTheFailure() throws Exception {
        // This runs after memberSignedIn, so 999 replaces 501 for this test only.
        AppPreferences.getInstance().putString(AppPreferences.userId, "999");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.feedbackInput.setText("Hello");
        screen.submitButton.performClick();

        boolean shown = false;
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!shown && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            shown = findText(screen.getWindow().getDecorView(), "Failed to send your response");
            Thread.sleep(50);
        }
        assertTrue(shown);
    }

    /**
     * Each pass advances the looper 200 ms and sleeps 50 ms, then scans every dialog shown so far
     * for one still showing whose android.R.id.message text equals message exactly. Dialogs
     * without such a view are skipped, and after 20 seconds it returns null.
     */
    private static Dialog waitForDialog(String message) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView text = d.findViewById(android.R.id.message);
                if (d.isShowing() && text != null && message.contentEquals(text.getText())) return d;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly; a partial
     * match doesn't count, so the whole message has to be passed.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
