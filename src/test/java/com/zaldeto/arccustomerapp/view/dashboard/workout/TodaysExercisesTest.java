package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;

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

/** Job 21: the exercises for the chosen body part are listed behind the workout terms; starting checks in and records what is trained. */
@RunWith(RobolectricTestRunner.class)
public class TodaysExercisesTest {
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
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The home screen's feature check allows starting a workout from here.
        AppApplication.isWorkoutStartEnabled = true;
        AppApplication.isSyncing = false;
        AppApplication.currentScreen = "";
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void startingTheWorkoutChecksInWithTheChosenBodyPart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class)
                .putExtra("ids", "1").putExtra("title", "Chest").putExtra("checkInID", "").putExtra("categoryId", "1")
                .putExtra("makeSilentCall", false).putExtra("bodyPartWiseFlow", true);
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        waitFor(() -> activity.exercisesData != null && activity.getSupportFragmentManager().findFragmentByTag("ALERT_SHEET") != null);

        assertEquals(2, activity.exercisesData.getWorkouts().size());
        assertEquals("Barbell Bench Press", activity.exercisesData.getWorkouts().get(0).getCustomerWorkoutExercise());
        // The workout terms are not accepted yet, so their sheet is shown.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ALERT_SHEET"));
        assertEquals(View.VISIBLE, activity.startWorkoutLayout.getVisibility());

        activity.startWorkoutLayout.performClick();
        Intent next = AppHost.runUntilNextScreen(activity, Duration.ofSeconds(15));
        waitFor(() -> openCheckIn() != null && "Chest".equals(openCheckIn().get("BodyPartName").getAsString()));

        assertNotNull(next);
        assertEquals(AutoPlayExerciseScreenActivity.class.getName(), next.getComponent().getClassName());
        JsonObject checkIn = openCheckIn();
        assertEquals(checkIn.get("CheckedInId").getAsString(), next.getStringExtra("checkInId"));
        assertEquals("1", checkIn.get("BodyPartId").getAsString());
        assertEquals("Weight Training", checkIn.get("CategoryName").getAsString());
    }

    static JsonObject openCheckIn() {
        JsonObject open = null;
        for (JsonElement e : server.state().getAsJsonArray("checkins")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("CustomerUserId").getAsString().equals("501") && c.get("CheckoutTime").getAsString().isEmpty()) open = c;
        }
        return open;
    }
}
