/*
 * Walks the choice of what to train across three screens. The home's fitness tab lists activity
 * categories, tapping one starts the body-part screen, picking two body parts shows the start
 * button, and starting opens the exercises screen with the exercises of both parts. Robolectric
 * records each started activity instead of launching it, so the test builds the next screen from
 * the recorded intent itself. Each time, it waits for the server's data to reach the list.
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

import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dashboard.bodypart.BodyPartWiseWorkoutFragment;
import app.dashboard.bodypart.FitnessTabFragment;
import app.util.AppPreferences;
import backend.ClubServer;

/** From the fitness tab, a category and then two body parts are picked, and their exercises are listed. */
@RunWith(RobolectricTestRunner.class)
public class PickWhatToTrainTest {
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

    @Before
    public void signedIn() {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        AppPreferences.getInstance().putString(AppPreferences.userName, "Asha");
    }

    /**
     * Polls for up to 15 seconds, advancing the main looper 200 ms and sleeping 50 ms per round. A
     * timeout returns without error.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Lays out the list at 1080 px wide and up to 4000 px tall so its holders exist, then returns
     * the view with the given id inside the row at position. It throws if that row is not laid
     * out.
     */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void aCategoryAndTwoBodyPartsLeadToTheirExercises() throws Exception {
        MyActivitiesActivity home = Robolectric.buildActivity(MyActivitiesActivity.class).setup().get();
        // The fitness tab is found by the tag the home screen adds it under.
        FitnessTabFragment tab = (FitnessTabFragment) home.getSupportFragmentManager().findFragmentByTag("111");
        waitFor(() -> tab.activitiesRecycler.getAdapter() != null);
        assertEquals(2, tab.activitiesRecycler.getAdapter().getItemCount());
        assertEquals("Weight Training", ((TextView) row(tab.activitiesRecycler, 0, R.id.title)).getText().toString());
        // Clicking the row's container starts the category screen, and Robolectric only records
        // that intent.
        row(tab.activitiesRecycler, 0, R.id.container).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), category.getComponent().getClassName());

        // The screen is built from the recorded intent, so the category chosen above reaches the
        // body-part screen.
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, category).setup().get();
        BodyPartWiseWorkoutFragment fragment = (BodyPartWiseWorkoutFragment) activity.getSupportFragmentManager().findFragmentByTag("111");
        waitFor(() -> fragment.bodyPartRecycler.getAdapter() != null);
        assertEquals(4, fragment.bodyPartRecycler.getAdapter().getItemCount());
        assertEquals("Chest", ((TextView) row(fragment.bodyPartRecycler, 0, R.id.workoutDayNameLabel)).getText().toString());
        // Picking rows 0 and 2 selects two body parts. The list is measured and laid out again
        // before each click.
        row(fragment.bodyPartRecycler, 0, R.id.dayCard).performClick();
        row(fragment.bodyPartRecycler, 2, R.id.dayCard).performClick();
        // The start button is visible once a selection exists.
        assertEquals(View.VISIBLE, fragment.startButton.getVisibility());
        fragment.startButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        // exercisesData becoming non-null marks the end of loading.
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, next).setup().get();
        waitFor(() -> exercises.exercisesData != null);
        List<String> names = new ArrayList<>();
        for (WorkoutDO w : exercises.exercisesData.getWorkouts()) names.add(w.getCustomerWorkoutExercise());
        // Order matters here: both exercises of the first picked part come before the one from the
        // second.
        assertEquals(Arrays.asList("Barbell Bench Press", "Incline Dumbbell Press", "Barbell Back Squat"), names);
    }
}
