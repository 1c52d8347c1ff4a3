/*
 * Walks a member through the trainer's plan against a local club server: the days list, one day's
 * meals, logging a planned item through the log sheet, and removing that log again. What each
 * click stored is checked in server.state(). What the screen holds is read from the activities'
 * own models (days, customerDietPlan). Loading, binding and server calls all finish
 * asynchronously, so every step waits with waitFor on the condition it depends on. The server
 * lives for the whole class, and each test starts from cleared preferences with member 501 signed
 * in.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import app.diet.dialog.LogMealItemSheet;
import app.util.AppPreferences;
import backend.ClubServer;

/** The trainer's plan is followed day by day: a day's meal item is logged as planned, then unlogged. */
@RunWith(RobolectricTestRunner.class)
// The meal rows style their titles with the bold font's style, which only the real typeface code reports as BOLD.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DietPlanDaysTest {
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
     * Polls for up to 15 seconds without throwing on timeout. Each round runs 200 ms of
     * main-looper time and sleeps 50 ms so other threads move on.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** Member 501's food log on the server. */
    static JsonArray logs() {
        // Builds a fresh array from the server's current state on every call, so repeated calls
        // inside waitFor see logs as they are added or removed.
        JsonArray mine = new JsonArray();
        for (com.google.gson.JsonElement l : server.state().getAsJsonArray("dietLogs")) {
            if (l.getAsJsonObject().get("CustomerUserId").getAsString().equals("501")) mine.add(l);
        }
        return mine;
    }

    /** The view of the item at the position in the meal at the position, or null while it is not bound. */
    static View boundRow(DietPlanActivity plan, int meal, int item) {
        // Meal rows hold their own RecyclerView of items, so the item holder is looked up in the
        // meal row's rvMealItem list. Either level may not be laid out yet, which gives null.
        RecyclerView.ViewHolder m = plan.dietPlanRecycler.findViewHolderForAdapterPosition(meal);
        RecyclerView.ViewHolder i = m == null ? null
                : ((RecyclerView) m.itemView.findViewById(R.id.rvMealItem)).findViewHolderForAdapterPosition(item);
        return i == null ? null : i.itemView;
    }

    static View itemRow(DietPlanActivity plan, int meal, int item) throws InterruptedException {
        // The lambda does not keep the view it found, so the view is looked up again once the wait
        // ends. The result is null if it never bound within 15 seconds.
        waitFor(() -> boundRow(plan, meal, item) != null);
        return boundRow(plan, meal, item);
    }

    static CustomerDietPlanDO.DietPlanDO.MealItem oats(DietPlanActivity plan) {
        // Reads the activity's current model each time, so record id changes made by logging or
        // unlogging are visible through it.
        return plan.customerDietPlan.getDietPlanList().get(0).getMealItems().get(0);
    }

    @Test
    public void aPlanDayOpensAndItsItemIsLoggedAsPlannedThenUnlogged() throws Exception {
        Intent home = new Intent().putExtra("screen", "home");
        DietDaysActivity daysScreen = Robolectric.buildActivity(DietDaysActivity.class, home).setup().get();
        // Waiting for the first holder as well as the two days ensures the card clicked next is
        // bound.
        waitFor(() -> daysScreen.days.size() == 2 && daysScreen.dietRecycler.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Balanced fat loss", daysScreen.planNameText.getText().toString());
        // Day 1: 50 g oats 194.5 + 200 ml milk 116 + a bowl of dal 212 + 100 g paneer 265; day 2: 250 + 397.5.
        assertEquals("Plan total: 1435 kcal", daysScreen.totalCaloriesText.getText().toString());

        // Opening day one must start DietPlanActivity with that day's id, 11, in dayId.
        daysScreen.dietRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dayCard).performClick();
        Intent day = AppHost.runUntilNextScreen(daysScreen, Duration.ofSeconds(5));
        assertNotNull(day);
        assertEquals(DietPlanActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("11", day.getStringExtra("dayId"));

        // The captured intent is handed to a new activity by hand.
        DietPlanActivity plan = Robolectric.buildActivity(DietPlanActivity.class, day).setup().get();
        waitFor(() -> plan.customerDietPlan != null);
        assertEquals("Breakfast", plan.customerDietPlan.getDietPlanList().get(0).getMealName());
        // 194.5 is the plan's calorie figure for the first Breakfast item, 50 g oats.
        assertEquals("194.5", oats(plan).getCalories());

        // The log icon opens LogMealItemSheet. The one-element array lets the lambda hand the
        // found sheet out, and a sheet counts only once its view exists.
        itemRow(plan, 0, 0).findViewById(R.id.logImg).performClick();
        LogMealItemSheet[] sheet = new LogMealItemSheet[1];
        waitFor(() -> {
            for (Fragment f : plan.getSupportFragmentManager().getFragments()) {
                if (f instanceof LogMealItemSheet && f.getView() != null) sheet[0] = (LogMealItemSheet) f;
            }
            return sheet[0] != null;
        });
        // The sheet is prefilled with the planned 50, so submitting logs the item exactly as
        // planned.
        assertEquals("50", sheet[0].quantityEdit.getText().toString());
        sheet[0].submitButton.performClick();

        // Two things are awaited: the log on the server, and the record id written back into the
        // plan's item, which the later unlog depends on.
        waitFor(() -> logs().size() == 1 && !oats(plan).getRecordId().isEmpty());
        JsonObject log = logs().get(0).getAsJsonObject();
        assertEquals("21", log.get("MealId").getAsString());
        assertEquals("31", log.get("ItemId").getAsString());
        assertEquals("194.5", log.get("Calories").getAsString());
        assertEquals("grams", log.get("QuantityUnits").getAsString());
        // A plan day is logged against today.
        assertEquals(LocalDate.now().toString(), log.get("RecordDate").getAsString());
        // The item keeps the server's RecordId, which ties the row to this log.
        assertEquals(log.get("RecordId").getAsString(), oats(plan).getRecordId());

        // A fresh calendar loads the logged days, so a mark on today shows the new log was stored
        // under today's date.
        DietCalendarActivity calendar = Robolectric.buildActivity(DietCalendarActivity.class).setup().get();
        waitFor(() -> !calendar.loggedDays.isEmpty());
        LocalDate today = LocalDate.now();
        assertTrue(calendar.loggedDays.contains(CalendarDay.from(today.getYear(), today.getMonthValue(), today.getDayOfMonth())));

        // The delete icon shows once the row has rebound as logged. Both the bound row and the
        // icon's visibility are awaited before the click.
        waitFor(() -> boundRow(plan, 0, 0) != null
                && boundRow(plan, 0, 0).findViewById(R.id.logDeleteImg).getVisibility() == View.VISIBLE);
        itemRow(plan, 0, 0).findViewById(R.id.logDeleteImg).performClick();
        // Unlogging must remove the server log and clear the item's record id back to an empty
        // string.
        waitFor(() -> logs().size() == 0 && oats(plan).getRecordId().isEmpty());
        assertEquals(0, logs().size());
        assertEquals("", oats(plan).getRecordId());
    }

    @Test
    public void aMemberWithoutAPlanIsOfferedAGoalOrAPlan() throws Exception {
        // Member 506 has a calorie goal but no trainer's plan.
        AppPreferences.getInstance().putString(AppPreferences.userId, "506");
        DietDaysActivity daysScreen = Robolectric.buildActivity(DietDaysActivity.class, new Intent().putExtra("screen", "home")).setup().get();
        // The empty layout appears once the load finds no plan, and the list is hidden.
        waitFor(() -> daysScreen.emptyLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, daysScreen.emptyLayout.getVisibility());
        assertEquals(View.GONE, daysScreen.dietRecycler.getVisibility());
        assertTrue(daysScreen.emptyText.getText().toString().startsWith("No diet plan available"));
    }
}
