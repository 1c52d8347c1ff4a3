/*
 * Checks the member's check-in statistics screen and the check-in log it opens, both against the
 * local club server. The test signs in as 501 and waits for the data layout to show. It reads the
 * totals, then taps the missed-workouts count. The recorded intent is built into
 * TotalCheckInsActivity, and once detailedStats has arrived the test checks the log's sessions,
 * its selected date and its day logs.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import backend.ClubServer;

/**
 * My check-in statistics (customer-profile-stats/) computed from the check-ins the server keeps, and the
 * check-in log of one kind (checkin-logs/) opened from them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileStatisticsTest {
    /**
     * Twenty seconds, longer than the other screen tests allow.
     */
    private static final Duration WAIT = Duration.ofSeconds(20);
    private static ClubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @Before
    public void signIn() {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    static void waitFor(BooleanSupplier done, Duration wait) throws InterruptedException {
        long end = System.nanoTime() + wait.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void statsShowMyTotalsAndOpenTheMissedWorkoutsLog() throws Exception {
        ProfileStatisticsActivity stats = Robolectric.buildActivity(ProfileStatisticsActivity.class).setup().get();
        // The data layout turning visible is the sign that the stats have loaded.
        waitFor(() -> stats.dataLayout.getVisibility() == View.VISIBLE, WAIT);

        // Three check-ins split into two recorded workouts and one missed, as the server's
        // check-ins give them.
        assertEquals("3", stats.totalCheckins.getText().toString());
        assertEquals("2", stats.recordedWO.getText().toString());
        assertEquals("1", stats.missedWorkouts.getText().toString());
        assertEquals("2 hrs 40 mins", stats.workoutHrs.getText().toString());

        // Tapping the missed count only records an intent carrying type MISSED_WORKOUTS; the log
        // screen is built from it by hand.
        stats.missedWorkouts.performClick();
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("MISSED_WORKOUTS", next.getStringExtra("type"));

        TotalCheckInsActivity log = Robolectric.buildActivity(TotalCheckInsActivity.class, next).setup().get();
        waitFor(() -> log.detailedStats != null, WAIT);

        // The single missed session gives one log entry, its day is preselected, and that day
        // holds check-in id 2.
        assertEquals(1, log.detailedStats.getBodyPartSessionsLog().size());
        assertEquals("02 Dec 2026", log.dateSelectedText.getText().toString());
        assertEquals(1, log.dayLogs.size());
        assertEquals("2", log.dayLogs.get(0).getCheckedInId());
    }
}
