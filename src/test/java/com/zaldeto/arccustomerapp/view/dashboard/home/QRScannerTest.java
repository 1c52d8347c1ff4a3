/*
 * Drives the QR scanner screen against a local club server. Each test signs a member in, feeds a
 * code straight to the scanner's decoder, and waits for the screen it starts. The entry code opens
 * a check-in and leads to MyActivities, and a zone code leads to that body part's exercises
 * carrying the open check-in's id. An unknown code, or a member whose membership has expired,
 * starts nothing and leaves no open check-in. Results are read from the server's checkins list,
 * shared for the class's lifetime.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import backend.ClubServer;

/** Scanning the gym's QR code checks the member in (scan-qr-code/), and the code decides the next screen. */
@RunWith(RobolectricTestRunner.class)
public class QRScannerTest {
    /**
     * Used where a screen is expected; the negative tests pass 3 s instead, so they don't spend
     * the full limit waiting for nothing.
     */
    private static final Duration WAIT = Duration.ofSeconds(20);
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
    public void signInWithCamera() {
        // Every test starts signed in as 501 with the camera allowed; tests for other members
        // overwrite the id before opening the scanner.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Polls until done or wait runs out, stepping the main looper 200 ms and sleeping 50 ms per
     * round; a timeout returns silently.
     */
    private static void waitFor(BooleanSupplier done, Duration wait) throws InterruptedException {
        long end = System.nanoTime() + wait.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Opens the scanner with the "from" extra set to Home, as when scanning from the home screen.
     */
    private static QRScanner openScanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRScanner.class);
        intent.putExtra("from", "Home");
        return Robolectric.buildActivity(QRScanner.class, intent).setup().get();
    }

    /**
     * Returns the member's first check-in whose CheckoutTime is empty, meaning it is still open. A
     * member with none, or with only closed ones, gives null.
     */
    private static JsonObject openCheckin(String member) {
        for (JsonElement c : server.state().getAsJsonArray("checkins")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("CustomerUserId").getAsString().equals(member) && o.get("CheckoutTime").getAsString().isEmpty()) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void scanningTheEntryCodeChecksInAndOpensMyActivities() throws Exception {
        QRScanner scanner = openScanner();

        // The entry code must be accepted by the decoder and must lead to MyActivitiesActivity.
        assertTrue(scanner.codeScanner.decode("NV-CLUB-ENTRY"));
        Intent next = AppHost.runUntilNextScreen(scanner, WAIT);

        assertNotNull(next);
        assertEquals(MyActivitiesActivity.class.getName(), next.getComponent().getClassName());
        JsonObject checkin = openCheckin("501");
        assertNotNull("an open check-in kept by the server", checkin);
        // The check-in the server keeps must be marked with QR as its source.
        assertEquals("QR", checkin.get("Source").getAsString());
    }

    @Test
    public void scanningAZoneCodeOpensThatBodyPartsExercises() throws Exception {
        QRScanner scanner = openScanner();

        scanner.codeScanner.decode("NV-ZONE-CHEST");
        Intent next = AppHost.runUntilNextScreen(scanner, WAIT);

        assertNotNull(next);
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        // The title comes from the zone in the code, and the check-in id passed on must equal the
        // member's open check-in on the server.
        assertEquals("Chest", next.getStringExtra("title"));
        assertEquals(openCheckin("501").get("CheckedInId").getAsString(), next.getStringExtra("checkInID"));
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, next).setup().get();
        // The exercises load after setup, so the first workout is read only once exercisesData is
        // set.
        waitFor(() -> exercises.exercisesData != null, WAIT);
        assertEquals("Barbell Bench Press", exercises.exercisesData.getWorkouts().get(0).getCustomerWorkoutExercise());
    }

    @Test
    public void anUnknownCodeChecksNobodyIn() throws Exception {
        // Member 502 is used so that no check-in left open for 501 can satisfy or spoil the null
        // check below.
        AppPreferences.getInstance().putString(AppPreferences.userId, "502");
        QRScanner scanner = openScanner();

        scanner.codeScanner.decode("SOMEONE-ELSES-QR");
        // No screen is expected, so a short wait is enough; null means nothing was started in that
        // time.
        Intent next = AppHost.runUntilNextScreen(scanner, Duration.ofSeconds(3));

        assertNull(next);
        // The scanner stays open for another try.
        assertFalse(scanner.isFinishing());
        assertNull(openCheckin("502"));
    }

    @Test
    public void anExpiredMembershipCannotCheckIn() throws Exception {
        // Member 503 scans the valid entry code, so only that member's membership state can keep
        // the check-in out.
        AppPreferences.getInstance().putString(AppPreferences.userId, "503");
        QRScanner scanner = openScanner();

        scanner.codeScanner.decode("NV-CLUB-ENTRY");
        Intent next = AppHost.runUntilNextScreen(scanner, Duration.ofSeconds(3));

        assertNull(next);
        assertNull(openCheckin("503"));
    }
}
