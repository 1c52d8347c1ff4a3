/*
 * Drives the workout plan screen for a member who has no plan. The empty state and create button
 * must appear, the button opens the days bottom sheet, three days are picked and submitted, and
 * the screen must then list three days while the server holds a plan running Monday, Wednesday and
 * Friday. Before each test, preferences are cleared, member 501 is signed in and the create-plan
 * flag is set directly. dayRow and layout bind the sheet's rows by hand because the test runtime
 * does not lay out the dialog's list.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;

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
import ui.workdays.DaysBottomSheet;

/** With no plan yet, the member creates one for the days they choose, and the screen lists its days. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlanDaysTest {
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
        // Clearing first keeps a stored member or setting left by an earlier test in the same
        // process from leaking into this one.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The home screen's feature check allows creating a plan (CanCReateWoPlan "1").
        AppApplication.canCreateWorkoutPlan = true;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The sheet's row for a day, as its adapter binds it (the dialog's list isn't laid out here). */
    @SuppressWarnings("unchecked")
    static View dayRow(RecyclerView list, int position) {
        // Repeats RecyclerView's own create-then-bind sequence for one position. The returned view
        // is not attached to the list, but clicks on it still reach whatever listeners the adapter
        // set while binding.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void layout(RecyclerView list) {
        // Gives the list a fixed width of 1080 pixels and up to 4000 pixels of height, so it has
        // real dimensions before its rows are bound. A list that has never been measured has zero
        // size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void creatingAPlanForThreeDaysListsThem() throws Exception {
        WorkoutDaysActivity activity = Robolectric.buildActivity(WorkoutDaysActivity.class).setup().get();
        // The empty layout becoming visible shows that the plan lookup returned no plan for this
        // member.
        waitFor(() -> activity.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.createPlanButton.getVisibility());

        activity.createPlanButton.performClick();
        // Runs the posted fragment transaction so the sheet is attached and can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DaysBottomSheet sheet = (DaysBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("DAYS_SHEET");
        assertNotNull(sheet);
        layout(sheet.daysList);
        // Positions 0, 2 and 4 are the days the later assertions expect to be Monday, Wednesday
        // and Friday, so the sheet's list must start at Monday.
        for (int day : new int[]{0, 2, 4}) {
            dayRow(sheet.daysList, day).findViewById(R.id.text).performClick();
        }
        sheet.submitButton.performClick();
        // The adapter may still be unset until the created plan arrives, so it is null-checked
        // before its row count is read.
        waitFor(() -> activity.workoutDaysRecycler.getAdapter() != null && activity.workoutDaysRecycler.getAdapter().getItemCount() == 3);

        assertEquals(3, activity.workoutDaysRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.workoutDaysRecycler.getVisibility());
        // Reads the plan the server stored for member 501, which checks what the app sent as well
        // as what it displays.
        JsonArray days = server.state().getAsJsonObject("customerWorkoutPlans").getAsJsonObject("501").getAsJsonArray("Days");
        assertEquals("Monday", days.get(0).getAsJsonObject().get("DayOfWeek").getAsString());
        assertEquals("Wednesday", days.get(1).getAsJsonObject().get("DayOfWeek").getAsString());
        assertEquals("Friday", days.get(2).getAsJsonObject().get("DayOfWeek").getAsString());
        // Each day trains one body part with its exercises from the catalogue.
        JsonObject monday = days.get(0).getAsJsonObject();
        assertEquals("Chest", monday.get("CustomerWorkoutNames").getAsString());
        assertFalse(monday.getAsJsonArray("Exercises").size() == 0);
    }
}
