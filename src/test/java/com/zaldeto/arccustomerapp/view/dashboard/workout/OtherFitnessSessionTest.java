/*
 * Checks that opening the detail screen of a class category under an open check-in both fills the
 * screen from the server and changes the check-in's category. User 501 is checked in through the
 * app's auto check-in, and the screen is opened with that check-in id and category 2. Once its
 * workout data arrives, the title, next-session card and exercise list are checked, and then the
 * server's check-in record is read back.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.fitness.callback.FitnessCenterService;
import app.util.AppPreferences;
import backend.ClubServer;

/** A class session shows the class's moves and next time, and the check-in is recorded as that class. */
@RunWith(RobolectricTestRunner.class)
public class OtherFitnessSessionTest {
    /**
     * Shared by the class's tests; started once before them and stopped once after.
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
     * Returns the whole record rather than just its id, so the test can read both CheckedInId and
     * CategoryName. The last open check-in of 501 in the array wins, and null means none is open.
     */
    static JsonObject openCheckIn() {
        JsonObject open = null;
        for (JsonElement e : server.state().getAsJsonArray("checkins")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("CustomerUserId").getAsString().equals("501") && c.get("CheckoutTime").getAsString().isEmpty()) open = c;
        }
        return open;
    }

    @Test
    public void aYogaSessionIsRecordedUnderTheCheckIn() throws Exception {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        new FitnessCenterService(RuntimeEnvironment.getApplication()).autoCheckin();
        waitFor(() -> openCheckIn() != null);
        String checkInId = openCheckIn().get("CheckedInId").getAsString();
        AppApplication.currentCheckInId = checkInId;
        AppApplication.isCheckedIn = true;

        // The check-in id passed here names the record the screen is expected to label with the
        // class's category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherFitnessDetailsActivity.class)
                .putExtra("categoryId", "2").putExtra("name", "Yoga").putExtra("image", "").putExtra("checkInID", checkInId);
        OtherFitnessDetailsActivity activity = Robolectric.buildActivity(OtherFitnessDetailsActivity.class, intent).setup().get();
        // The screen's workout field becoming non-null is the sign that its data has loaded.
        waitFor(() -> activity.workout != null);

        assertEquals("Yoga", activity.navBarTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.nextWorkoutCard.getVisibility());
        // The next session's date must start with one of these weekday names followed by a comma,
        // whatever the date itself is, so the check does not depend on today's date.
        assertTrue(activity.nextWorkoutDate.getText().toString().matches("(Tuesday|Thursday|Saturday), .*"));
        assertEquals(2, activity.exercisesList.getAdapter().getItemCount());
        // This is read from the server, not the screen. By the time the workout has loaded, the
        // check-in must already carry the class's category name.
        assertEquals("Yoga", openCheckIn().get("CategoryName").getAsString());
    }
}
