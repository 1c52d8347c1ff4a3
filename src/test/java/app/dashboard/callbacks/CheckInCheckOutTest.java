/*
 * Drives a signed-in dashboard through an automatic check-in, a check-out and the check-out
 * summary under Robolectric. Each step is checked both on screen and in the ClubServer's recorded
 * JSON state. One server serves the whole class, started in @BeforeClass and stopped in
 * @AfterClass. Network replies arrive on other threads and are delivered through the main looper,
 * so every wait goes through waitFor or AppHost.runUntilNextScreen, which advance that looper.
 */
package app.dashboard.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.CheckoutActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.fitness.callback.FitnessCenterService;
import app.util.AppPreferences;
import backend.ClubServer;

/**
 * Checking in without a QR code (the automatic check-in a workout starts), the dashboard's checked-in card,
 * checking out from it (check-out/) and the check-out summary (customer-checkout-details/).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInCheckOutTest {
    /**
     * Upper bound for each wait, not a fixed delay; a wait ends as soon as its condition holds.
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

    /**
     * Polls the condition, advancing the main looper 200 ms of virtual time and then sleeping 50
     * ms of real time, so at most about 400 rounds fit in 20 s. On timeout it returns quietly, and
     * the assertion that follows reports the failure.
     */
    static void waitFor(BooleanSupplier done, Duration wait) throws InterruptedException {
        long end = System.nanoTime() + wait.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Scans every check-in, so the last entry for member 501 in array order wins, and the result
     * is null when none matches.
     */
    private static JsonObject latestCheckin() {
        JsonObject latest = null;
        for (JsonElement c : server.state().getAsJsonArray("checkins")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("CustomerUserId").getAsString().equals("501")) latest = o;
        }
        return latest;
    }

    @Test
    public void autoCheckInShowsOnTheDashboardAndCheckingOutShowsTheSummary() throws Exception {
        // Clears preferences left by earlier tests; the id 501 is also the one latestCheckin
        // filters on.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        AppHomePageActitvity app = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        // Both the fragment and its homeData must exist, since the home data arrives after the
        // activity is set up.
        waitFor(() -> app.homeFragment != null && ((HomeFragment) app.homeFragment).homeData != null, WAIT);
        HomeFragment home = (HomeFragment) app.homeFragment;
        // Baseline check: no check-in is open before the test starts.
        assertEquals(View.GONE, home.checkedInCard.getVisibility());

        // What starting a workout does (ExercisesActivity.startWorkout): check in without a QR code.
        new FitnessCenterService(app).autoCheckin();
        // An empty CheckoutTime on the newest entry means the automatic check-in is open on the
        // server.
        waitFor(() -> latestCheckin().get("CheckoutTime").getAsString().isEmpty(), WAIT);
        String checkInId = latestCheckin().get("CheckedInId").getAsString();
        assertEquals("AUTO", latestCheckin().get("Source").getAsString());

        // The card appears only after the dashboard reloads; the check-in alone does not update
        // it.
        home.onRefresh();
        waitFor(() -> home.checkedInCard.getVisibility() == View.VISIBLE, WAIT);
        assertEquals(View.VISIBLE, home.checkedInCard.getVisibility());

        home.checkoutButton.performClick();
        // The check-out button first asks for confirmation, and the positive button confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the looper until the app asks for the summary screen, which also lets check-out/
        // finish.
        Intent summary = AppHost.runUntilNextScreen(app, WAIT);

        assertNotNull(summary);
        assertEquals(CheckoutActivity.class.getName(), summary.getComponent().getClassName());
        // The summary must carry the same check-in id the server assigned, or the details screen
        // would load a different visit.
        assertEquals(checkInId, summary.getStringExtra("checkInID"));
        assertTrue(!latestCheckin().get("CheckoutTime").getAsString().isEmpty());

        // Robolectric records started activities without launching them, so the summary is built
        // from the captured Intent.
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, summary).setup().get();
        waitFor(() -> checkout.details != null, WAIT);

        assertEquals(checkInId, checkout.details.getCheckInId());
        // The rules arrive as separate lines and are shown joined by newlines.
        assertEquals("Wipe down the equipment after use.\nReturn the weights to their racks.",
                checkout.rulesText.getText().toString());
        // Nothing was recorded in this session, so the screen offers to record it.
        assertEquals(checkout.getString(R.string.lbl_record_workout_now), checkout.recordWOButton.getText().toString());

        // The dashboard afterwards: no open check-in, and the visit counts in the totals.
        home.onRefresh();
        // HomeFragmentTest sees 3 check-ins on a freshly started server; this finished visit makes
        // 4.
        waitFor(() -> "4".equals(home.totalCheckInText.getText().toString()), WAIT);
        assertEquals("4", home.totalCheckInText.getText().toString());
        // Once checked out, the card hides again after the reload.
        assertEquals(View.GONE, home.checkedInCard.getVisibility());
    }
}
