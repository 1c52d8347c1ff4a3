/*
 * Follows the exercises screen for one body part from load to its two exits. The home screen is
 * built first so the app's feature data is in place. Then the exercises screen for Chest opens
 * with no check-in id and shows the terms sheet and the start control. Starting checks in on the
 * server and opens the guided workout, and a later tap on a row of the log list opens that
 * exercise's set log. The check-in state kept in AppApplication's static fields is reset before
 * each test.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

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
import app.workout.setlog.adapter.WorkoutLogAdapter;
import backend.ClubServer;

/** The exercises for the chosen body part are listed behind the workout terms; starting checks in and records what is trained; the set log opens from the list. */
@RunWith(RobolectricTestRunner.class)
public class TodaysExercisesTest {
    /**
     * Started once before and stopped once after all tests of the class.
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
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        AppApplication.isCheckedIn = false;
        AppApplication.currentCheckInId = "";
    }

    /**
     * Polls for up to 15 seconds, advancing the main looper 200 ms and sleeping 50 ms per round. A
     * timeout returns without error.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Unlike the other tests, both dimensions are EXACTLY, 1080 × 1920, so the list gets a fixed
     * screen-sized area. The list is laid out so holders exist and is returned for chaining.
     */
    static RecyclerView layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void startingTheWorkoutChecksInWithTheChosenBodyPart() throws Exception {
        // The home's feature check decides what the exercises list offers: start (auto check-in) and set logging.
        Robolectric.buildActivity(AppHomePageActitvity.class).setup();
        // Only the static homeFeatures value matters here; the home activity itself is not used
        // again.
        waitFor(() -> AppApplication.homeFeatures != null);
        // The empty checkInID means the screen opens before any check-in. ids 1 and categoryId 1
        // are what the check-in later records as body part 1 in Weight Training.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class)
                .putExtra("ids", "1").putExtra("title", "Chest").putExtra("checkInID", "").putExtra("categoryId", "1")
                .putExtra("makeSilentCall", false).putExtra("bodyPartWiseFlow", true);
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        // Waits for both the loaded exercises and the terms sheet, since they can arrive
        // separately.
        waitFor(() -> activity.exercisesData != null && activity.getSupportFragmentManager().findFragmentByTag("ALERT_SHEET") != null);

        assertEquals(2, activity.exercisesData.getWorkouts().size());
        assertEquals("Barbell Bench Press", activity.exercisesData.getWorkouts().get(0).getCustomerWorkoutExercise());
        // The workout terms are not accepted yet, so their sheet is shown.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ALERT_SHEET"));
        assertEquals(View.VISIBLE, activity.startWorkoutLayout.getVisibility());

        activity.startWorkoutLayout.performClick();
        // A null result means no new screen started within 15 seconds.
        Intent next = AppHost.runUntilNextScreen(activity, Duration.ofSeconds(15));
        // The check-in is made on the server after the click, so this waits for an open one naming
        // Chest before reading it.
        waitFor(() -> openCheckIn() != null && "Chest".equals(openCheckIn().get("BodyPartName").getAsString()));

        assertNotNull(next);
        assertEquals(AutoPlayExerciseScreenActivity.class.getName(), next.getComponent().getClassName());
        JsonObject checkIn = openCheckIn();
        // The guided workout receives the id of the check-in just created, under the checkInId
        // extra.
        assertEquals(checkIn.get("CheckedInId").getAsString(), next.getStringExtra("checkInId"));
        assertEquals("1", checkIn.get("BodyPartId").getAsString());
        assertEquals("Weight Training", checkIn.get("CategoryName").getAsString());

        // This member has no plan of his own, so he logs directly: each exercise of the list opens its set log.
        waitFor(() -> activity.workoutLogAdapter != null);
        ((WorkoutLogAdapter.LogViewHolder) layOut(activity.verticalRecyclerView).findViewHolderForAdapterPosition(0)).titleText.performClick();
        // The set log opens for the tapped exercise and carries its name in the title extra.
        next = AppHost.runUntilNextScreen(activity, Duration.ofSeconds(5));
        assertEquals(ExerciseLogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Barbell Bench Press", next.getStringExtra("title"));
    }

    /**
     * Returns the whole open check-in record of user 501, so its body part and category can be
     * read. The last open one in the array wins, and null means none is open.
     */
    static JsonObject openCheckIn() {
        JsonObject open = null;
        for (JsonElement e : server.state().getAsJsonArray("checkins")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("CustomerUserId").getAsString().equals("501") && c.get("CheckoutTime").getAsString().isEmpty()) open = c;
        }
        return open;
    }
}
