/*
 * Stores weight sets for user 501 directly through the app's workout API, then opens the personal
 * records screen. It checks that each exercise shows only its heaviest set, that a row's message
 * is visible, and that asking for a range with no sets empties the list. The screen's fields are
 * read only once its refresh control becomes enabled, which is taken as the end of loading.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.model.workout.logs.PersonalRecordDO;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.workout.api.WorkoutManager;
import backend.ClubServer;

/** Personal records are the member's heaviest logged set of each exercise, within the chosen dates. */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecordsTest {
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

    /**
     * Polls for up to 15 seconds, advancing the main looper 200 ms and then sleeping 50 ms per
     * round. A timeout returns without error.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** A weight set as the log screens record it (record-exercise/, kg unit "1"). */
    static void logSet(String exerciseId, String kg, String reps, String checkInId) throws Exception {
        // execute() runs the call synchronously on the test thread, so the set is stored before
        // logSet returns. LogWorkoutSetTest also calls this to seed sets.
        WorkoutManager.api.addSetData(AppConstants.currentUrl, "application/x-www-form-urlencoded", "501", exerciseId, kg, "1", "", reps,
                checkInId, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "1").execute();
    }

    static PersonalRecordsActivity openRecords() throws InterruptedException {
        // setup() takes the screen through create, start and resume. The wait then holds until the
        // refresh control is enabled.
        PersonalRecordsActivity activity = Robolectric.buildActivity(PersonalRecordsActivity.class).setup().get();
        waitFor(() -> activity.refreshLayout.isEnabled());
        return activity;
    }

    @Test
    public void recordsAreTheHeaviestSetOfEachExercise() throws Exception {
        // Only the user id is set here; preferences are not cleared first.
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // Two bench sets, 40 × 10 and 50 × 5, plus one squat set, spread over two different
        // check-ins. Records are kept per exercise, not per check-in.
        logSet("11", "40", "10", "4001");
        logSet("11", "50", "5", "4001");
        logSet("31", "80", "8", "4002");

        PersonalRecordsActivity activity = openRecords();
        // Two exercises give two records. The squat's 80 kg × 8 is its only set, so it is its
        // record.
        assertEquals(2, activity.records.size());
        PersonalRecordDO.RecordsDO bench = activity.records.get(0);
        assertEquals("Barbell Bench Press", bench.getExerciseName());
        // The 50 kg set beats the 40 kg set despite having fewer reps, so the record shows its 5
        // reps as 5 RM and its weight as 50 Kg. Reading the bench press at index 0 relies on the
        // order the screen gives.
        assertEquals("5 RM", bench.getTotalRm());
        assertEquals("50 Kg", bench.getTotalKg());
        assertEquals(View.VISIBLE, activity.recordsList.getVisibility());
        // The record's message shows with it.
        activity.recordsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Holders exist only after measure and layout, so the row's message view can be found only
        // after this.
        activity.recordsList.layout(0, 0, 1080, 4000);
        View message = activity.recordsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msgLayout);
        assertEquals(View.VISIBLE, message.getVisibility());

        // A date range before anything was logged has no records.
        activity.onReportRequested("2020-01-01", "2020-01-31", true);
        // The range ends before any of the sets were logged, so the screen must drop the earlier
        // records and show its empty label.
        waitFor(() -> activity.noRecordsLabel.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.records.size());
        assertEquals(View.VISIBLE, activity.noRecordsLabel.getVisibility());
    }
}
