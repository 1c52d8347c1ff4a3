/*
 * Covers adopting a trainer's workout plan for member 501. chooseDays opens the plans list, taps
 * the first plan, finds the days sheet and ticks the given weekdays before submitting. The tests
 * then read the server state. Choosing three days assigns the plan's days in weekday order.
 * Choosing two is refused with a toast and leaves the server's plans unchanged.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import backend.ClubServer;
import ui.workdays.DaysBottomSheet;

/** The trainer's plans are listed; adopting one puts its days on the weekdays chosen. */
@RunWith(RobolectricTestRunner.class)
public class AdoptTrainerPlanTest {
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
    }

    /**
     * At most 15 seconds of 200 ms looper advances and 50 ms sleeps. It returns without failing,
     * so the asserts that follow catch a timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** A list's row as its adapter binds it (the lists in the dialog and the pager aren't laid out here). */
    @SuppressWarnings("unchecked")
    static View dayRow(RecyclerView list, int position) {
        // The unchecked cast lets the created holder be passed back to bindViewHolder. The row is
        // built outside the list, so a click on it reaches only what bindViewHolder set on it.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /** Opens the trainer's plans, taps the first and ticks the given weekdays (0 = Monday) in the days sheet. */
    static PlansActivity chooseDays(int... days) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlansActivity.class).putExtra("Type", "WORKOUT_PLANS");
        PlansActivity activity = Robolectric.buildActivity(PlansActivity.class, intent).setup().get();
        waitFor(() -> activity.plansList.getAdapter() != null);
        View row = dayRow(activity.plansList, 0);
        assertEquals("Strength Foundations", ((TextView) row.findViewById(R.id.titleTxt)).getText().toString());

        row.findViewById(R.id.container).performClick();
        // Idling runs the transaction that shows the days sheet, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DaysBottomSheet sheet = (DaysBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("DAYS_SHEET");
        assertNotNull(sheet);
        layout(sheet.daysList);
        for (int day : days) {
            dayRow(sheet.daysList, day).findViewById(R.id.text).performClick();
        }
        sheet.submitButton.performClick();
        return activity;
    }

    @Test
    public void adoptingAPlanAssignsItsDaysToTheChosenWeekdays() throws Exception {
        // With 0 as Monday, 1, 3 and 5 are Tuesday, Thursday and Saturday, so the plan's second
        // day should land on Thursday.
        chooseDays(1, 3, 5);
        // Waits only for member 501 to have some plan entry on the server; its contents are
        // checked next.
        waitFor(() -> server.state().getAsJsonObject("customerWorkoutPlans").has("501"));

        JsonObject plan = server.state().getAsJsonObject("customerWorkoutPlans").getAsJsonObject("501");
        assertEquals("701", plan.get("WorkoutPlanId").getAsString());
        JsonObject thursday = plan.getAsJsonArray("Days").get(1).getAsJsonObject();
        assertEquals("Thursday", thursday.get("DayOfWeek").getAsString());
        assertEquals("Back", thursday.get("CustomerWorkoutNames").getAsString());
        assertEquals(2, thursday.getAsJsonArray("Exercises").size());
    }

    @Test
    public void tooFewDaysForThePlanIsRefused() throws Exception {
        JsonObject before = server.state().getAsJsonObject("customerWorkoutPlans");
        // Monday and Wednesday only: two days, where this plan asks for three.
        chooseDays(0, 2);
        // ShadowToast returns the latest toast's text, which is null until a toast is shown.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Please select 3 workout days", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.state().getAsJsonObject("customerWorkoutPlans"));
    }
}
