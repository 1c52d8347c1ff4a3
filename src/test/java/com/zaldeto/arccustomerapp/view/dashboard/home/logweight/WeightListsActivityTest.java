/*
 * Tests the weight screen against a local club server. Opening it with a screenType extra loads
 * member 501's measurements. The add sheet posts a new weight, which becomes the latest shown and
 * is stored with a BMI, and the screen opened in bmi mode shows that same BMI. A zero weight is
 * refused by the sheet with a field error. The server's measurement count before and after shows
 * that nothing was posted.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home.logweight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.fitness.dialog.WeightAddFragment;
import app.util.AppPreferences;
import backend.ClubServer;

/** A weight logged from the add sheet is stored, listed back as the latest, and feeds the BMI log. */
@RunWith(RobolectricTestRunner.class)
public class WeightListsActivityTest {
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
        // Before each test: preferences cleared and member 501 signed in.
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    /**
     * Polls for up to 15 s, stepping the main looper 200 ms and sleeping 50 ms per round; returns
     * silently on timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Sets the screen up in the given mode and returns only after its measurements have loaded, so
     * displayed values can be read at once. It returns the controller so a test can drive the
     * lifecycle further.
     */
    static ActivityController<WeightListsActivity> open(String screenType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeightListsActivity.class)
                .putExtra("screenType", screenType);
        ActivityController<WeightListsActivity> controller = Robolectric.buildActivity(WeightListsActivity.class, intent).setup();
        waitFor(() -> !controller.get().measurements.isEmpty());
        return controller;
    }

    /**
     * Taps the add button and returns the WeightAddFragment it shows, failing with an
     * AssertionError if none is attached after the wait.
     */
    static WeightAddFragment openAddSheet(WeightListsActivity activity) throws InterruptedException {
        activity.findViewById(R.id.fabAddWeight).performClick();
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeightAddFragment) return (WeightAddFragment) f;
        }
        throw new AssertionError("no weight sheet");
    }

    /**
     * Counts member 501's records in the server's measurements list by CustomerUserId.
     */
    static int recordsOf501() {
        int n = 0;
        for (JsonElement m : server.state().getAsJsonArray("measurements")) {
            if (m.getAsJsonObject().get("CustomerUserId").getAsString().equals("501")) n++;
        }
        return n;
    }

    @Test
    public void loggedWeightIsStoredShownAsLatestAndGivesTheBmi() throws Exception {
        ActivityController<WeightListsActivity> weightScreen = open("weight");
        WeightListsActivity activity = weightScreen.get();
        // Before any new entry the screen shows 72.5 as the latest weight and 65 Kg as the target.
        assertEquals("72.5", activity.weightText.getText().toString());
        assertEquals("65 Kg", activity.targetWeightText.getText().toString());
        int before = recordsOf501();

        WeightAddFragment sheet = openAddSheet(activity);
        sheet.weightEdit.setText("71.2");
        sheet.submitButton.performClick();

        // Waits on the label the member sees; the stored count is checked right after.
        waitFor(() -> "71.2".equals(activity.weightText.getText().toString()));
        assertEquals("71.2", activity.weightText.getText().toString());
        assertEquals(before + 1, recordsOf501());
        // The new record is read from position before in the server's measurements list.
        JsonElement last = server.state().getAsJsonArray("measurements").get(before);
        // The BMI comes from the height stored earlier (5 ft 4 in = 1.6256 m).
        assertEquals("26.9", last.getAsJsonObject().get("BMI").getAsString());

        // The user leaves the weight screen for the BMI one.
        weightScreen.pause().stop();
        WeightListsActivity bmi = open("bmi").get();
        // In bmi mode the same label shows the latest record's BMI instead of its weight.
        assertEquals("26.9", bmi.weightText.getText().toString());
    }

    @Test
    public void zeroWeightIsRefusedAndNothingIsSent() throws Exception {
        WeightListsActivity activity = open("weight").get();
        int before = recordsOf501();

        WeightAddFragment sheet = openAddSheet(activity);
        sheet.weightEdit.setText("0");
        sheet.submitButton.performClick();
        // Nothing should happen, so there is no condition to wait on. The looper is stepped ten
        // times instead, 2 s of simulated time and about 1 s of real time, so a request would have
        // time to reach the server.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }

        // String.valueOf turns a missing error into "null", so the comparison fails instead of
        // throwing.
        assertEquals("Weight Not conatins 0", String.valueOf(sheet.weightEdit.getError()));
        assertEquals(before, recordsOf501());
    }
}
