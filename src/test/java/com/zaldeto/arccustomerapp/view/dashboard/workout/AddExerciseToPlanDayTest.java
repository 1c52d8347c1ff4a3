/*
 * Checks adding exercises to a day of member 501's workout plan and editing them, under
 * Robolectric against a local club server. Before each test the plan is created directly through
 * WorkoutManager.api with a synchronous execute, so the screens find it. add drives
 * SearchExercisesActivity by typing a query and waiting for one result with no request pending. It
 * then taps the row's add button, submits the AddExerciseSheet with 4 sets and 8 reps, and waits
 * until the row is marked added. openMonday and editSquat reopen the day through
 * ExercisesActivity, and squatOf501 reads the stored squat back from the server.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.create.SearchExercisesActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.workout.addexercise.AddExerciseSheet;
import app.workout.api.WorkoutManager;
import backend.ClubServer;

/** Two exercises found by search are added to a day of the member's plan with the sets and reps given, and the day lists them. */
@RunWith(RobolectricTestRunner.class)
public class AddExerciseToPlanDayTest {
    /**
     * One server for the class, whose state is not reset between tests, so each test's setup
     * creates the plan again.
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
    public void signedInWithAPlan() throws Exception {
        // Clearing first leaves 501 as the only signed-in state before the plan is created for it.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The member's plan, as WorkoutDaysActivity creates it for Monday and Thursday.
        WorkoutManager.api.createWOPlan(AppConstants.currentUrl, "application/x-www-form-urlencoded", "501", "Workout Days", "2",
                "Mon,Thu", "3", "3").execute();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // waitFor never fails; on a 15 second timeout the assertion that follows reports the
        // problem.
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The search screen for Monday, the plan's first day, holding its two exercises. */
    static SearchExercisesActivity openSearch() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchExercisesActivity.class)
                .putExtra("dayId", "1").putExtra("dayValue", "1").putExtra("exerciseIds", "11, 12");
        SearchExercisesActivity activity = Robolectric.buildActivity(SearchExercisesActivity.class, intent).setup().get();
        // Waits until exerciseAdapter exists before any query is typed.
        waitFor(() -> activity.exerciseAdapter != null);
        return activity;
    }

    /** Monday's exercise list, opened as the plan's day list opens it. */
    static ExercisesActivity openMonday() throws InterruptedException {
        Intent day = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class)
                .putExtra("dayValue", "1").putExtra("dayId", "1").putExtra("isPersonalized", true).putExtra("checkInID", "");
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, day).setup().get();
        waitFor(() -> exercises.exercisesData != null);
        return exercises;
    }

    /** Searches the exercise, taps its add button and submits the sheet with 4 sets of 8 reps. */
    static void add(SearchExercisesActivity activity, String query, String name) throws InterruptedException {
        activity.searchEditText.setText(query);
        // Typing starts a search; requiring both a single result and no pendingCall avoids reading
        // a list that a still-running earlier request could replace.
        waitFor(() -> activity.exercises.size() == 1 && WorkoutManager.pendingCall == null);
        assertEquals(name, activity.exercises.get(0).getCustomerWorkoutExercise());
        // An AT_MOST height lets the list size itself to its rows, up to 4000 px, so row 0 gets a
        // bound view holder.
        activity.exerciseRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        activity.exerciseRecyclerView.layout(0, 0, 1080, 4000);
        activity.exerciseRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAdd).performClick();
        // idle() runs the posted fragment transaction, so the sheet can be found by its tag next.
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by the tag FILTER_SHEET; the cast fails if another fragment used
        // that tag.
        AddExerciseSheet sheet = (AddExerciseSheet) activity.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        assertNotNull(sheet);
        sheet.setsInput.setText("4");
        sheet.minRepsInput.setText("8");
        sheet.submitButton.performClick();
        // getIsAdded becomes "1" once the add response is handled, so each add finishes before the
        // next search.
        waitFor(() -> "1".equals(activity.exercises.get(0).getIsAdded()));
        assertEquals("1", activity.exercises.get(0).getIsAdded());
    }

    @Test
    public void twoSearchedExercisesAreAddedToTheDayAndListedInIt() throws Exception {
        SearchExercisesActivity activity = openSearch();
        add(activity, "squat", "Barbell Back Squat");
        add(activity, "lat", "Lat Pulldown");

        // The squat is checked on the server; Lat Pulldown is checked only through the day list
        // below.
        JsonObject added = squatOf501();
        assertNotNull(added);
        assertEquals("4", added.get("CustomerWorkoutExerciseSets").getAsString());
        assertEquals("8", added.get("CustomerWorkoutExerciseReps").getAsString());

        // The day, opened as the plan's day list opens it, lists both.
        ExercisesActivity exercises = openMonday();
        List<String> names = new ArrayList<>();
        // Names are collected so a failure message prints the whole list that was shown.
        for (WorkoutDO w : exercises.exercisesData.getWorkouts()) names.add(w.getCustomerWorkoutExercise());
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Barbell Back Squat", "Lat Pulldown")));
    }

    /** Opens Monday's list, taps the squat row's edit entry and submits the sheet with this minimum weight. */
    static void editSquat(String minWeight, String unit) throws InterruptedException {
        ExercisesActivity exercises = openMonday();
        int index = 0;
        while (!exercises.exercisesData.getWorkouts().get(index).getCustomerWorkoutExercise().equals("Barbell Back Squat")) index++;
        // The row menu's edit entry.
        exercises.onItemClicked(index);
        waitFor(() -> exercises.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET") != null);
        AddExerciseSheet sheet = (AddExerciseSheet) exercises.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        sheet.minWeightInput.setText(minWeight);
        // With a null unit the spinner is left as the sheet set it up, so the stored unit has to
        // survive a resubmit.
        if (unit != null) sheet.weightUnitSpinner.setSelection(sheet.unitNames.indexOf(unit));
        sheet.submitButton.performClick();
        // Waits until the server holds the new minimum weight, so each edit is finished before the
        // next one reads state.
        waitFor(() -> minWeight.equals(squatOf501().get("CustomerMinWeight").getAsString()));
    }

    static JsonObject squatOf501() {
        // Looks only at the first day of 501's plan, Monday, where both exercises were added.
        for (JsonElement e : server.state().getAsJsonObject("customerWorkoutPlans").getAsJsonObject("501")
                .getAsJsonArray("Days").get(0).getAsJsonObject().getAsJsonArray("Exercises")) {
            // The entry with exercise id 31 is taken as the squat added in these tests.
            if (e.getAsJsonObject().get("CustomerWorkoutExerciseId").getAsString().equals("31")) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void anExerciseEditedAgainKeepsItsWeightUnit() throws Exception {
        SearchExercisesActivity search = openSearch();
        add(search, "squat", "Barbell Back Squat");
        editSquat("40", "Lbs");
        // Lbs is stored as unit code "2".
        assertEquals("2", squatOf501().get("CustomerWeightUnit").getAsString());

        // Edited again, only the weight changes: the unit stays Lbs.
        editSquat("45", null);
        assertEquals("45", squatOf501().get("CustomerMinWeight").getAsString());
        assertEquals("2", squatOf501().get("CustomerWeightUnit").getAsString());
    }
}
