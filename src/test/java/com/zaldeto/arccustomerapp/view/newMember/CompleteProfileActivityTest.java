/*
 * Robolectric tests that drive the profile-completion screen against a local club server, which is
 * started once for the whole class. Before each test the stored preferences are cleared and the
 * user is signed in as member 502. Each test builds the activity and then advances the main looper
 * until the activity's asynchronous loads arrive. The tests check three things: the profile values
 * saved in the server's state, that the level sheet lists every level when the plan has only one
 * goal, and that a level sheet recreated without its static plan and type does not survive.
 */
package com.zaldeto.arccustomerapp.view.newMember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dashboard.options.GoalLevelSheetFragment;
import app.util.AppPreferences;
import backend.ClubServer;

/** The member completes the profile (birth date, weight, a goal from the club's list); it is saved. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileActivityTest {
    /**
     * Shared by all tests: set in startServer, released in stopServer, and read by member502.
     */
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
        // Clearing first keeps values from an earlier test from leaking in. Both user-id keys are
        // then set to 502, the id that member502 looks up.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "502");
        AppPreferences.getInstance().putString(AppPreferences.ogUserId, "502");
    }

    /**
     * Polls for up to 15 seconds. Each round runs 200 ms of the paused main looper, then sleeps 50
     * ms so server threads can answer. On timeout it returns quietly, so the next assertion is
     * what reports the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Returns the first member whose CustomerUserId is 502, or null if there is none; callers then
     * fail on their first get.
     */
    static JsonObject member502() {
        for (JsonElement m : server.state().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("CustomerUserId").getAsString().equals("502")) return m.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void completedProfileIsSavedWithTheChosenGoal() throws Exception {
        CompleteProfileActivity activity = Robolectric.buildActivity(CompleteProfileActivity.class).setup().get();
        // Both the profile and the plan are needed, since onSelected below reads the plan's goal
        // list.
        waitFor(() -> activity.customerProfile != null && activity.goalLevelWorkoutPlan != null);
        assertEquals("Vikram", activity.firstNameField.getValue());

        activity.dobField.setLabelValue("08/15/1988");
        activity.weightField.setEdtValue("78");
        activity.heightField.setEdtValue("5.9");
        // The goal sheet hands back the goal picked from the club's list.
        activity.onSelected(activity.goalLevelWorkoutPlan.getWorkoutGoals().get(1).getWorkoutGoalName(),
                activity.goalLevelWorkoutPlan.getWorkoutGoals().get(1).getWorkoutGoalId(), "goal");
        // The save is asynchronous, so the appearance of the AlertDialog is used as the sign that
        // the server has answered.
        activity.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        JsonObject member = member502();
        assertEquals("08/15/1988", member.get("CustomerDOB").getAsString());
        assertEquals("78", member.get("CustomerWeightKg").getAsString());
        assertEquals("5.9", member.get("CustomerHeight").getAsString());
        // The goal at index 1 of the club's list is expected to be named "Muscle gain".
        assertEquals("Muscle gain", member.get("CustomerGoal").getAsString());
        assertEquals("Profile has been updated",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aPlanWithOneGoalStillListsItsLevels() throws Exception {
        CompleteProfileActivity activity = Robolectric.buildActivity(CompleteProfileActivity.class).setup().get();
        waitFor(() -> activity.goalLevelWorkoutPlan != null);
        // Clears the sublist from index 1 to the end in place, so the activity's own plan keeps
        // only its first goal before the sheet opens.
        activity.goalLevelWorkoutPlan.getWorkoutGoals().subList(1, activity.goalLevelWorkoutPlan.getWorkoutGoals().size()).clear();

        activity.fitnessLevelField.performClick();
        // Runs the pending fragment transaction so the sheet can be found.
        shadowOf(Looper.getMainLooper()).idle();

        GoalLevelSheetFragment sheet = (GoalLevelSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // Every level of the plan should still get one row.
        assertEquals(activity.goalLevelWorkoutPlan.getWorkoutLevels().size(), sheet.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aLevelSheetRestoredAfterTheProcessDiedCloses() throws Exception {
        ActivityController<CompleteProfileActivity> controller = Robolectric.buildActivity(CompleteProfileActivity.class).setup();
        waitFor(() -> controller.get().goalLevelWorkoutPlan != null);
        controller.get().fitnessLevelField.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A killed process comes back without the sheet's static plan and type.
        GoalLevelSheetFragment.workoutPlan = null;
        GoalLevelSheetFragment.sheetType = null;
        // recreate destroys and rebuilds the activity, and the fragment manager restores the sheet
        // from saved state while the static fields stay null.
        controller.recreate();
        // Lets the restored sheet's dismissal run before checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof GoalLevelSheetFragment));
    }
}
