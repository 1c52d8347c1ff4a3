/*
 * Checks that the workout analysis screen totals a member's logged sets. Four sets are posted for
 * member 501 through the workout API to the running club server, then BodyPartAnalysisActivity is
 * opened for that member and its totals are read once they load. One ClubServer is started for the
 * whole class and stopped after the last test, so every test here shares its stored data. waitFor
 * keeps the main looper running until the activity's asynchronous load has filled in its counts.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.workout.api.WorkoutManager;
import backend.ClubServer;

/** The workout analysis totals the member's logged sets by body part. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutAnalysisTest {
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
     * Checks the condition in a loop, advancing the main looper 200 ms and sleeping 50 ms of real
     * time between checks so that callbacks posted from network threads can run. After 15 seconds
     * it returns without failing, and the assertions that follow report the problem.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    static void logSet(String exerciseId, String kg, String reps, String checkInId) throws Exception {
        // execute() makes the call synchronous, so each set is stored before the screen loads. The
        // member id is fixed at 501, only the exercise, weight, reps and check-in id vary, and the
        // remaining form fields are left empty.
        WorkoutManager.api.addSetData(AppConstants.currentUrl, "application/x-www-form-urlencoded", "501", exerciseId, kg, "1", "", reps,
                checkInId, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "1").execute();
    }

    @Test
    public void analysisTotalsTheLoggedSetsByBodyPart() throws Exception {
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // Check-in 4001 holds exercises 11 and 12, and check-in 4002 holds 11 and 31, so the
        // expected session count depends on how these exercises' body parts split across the two
        // check-ins.
        logSet("11", "40", "10", "4001");
        logSet("12", "20", "12", "4001");
        logSet("11", "45", "8", "4002");
        logSet("31", "80", "5", "4002");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyPartAnalysisActivity.class)
                .putExtra("customerUserId", "501").putExtra("BodyPartsOnly", true).putExtra("screen", "wtAnalysis");
        BodyPartAnalysisActivity activity = Robolectric.buildActivity(BodyPartAnalysisActivity.class, intent).setup().get();
        // Waits for the first nonzero set count rather than a fixed delay. If the data never
        // arrives, totalSets stays 0 and the first assertion fails.
        waitFor(() -> activity.totalSets > 0);

        assertEquals(4f, activity.totalSets, 0.01f);
        // 40x10 + 20x12 + 45x8 + 80x5
        assertEquals(1400f, activity.totalVolume, 0.01f);
        // Chest in two sessions, legs in one.
        assertEquals(3, activity.customerSessions);
    }
}
