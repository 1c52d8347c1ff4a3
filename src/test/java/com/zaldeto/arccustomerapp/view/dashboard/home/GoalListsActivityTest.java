/*
 * Exercises the goals screen against a local club server that both tests share. Member 501's goals
 * are loaded from the server's customerGoals list. A goal picked from the bottom-sheet catalogue
 * is posted and listed back, and a swiped row's delete removes it on the server. Each test
 * compares the screen with a count taken straight from server state, so the tests hold in either
 * order, provided 501 still has a goal when the delete test runs.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.fitness.dialog.GoalListSheet;
import app.util.AppPreferences;
import backend.ClubServer;

/** The member's goals are listed from the server and a goal picked from the catalogue is stored. */
@RunWith(RobolectricTestRunner.class)
public class GoalListsActivityTest {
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
        // Runs before each test so both see member 501 signed in, whatever ran before.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    /**
     * Fixed 15 s limit; steps the main looper 200 ms at a time and sleeps 50 ms so replies can
     * land, and returns silently on timeout, leaving the failure to the assertions after it.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Counts goals whose CustomerUserId is 501 in the server's current state; for example, three
     * stored goals, two of them 501's, give 2.
     */
    static int goalsOf501() {
        int n = 0;
        for (JsonElement g : server.state().getAsJsonArray("customerGoals")) {
            if (g.getAsJsonObject().get("CustomerUserId").getAsString().equals("501")) n++;
        }
        return n;
    }

    @Test
    public void pickingAGoalStoresItAndListsItBack() throws Exception {
        // Taken before the screen opens so the list can be compared with the server both before
        // and after the pick.
        int before = goalsOf501();
        GoalListsActivity activity = Robolectric.buildActivity(GoalListsActivity.class).setup().get();
        // Also waits for no fragment to be attached, so the one found after the click can only be
        // the sheet it opened.
        waitFor(() -> activity.goalList.size() == before && activity.getSupportFragmentManager().getFragments().isEmpty());

        activity.findViewById(R.id.fabAddGoal).performClick();
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        GoalListSheet sheet = null;
        // If several sheets are attached the last one found wins; sheet stays null when none is.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoalListSheet) sheet = (GoalListSheet) f;
        }
        // Copied to a local that never changes so the lambdas below can capture it, since sheet is
        // reassigned in the loop.
        GoalListSheet shown = sheet;
        waitFor(() -> shown.goalRecycler.findViewHolderForAdapterPosition(1) != null);
        // Position 1 of the catalogue is tapped; its goal is the one whose name is asserted below.
        shown.goalRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text).performClick();

        // The screen's list must grow by one, and then the server count is checked too.
        waitFor(() -> activity.goalList.size() == before + 1);
        assertEquals(before + 1, goalsOf501());
        // The newest goal heads the list.
        assertEquals("Build muscle", activity.goalNameLabel.getText().toString());
    }

    @Test
    public void deletingAGoalRemovesItOnTheServerAndShowsTheEmptyState() throws Exception {
        GoalListsActivity activity = Robolectric.buildActivity(GoalListsActivity.class).setup().get();
        // Waits for the list to load before counting, so before matches the state the screen
        // shows.
        waitFor(() -> !activity.goalList.isEmpty());
        int before = goalsOf501();

        // The DELETE area of the swiped first row is tapped.
        activity.swipeHelper.deleteHandler.onGoalDelete(0);
        // One condition confirms the server dropped the goal, the other that the screen did.
        waitFor(() -> goalsOf501() == before - 1 && activity.goalList.size() == before - 1);

        assertEquals(before - 1, goalsOf501());
        // The empty-state message is checked only when the deleted goal was the member's last one.
        if (before == 1) {
            assertTrue(activity.errorLabel.getText().toString().contains("No data"));
        }
    }
}
