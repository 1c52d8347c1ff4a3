/*
 * Drives the guided workout screen from start to finish against the club server started for this
 * class. User 501 is checked in through the app's own auto check-in, and a two-exercise list is
 * handed to the screen. One weight set is typed into its first row and logged, then the
 * back-then-confirm path is followed to the checkout screen. Assertions read the server's recorded
 * state rather than the screen, so each step first waits for that state to change.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.fitness.callback.FitnessCenterService;
import app.util.AppPreferences;
import app.workout.setlog.adapter.WeightLogViewHolder;
import backend.ClubServer;

/** A set saved in the guided workout is recorded under the check-in; stopping the workout checks out. */
@RunWith(RobolectricTestRunner.class)
public class AutoPlayWorkoutTest {
    /**
     * Started once before the first test of the class and stopped once after the last, so every
     * test here talks to the same instance.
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

    /**
     * Polls until done holds or 15 seconds of real time pass. Each round runs the main-looper
     * tasks due within the next 200 ms of Robolectric's clock, then sleeps 50 ms so work on other
     * threads, such as server replies, can arrive. On timeout it returns without error and leaves
     * the assertion that follows to fail. nanoTime is used so wall-clock changes cannot shift the
     * deadline.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Returns the id of user 501's check-in whose CheckoutTime is still empty. If more than one is
     * open the loop keeps overwriting, so the last one in the server's array wins. Null means none
     * is open, which is how the end of the test proves checkout happened.
     */
    static String openCheckIn() {
        String open = null;
        for (JsonElement e : server.state().getAsJsonArray("checkins")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("CustomerUserId").getAsString().equals("501") && c.get("CheckoutTime").getAsString().isEmpty()) open = c.get("CheckedInId").getAsString();
        }
        return open;
    }

    /**
     * Builds an exercise as the server would send it by parsing JSON through Gson. id and name are
     * pasted in unescaped, so they must not contain quotes or backslashes.
     */
    static WorkoutDO exercise(String id, String name) {
        return new Gson().fromJson("{\"CustomerWorkoutExerciseId\":\"" + id + "\",\"CustomerWorkoutExercise\":\"" + name
                + "\",\"CustomerWorkoutExerciseBodyPartId\":\"1\",\"SetType\":\"1\",\"IsSingleExercise\":\"1\",\"CustomerWorkoutId\":\"\","
                + "\"ExerciseGif\":\"\",\"ExerciseImage\":\"\",\"VideoURL\":\"\",\"YoutubeVideoLink\":\"\",\"ThirdPartyVideoLink\":\"\"}", WorkoutDO.class);
    }

    /**
     * RecyclerView creates no view holders until it is measured and laid out, so the list is first
     * forced to 1080 px wide and at most 4000 px tall; without this the lookup returns null. The
     * cast assumes row 0 is a weight row.
     */
    static WeightLogViewHolder firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return (WeightLogViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void aSetSavedInTheGuidedWorkoutIsRecordedAndStoppingChecksOut() throws Exception {
        // Preferences start empty and only the user id is set, so the check-in below is made for
        // user 501 and nothing from another test carries over.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        new FitnessCenterService(RuntimeEnvironment.getApplication()).autoCheckin();
        waitFor(() -> openCheckIn() != null);
        String checkInId = openCheckIn();
        // The app-wide check-in state is set by hand to match what the auto check-in produced, so
        // the screen sees a member who is already checked in.
        AppApplication.currentCheckInId = checkInId;
        AppApplication.isCheckedIn = true;

        ArrayList<WorkoutDO> list = new ArrayList<>();
        list.add(exercise("11", "Barbell Bench Press"));
        list.add(exercise("12", "Incline Dumbbell Press"));
        // The Serializable cast selects the putExtra overload that stores the whole list. This
        // screen takes the id as checkInId, while the checkout screen later receives it as
        // checkInID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoPlayExerciseScreenActivity.class)
                .putExtra("exerciseList", (Serializable) list).putExtra("checkInId", checkInId).putExtra("canAutoPlay", true);
        AutoPlayExerciseScreenActivity activity = Robolectric.buildActivity(AutoPlayExerciseScreenActivity.class, intent).setup().get();
        // The sets list getting its adapter is the signal that the screen has finished loading the
        // first exercise.
        waitFor(() -> activity.setsRecycler.getAdapter() != null);
        assertEquals("Barbell Bench Press", activity.exerciseNameLabel.getText().toString());

        WeightLogViewHolder row = firstRow(activity.setsRecycler);
        row.weightInput.setText("45");
        row.repsInput.setText("8");
        row.logButton.performClick();
        // Waits for a set of user 501 that carries this check-in's id, not just for any new set,
        // so a set stored under another check-in cannot satisfy the wait.
        waitFor(() -> lastSetOf501() != null && checkInId.equals(lastSetOf501().get("CheckedInId").getAsString()));

        JsonObject stored = lastSetOf501();
        assertEquals("11", stored.get("CustomerWorkoutExerciseId").getAsString());
        assertEquals("45", stored.get("Poundage").getAsString());
        assertEquals("8", stored.get("Reps").getAsString());

        // Stopping the guided workout (back, then "Yes") checks out and opens the summary.
        activity.backButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation should check out and then open the summary. The intent's target class
        // and its checkInID extra show which screen opened and for which check-in.
        Intent next = AppHost.runUntilNextScreen(activity, Duration.ofSeconds(15));
        assertNotNull(next);
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(checkInId, next.getStringExtra("checkInID"));
        // No open check-in left for 501 means the server recorded a checkout time.
        assertNull(openCheckIn());
    }

    /**
     * Returns the last set of user 501 in the server's array, or null if there is none. It is the
     * newest set only as long as the server appends new sets at the end.
     */
    static JsonObject lastSetOf501() {
        JsonObject last = null;
        for (JsonElement e : server.state().getAsJsonArray("workoutSets")) {
            if (e.getAsJsonObject().get("CustomerUserId").getAsString().equals("501")) last = e.getAsJsonObject();
        }
        return last;
    }
}
