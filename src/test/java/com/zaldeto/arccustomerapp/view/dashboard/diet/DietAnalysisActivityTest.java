/*
 * Drives the weekly diet analysis screen against a local club server that starts once for the
 * class. The member is chosen by the user id stored in preferences before each screen is built.
 * Each test builds the screen with a week-end date and polls until the asynchronous load has
 * either filled analysisData or shown an error. It then reads the bound views. Preferences are
 * wiped before every test, so no member carries over from one test to the next.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.AppHost;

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

/** The week's analysis is computed from the meals logged against the member's calorie goal. */
@RunWith(RobolectricTestRunner.class)
public class DietAnalysisActivityTest {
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
    public void noMember() {
        // Clearing with commit rather than apply makes the wipe take effect before the test writes
        // its own user id.
        AppPreferences.editor.clear().commit();
    }

    /**
     * Polls the condition for up to 15 seconds and never throws on timeout, so the assertions that
     * follow are what fail if it never holds. Each round runs 200 ms of main-looper time so posted
     * callbacks execute, then sleeps 50 ms of real time so work on other threads can progress.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the string exactly and
     * that is shown, meaning it and all its ancestors are visible and attached.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The analysis of the week that ends on the given day (yyyy/MM/dd). */
    static DietAnalysisActivity analysis(String weekEnd) {
        // The date travels under recordDate in yyyy/MM/dd form and is the last day of the week, so
        // 2025/03/09 covers 03 to 09 March.
        Intent intent = new Intent().putExtra("recordDate", weekEnd);
        return Robolectric.buildActivity(DietAnalysisActivity.class, intent).setup().get();
    }

    @Test
    public void theWeekIsAnalysedFromTheLoggedMeals() throws Exception {
        // Member 506 aims at 1800 kcal a day and logged 4 meals on 3 and 5 March 2025: 194.5 + 212 + 116 + 397.5 kcal.
        AppPreferences.getInstance().putString(AppPreferences.userId, "506");
        DietAnalysisActivity activity = analysis("2025/03/09");
        // analysisData turns non-null once the server's answer has been applied, so it marks the
        // end of loading.
        waitFor(() -> activity.analysisData != null);

        assertEquals("03 Mar 2025 to 09 Mar 2025", activity.selectedDateText.getText().toString());
        assertEquals("Weight Loss", activity.goalText.getText().toString());
        assertEquals("1800 kcal", activity.dailyTargetText.getText().toString());
        // The weekly target is the daily target times seven: 1800 x 7 = 12600.
        assertEquals("12600.0 kcal", activity.weeklyTargetText.getText().toString());
        // 194.5 + 212 + 116 + 397.5 = 920, shown without decimals.
        assertEquals("920 kcal", activity.caloriesConsumedText.getText().toString());
        // The gap is the weekly target minus intake: 12600 - 920 = 11680. Intake stayed below
        // target, so the label reads as a deficit.
        assertEquals("11680 kcal", activity.calDefSurText.getText().toString());
        assertEquals("Calories Deficit", activity.calDefSurLabel.getText().toString());
        // The average is taken over the days that have meals, not all seven: 920 / 2 = 460.
        assertEquals("460 kcal", activity.avgCalPerDayText.getText().toString());
        // Tomorrow: 1800 + 11680 / 7.
        assertEquals("3468.57 kcal", activity.tmoCalTargetText.getText().toString());
        assertEquals("4", activity.mealsLoggedText.getText().toString());
        // Meals fall only on 3 and 5 March, so 2 days are logged and 7 - 2 = 5 are missed.
        assertEquals("2", activity.daysLoggedText.getText().toString());
        assertEquals("5", activity.daysMissedText.getText().toString());
        assertEquals("56.3", activity.analysisData.getCaloriesBreakdown().get(0).getValue());
        // There is one intake entry per day of the week, empty days included.
        assertEquals(7, activity.analysisData.getDailyCaloriesIntake().size());
        // The first entry is 3 March, whose two meals add up to 194.5 + 212 = 406.5.
        assertEquals("406.5", activity.analysisData.getDailyCaloriesIntake().get(0).getDailyEarnedCalories());
    }

    @Test
    public void anUnknownMemberGetsTheRetryMessage() throws Exception {
        AppPreferences.getInstance().putString(AppPreferences.userId, "999");
        DietAnalysisActivity activity = analysis("2025/03/09");
        // No data loads for member 999, so the wait is on the error text rather than on
        // analysisData.
        waitFor(() -> shows(activity.getWindow().getDecorView(), "Unable to load data"));

        assertTrue(shows(activity.getWindow().getDecorView(), "Unable to load data"));
        // A failed load leaves analysisData at null.
        assertNull(activity.analysisData);
    }
}
