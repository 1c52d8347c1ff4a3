/*
 * Opens the dashboard for member 501 and checks the totals, greeting, notifications and today's
 * tasks against the server's seed. It also answers the service question the dashboard asks and
 * checks what the server records. @Before resets preferences and signs the member in before each
 * test, while the ClubServer is shared by the whole class. openHome and waitFor are
 * package-visible statics, so other dashboard tests reuse the same loading and polling.
 */
package app.dashboard.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import backend.ClubServer;

/** The dashboard (home-api/) and telling the gym which service the member wants. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Ceiling for each wait; waits end early when their condition holds.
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
     * Runs before every test, so each one starts signed in with a known id and first name,
     * whatever the last test left.
     */
    @Before
    public void signIn() {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The first name here is what the greeting reads, so titleText shows it.
        AppPreferences.getInstance().putString(AppPreferences.userFirstName, "Asha");
    }

    /**
     * Same polling as in CheckInCheckOutTest: 200 ms of virtual looper time and 50 ms of real
     * sleep per round, then a quiet return on timeout.
     */
    static void waitFor(BooleanSupplier done, Duration wait) throws InterruptedException {
        long end = System.nanoTime() + wait.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * setup() runs the activity through create, start and resume; the wait then covers the
     * asynchronous home-api/ load.
     */
    static HomeFragment openHome() throws InterruptedException {
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        waitFor(() -> home.homeFragment != null && ((HomeFragment) home.homeFragment).homeData != null, WAIT);
        // waitFor does not fail on its own, so this is where a dashboard that never loaded is
        // reported.
        assertNotNull("the dashboard loaded", home.homeFragment);
        return (HomeFragment) home.homeFragment;
    }

    @Test
    public void dashboardShowsTheMembersOwnTotals() throws Exception {
        HomeFragment home = openHome();

        assertNotNull(home.homeData);
        assertEquals("Hi Asha", home.titleText.getText().toString());
        // Totals come from the server's data for member 501, so these strings hold only while that
        // data is unchanged.
        assertEquals("3", home.totalCheckInText.getText().toString());
        assertEquals("2 hrs 40 mins", home.totalTimeText.getText().toString());
        // Trimmed because only the digits matter, not any padding in the badge text.
        assertEquals("2", home.notificationCount.getText().toString().trim());
        assertEquals(View.VISIBLE, home.notificationTicker.getVisibility());
        assertEquals(3, home.todayTaskList.getAdapter().getItemCount());
        // With no open check-in the card stays hidden.
        assertEquals(View.GONE, home.checkedInCard.getVisibility());
    }

    @Test
    public void choosingPhysiotherapyIsRecordedAndOpensTheAssessment() throws Exception {
        // The club takes physiotherapy clients (CanViewPhysioForm), so the home asks when home-api/ says so.
        HomeFragment home = openHome();
        // Several dialogs may have been shown, so the loop keeps the last AlertDialog that is
        // still showing rather than trusting getLatestDialog.
        AlertDialog question = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) question = (AlertDialog) d;
        }
        assertNotNull("the service question", question);

        // The positive button is the physiotherapy choice.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the interest request finish and captures the screen the app opens next.
        Intent next = AppHost.runUntilNextScreen(home.getActivity(), WAIT);

        JsonArray interests = server.state().getAsJsonArray("serviceInterests");
        // The other test never answers the question, so exactly one entry means this click added
        // it.
        assertEquals(1, interests.size());
        // The recorded id and title must be those of the chosen service.
        assertEquals("78", interests.get(0).getAsJsonObject().get("InterestedId").getAsString());
        assertEquals("Physiotherapy", interests.get(0).getAsJsonObject().get("Title").getAsString());
        assertNotNull(next);
        assertEquals(PhysiotherapyAssessmentActivity.class.getName(), next.getComponent().getClassName());
    }
}
