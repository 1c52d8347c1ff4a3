/*
 * Drives the calorie calculator as member 501: it types values into the input layouts, chooses
 * rows from the picker sheets, calculates, and saves the result as a goal on a local club server.
 * type and pick are the two ways input reaches the screen, and calculator opens the screen with
 * the extras for calculating and saving. goals narrows the server's calorieGoals to member 501 so
 * a saved goal can be checked. The second test shows the weight check refusing a bad target before
 * any result appears.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.utils.CustomInputLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import backend.ClubServer;

/** The calorie calculator works out the daily target, which is saved as the member's goal. */
@RunWith(RobolectricTestRunner.class)
public class CalorieGoalActivityTest {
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
     * Same polling as the other test classes but with a 15 second limit; it does not assert when
     * time runs out.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * The text goes into the inputField EditText inside the custom layout.
     */
    static void type(CustomInputLayout field, String text) {
        ((EditText) field.findViewById(R.id.inputField)).setText(text);
    }

    /** Taps a field that opens a picker sheet, then the row at the position in the sheet's list. */
    static void pick(CalorieGoalActivity activity, View field, int listId, int position) throws InterruptedException {
        // The sheet opens as a fragment, so the wait searches every fragment for one whose view
        // holds the list id. It then also waits until the row at the position has been bound.
        field.performClick();
        // A one-element array lets the lambda record the found fragment, since a lambda can only
        // capture effectively final locals.
        Fragment[] sheet = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(listId) != null) sheet[0] = f;
            }
            return sheet[0] != null && ((RecyclerView) sheet[0].getView().findViewById(listId)).findViewHolderForAdapterPosition(position) != null;
        });
        RecyclerView list = sheet[0].getView().findViewById(listId);
        // The click goes to the row's container view, not to the row's root.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
        // The sheet is removed at once with commitNow so the next pick cannot find this old sheet;
        // the goal and speed sheets share rvListItem.
        sheet[0].getParentFragmentManager().beginTransaction().remove(sheet[0]).commitNow();
    }

    static CalorieGoalActivity calculator() {
        // DietDaysActivity's "calculate" button opens the screen so.
        Intent intent = new Intent().putExtra("screenType", "calculate").putExtra("saveApiCall", true);
        return Robolectric.buildActivity(CalorieGoalActivity.class, intent).setup().get();
    }

    /** Member 501's calorie goals on the server. */
    static JsonArray goals() {
        // Keeps only rows whose CustomerUserId is 501; an empty array means no goal has been
        // saved.
        JsonArray mine = new JsonArray();
        for (com.google.gson.JsonElement g : server.state().getAsJsonArray("calorieGoals")) {
            if (g.getAsJsonObject().get("CustomerUserId").getAsString().equals("501")) mine.add(g);
        }
        return mine;
    }

    @Test
    public void calculatedWeightLossTargetIsSavedAsTheGoal() throws Exception {
        CalorieGoalActivity activity = calculator();
        type(activity.heightField, "5.6");
        type(activity.weightField, "80");
        type(activity.targetWeightField, "70");
        type(activity.ageField, "30");
        pick(activity, activity.activityField, R.id.list, 0);      // Sedentary, x1.2
        pick(activity, activity.goalField, R.id.rvListItem, 0);    // Weight Loss
        pick(activity, activity.speedField, R.id.rvListItem, 0);   // 1/2 kg a week

        activity.calculateButton.performClick();
        // Male, 66 in, 80 kg, 30 years: (66.5 + 1100 + 838.2 - 203.4) x 1.2 = 2161.56 kcal to keep the weight;
        // 10 kg at 1/2 kg a week is 140 days, 10 kg / 0.4536 x 454 x 7.7 = 77069 kcal, 550.5 kcal a day less.
        assertEquals("1611.07", activity.resultText.getText().toString());
        assertEquals(View.VISIBLE, activity.saveButton.getVisibility());

        activity.saveButton.performClick();
        // Saving both stores the goal and shows an alert, so the wait needs both before the stored
        // fields are read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && goals().size() == 1);

        JsonObject goal = goals().get(0).getAsJsonObject();
        assertEquals("501", goal.get("CustomerUserId").getAsString());
        assertEquals("2", goal.get("GoalId").getAsString());
        assertEquals("1611.07", goal.get("TotalCalorieBudget").getAsString());
        // Numbers are stored as decimal strings, so the typed 70 becomes 70.0 and the
        // half-kilogram speed becomes 0.5.
        assertEquals("70.0", goal.get("TargetWeight").getAsString());
        assertEquals("0.5", goal.get("WeeklyWeightTarget").getAsString());
        assertEquals("Sedentary", goal.get("ActivityLevelTitle").getAsString());
        assertEquals(activity.goalDateText.getText().toString(), goal.get("GoalEndDate").getAsString());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = AppHost.runUntilNextScreen(activity, Duration.ofSeconds(5));
        assertNotNull(next);
        assertEquals(DietDaysActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTargetAboveTheCurrentWeightIsRefusedForWeightLoss() throws Exception {
        // For weight loss, a target of 80 above the current 70 puts an error on the target field
        // and keeps the result layout hidden.
        CalorieGoalActivity activity = calculator();
        type(activity.heightField, "5.6");
        type(activity.weightField, "70");
        type(activity.targetWeightField, "80");
        type(activity.ageField, "30");
        pick(activity, activity.activityField, R.id.list, 0);
        pick(activity, activity.goalField, R.id.rvListItem, 0);

        activity.calculateButton.performClick();

        EditText target = activity.targetWeightField.findViewById(R.id.inputField);
        assertEquals("Your Target weight is greater than current weight", String.valueOf(target.getError()));
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
    }
}
