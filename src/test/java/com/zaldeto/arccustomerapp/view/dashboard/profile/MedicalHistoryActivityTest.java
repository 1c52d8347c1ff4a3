/*
 * Checks that ticked medical history points and a note are sent to the local club server and
 * confirmed, and that an empty form is not sent at all. Each test opens the screen and waits for
 * the pointer list's adapter. Rows are tapped by binding a fresh view holder per position. The
 * stored record is then looked up by member id in the server's medicalHistories list. Member 501
 * is the default user; the empty case switches to 505, who has nothing stored, so no rows start
 * out ticked.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;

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

/** The member ticks medical history points, adds a note and submits; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class MedicalHistoryActivityTest {
    /**
     * One server for the whole class; a history stored for 501 stays for later tests.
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
    }

    /**
     * Polls for up to 15 seconds, running the main looper 200 ms and sleeping 50 ms each turn.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** Lets the looper and any request run for about two seconds. */
    static void settle() throws InterruptedException {
        // Ten turns of 200 ms of looper time and 100 ms of real sleep each.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    static JsonObject storedFor(String member) {
        // The first record for the member is returned, or null when nothing has been stored for
        // that member.
        for (var e : server.state().getAsJsonArray("medicalHistories")) {
            if (e.getAsJsonObject().get("CustomerUserId").getAsString().equals(member)) return e.getAsJsonObject();
        }
        return null;
    }

    static MedicalHistoryActivity openWithPoints() throws InterruptedException {
        MedicalHistoryActivity activity = Robolectric.buildActivity(MedicalHistoryActivity.class).setup().get();
        // Waiting for the adapter means the list of points has arrived before any row is tapped.
        waitFor(() -> activity.pointerRecycler.getAdapter() != null);
        return activity;
    }

    /** Taps the row at this position, as the list shows it. */
    static void tapRow(MedicalHistoryActivity activity, int position) {
        RecyclerView.Adapter adapter = activity.pointerRecycler.getAdapter();
        // Rather than laying out the list, a view holder is created and bound for this position,
        // so the click runs the adapter's handler for that row as a tap would.
        RecyclerView.ViewHolder row = adapter.createViewHolder(activity.pointerRecycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(R.id.container).performClick();
    }

    @Test
    public void tickedPointsAndNoteAreStoredAndConfirmed() throws Exception {
        MedicalHistoryActivity activity = openWithPoints();

        tapRow(activity, 0);
        tapRow(activity, 2);
        activity.notesInput.setText("Knee surgery in 2019");
        activity.submitButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        JsonObject stored = storedFor("501");
        // Rows 0 and 2 carry ids 1 and 3, sent together as one comma-joined string.
        assertEquals("1,3", stored.get("MedicalId").getAsString());
        assertEquals("Knee surgery in 2019", stored.get("Note").getAsString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Your medical history has been saved.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void nothingTickedAndNoNoteIsNotSent() throws Exception {
        // A member with no medical history stored yet (nothing preselected).
        AppPreferences.getInstance().putString(AppPreferences.userId, "505");
        // The user id was switched after the @Before method and before the screen opens, so the
        // screen loads as 505.
        MedicalHistoryActivity activity = openWithPoints();

        activity.submitButton.performClick();
        // A skipped send shows nothing to wait for, so a fixed settle stands in for waitFor.
        settle();

        // Nothing must be stored for 505, and no confirmation dialog may appear.
        assertNull(storedFor("505"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
