/*
 * Drives the personal-training screens for member 502, signed in with both an id and the logged-in
 * flag, against one server for the class. The subscription details screen is opened for S6901 and
 * its counters are read. Accepting the single session request should move one session from pending
 * to recorded and mark the server's session P3 as ATTENDED. The recorded session log should then
 * list two entries.
 */
package com.zaldeto.arccustomerapp.view.dashboard.torreRex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.ydl.nutrivibes.R;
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

/** The member's PT subscription, accepting a session the trainer recorded, and the session log. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTrainingTest {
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
    public void signedIn() {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "502");
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
    }

    /**
     * Pumps the looper 200 ms and sleeps 50 ms of real time per pass, for at most 15 seconds. It
     * returns quietly on timeout, so the assertions after each call are what fail.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void acceptingARecordedSessionCountsItAndListsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PTSubscriptionDetailsActivity.class);
        intent.putExtra("subscriptionId", "S6901");
        PTSubscriptionDetailsActivity details = Robolectric.buildActivity(PTSubscriptionDetailsActivity.class, intent).setup().get();
        runUntil(() -> details.sessionRequestAdapter != null);
        assertEquals("12", details.totalSessionText.getText().toString());
        assertEquals("1", details.sessionRecordedText.getText().toString());
        // Before acceptance there are 1 recorded and 10 pending of 12; accepting the request
        // should turn these into 2 and 9.
        assertEquals("10", details.pendingSessionText.getText().toString());
        assertEquals(1, details.sessionRequests.size());

        // Measure specs of 0 are UNSPECIFIED with size 0. The layout call then gives the list 1080
        // by 1920, so the request row gets a holder.
        details.sessionLogList.measure(0, 0);
        details.sessionLogList.layout(0, 0, 1080, 1920);
        details.sessionLogList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtAccept).performClick();
        // The request list emptying shows the accept has been handled, so the counters are read
        // only after it.
        runUntil(() -> details.sessionRequests.isEmpty());

        assertEquals("2", details.sessionRecordedText.getText().toString());
        assertEquals("9", details.pendingSessionText.getText().toString());
        // Only the entry with SessionId P3 is checked; if no entry has that id, the loop asserts
        // nothing.
        for (JsonElement e : server.state().getAsJsonArray("ptSessions")) {
            if ("P3".equals(e.getAsJsonObject().get("SessionId").getAsString())) {
                assertEquals("ATTENDED", e.getAsJsonObject().get("Status").getAsString());
            }
        }

        details.findViewById(R.id.linearSessionRecorded).performClick();
        Intent toLog = shadowOf(details).getNextStartedActivity();
        assertEquals("RECORDED", toLog.getStringExtra("sessionType"));
        PtSubscriptionSessionListActivity log = Robolectric.buildActivity(PtSubscriptionSessionListActivity.class, toLog).setup().get();
        runUntil(() -> log.sessionLogList.getAdapter() != null);

        // Two entries: the session recorded before, and the one just accepted.
        assertEquals(2, log.sessionLogList.getAdapter().getItemCount());
    }
}
