/*
 * Checks set logging on ExerciseLogActivity under Robolectric against a local club server, with
 * member 501 in a started workout. Before each test, workoutStarted runs the app's automatic
 * check-in and waits until the server shows an open check-in for 501. It then copies that id into
 * AppApplication so the screens treat the workout as running. openLog opens the log for one
 * exercise with that check-in and a set type. row lays out the set list to reach a row's view
 * holder, and setsOf501 reads the stored sets back so each action can be compared with the server.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.fitness.callback.FitnessCenterService;
import app.util.AppPreferences;
import app.workout.setlog.adapter.SetLogHolder;
import app.workout.setlog.adapter.WeightLogViewHolder;
import backend.ClubServer;

/** Under a started workout, a weight set and a cardio set entered in the log are recorded; a logged set is deleted. */
@RunWith(RobolectricTestRunner.class)
public class LogWorkoutSetTest {
    /**
     * One server for the class; its stored sets and check-ins are not reset between tests.
     */
    private static ClubServer server;
    /**
     * The open check-in found before each test; every log screen opened here and every set stored
     * is tied to it.
     */
    private String checkInId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // waitFor never fails; after 15 seconds the following assertion reports the problem.
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    static String openCheckIn() {
        // An empty CheckoutTime marks a check-in still open; the first such entry for 501 in the
        // array is returned.
        for (JsonElement e : server.state().getAsJsonArray("checkins")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("CustomerUserId").getAsString().equals("501") && c.get("CheckoutTime").getAsString().isEmpty()) {
                return c.get("CheckedInId").getAsString();
            }
        }
        return null;
    }

    static List<JsonObject> setsOf501() {
        // Sets are kept in server order, so the newest one is last, which the first test relies
        // on.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.state().getAsJsonArray("workoutSets")) {
            if (e.getAsJsonObject().get("CustomerUserId").getAsString().equals("501")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The member has started a workout: the app's automatic check-in, kept where the screens keep it. */
    @Before
    public void workoutStarted() throws Exception {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The check-in is not read at once but polled for below, until it appears on the server.
        new FitnessCenterService(RuntimeEnvironment.getApplication()).autoCheckin();
        waitFor(() -> openCheckIn() != null);
        checkInId = openCheckIn();
        // Set by hand so the log screens see the same check-in the server recorded.
        AppApplication.currentCheckInId = checkInId;
        AppApplication.isCheckedIn = true;
    }

    ActivityController<ExerciseLogActivity> openLog(String exerciseId, String title, String setType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseLogActivity.class)
                .putExtra("excerciseId", exerciseId).putExtra("title", title)
                .putExtra("checkInID", checkInId).putExtra("setType", setType);
        // The controller is returned rather than only the activity, so tests can pause, stop and
        // destroy the screen when done.
        ActivityController<ExerciseLogActivity> log = Robolectric.buildActivity(ExerciseLogActivity.class, intent).setup();
        // Waits until rvSetDef has an adapter before any row is read.
        waitFor(() -> log.get().rvSetDef.getAdapter() != null);
        return log;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // An AT_MOST height up to 4000 px lets the list size to its rows so the requested position
        // is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void weightAndCardioSetsAreRecordedAndOneIsDeleted() throws Exception {
        // The count before acting, since sets from earlier tests may remain; every later check is
        // relative to it.
        int before = setsOf501().size();
        // setType 1 gives weight rows (WeightLogViewHolder); setType 2 further down gives cardio
        // rows (SetLogHolder).
        ActivityController<ExerciseLogActivity> weights = openLog("11", "Barbell Bench Press", "1");
        ExerciseLogActivity activity = weights.get();
        WeightLogViewHolder first = (WeightLogViewHolder) row(activity.rvSetDef, 0);
        first.weightInput.setText("40");
        first.repsInput.setText("10");
        first.logButton.performClick();
        // A non-empty record id on the first shown log means the server's response has been
        // applied to that row.
        waitFor(() -> activity.exercisesLog.getCurrentRecordLogs().get(0).getRecordId() != null
                && !activity.exercisesLog.getCurrentRecordLogs().get(0).getRecordId().isEmpty());

        List<JsonObject> sets = setsOf501();
        assertEquals(before + 1, sets.size());
        // The newest stored set is the one just logged, given server order.
        JsonObject stored = sets.get(sets.size() - 1);
        assertEquals("11", stored.get("CustomerWorkoutExerciseId").getAsString());
        assertEquals("40", stored.get("Poundage").getAsString());
        // No unit was picked in the row, so 1 is the unit the screen sent on its own.
        assertEquals("1", stored.get("PoundageUnit").getAsString());
        assertEquals("10", stored.get("Reps").getAsString());
        assertEquals(checkInId, stored.get("CheckedInId").getAsString());
        SetLogDO shown = activity.exercisesLog.getCurrentRecordLogs().get(0);
        assertEquals("40", shown.getPoundage());
        assertEquals("10", shown.getReps());

        // "No" in the confirmation keeps the logged set.
        ((WeightLogViewHolder) row(activity.rvSetDef, 0)).logDeleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // "No" sends nothing, so the loop just gives the looper 2 seconds before the count is
        // checked.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(before + 1, setsOf501().size());

        // The logged set is deleted from its row, after the confirmation.
        ((WeightLogViewHolder) row(activity.rvSetDef, 0)).logDeleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button sends the delete; the count returning to its earlier value confirms
        // it.
        waitFor(() -> setsOf501().size() == before);
        assertEquals(before, setsOf501().size());
        // The weight screen is closed through its controller before the cardio log opens.
        weights.pause().stop().destroy();

        // A cardio set: time, distance and calories each stored where they were entered.
        ExerciseLogActivity cardio = openLog("41", "Treadmill Run", "2").get();
        SetLogHolder run = (SetLogHolder) row(cardio.rvSetDef, 0);
        run.timeField.setText("20");
        run.distanceField.setText("3");
        run.caloriesField.setText("250");
        run.logButton.performClick();
        // Waits on the server's set count, which rises by one when the cardio set is stored.
        waitFor(() -> setsOf501().size() == before + 1);

        // Index before is the first set stored since the count, because the weight set was deleted
        // again.
        stored = setsOf501().get(before);
        assertEquals("41", stored.get("CustomerWorkoutExerciseId").getAsString());
        assertEquals("20", stored.get("Time").getAsString());
        assertEquals("3", stored.get("Distance").getAsString());
        assertEquals("250", stored.get("Calories").getAsString());
    }

    @Test
    public void addNewSetAfterThreeLoggedSetsOpensAFourthRow() throws Exception {
        // Three sets of exercise 31 are stored under this check-in before the screen opens, as the
        // assertion on its logs checks.
        for (int i = 0; i < 3; i++) PersonalRecordsTest.logSet("31", "60", "8", checkInId);
        ActivityController<ExerciseLogActivity> log = openLog("31", "Barbell Squat", "1");
        ExerciseLogActivity activity = log.get();
        assertEquals(3, activity.exercisesLog.getCurrentRecordLogs().size());

        // The new row is added at once, with no request awaited, so the size is checked right
        // after the click.
        activity.addNewSetBtn.performClick();
        assertEquals(4, activity.exercisesLog.getCurrentRecordLogs().size());
        // Shuts the screen down through its controller at the end of the test.
        log.pause().stop().destroy();
    }
}
