/*
 * Exercises the add-measurement screen under Robolectric against a local club server, checking the
 * record that reaches the server for member 501. Each test opens the screen with openAdd, picks a
 * unit radio button, fills fields and clicks the add button. waitFor then pumps the main looper
 * until an alert message shows. lastWaistRecord reads the result back. The inch tests check that
 * inch entries arrive as rounded whole centimetres with unit IN, also when the default locale
 * writes decimals with a comma and when a failed submit is retried from the snackbar.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import backend.ClubServer;

/** Body measurements entered on AddMeasurement are stored for the member. */
@RunWith(RobolectricTestRunner.class)
public class AddMeasurementActivityTest {
    /**
     * One server serves every test in the class and its stored measurements are not reset between
     * tests.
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
        // Clearing first removes any user id a previous test left, such as 999.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // waitFor gives up silently after 15 seconds; the next assertion then reports the failure.
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            // Idling the main looper delivers responses posted to it, and the short sleep lets the
            // network thread progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The newest stored measurement of member 501 that has a waist. */
    static JsonObject lastWaistRecord() {
        JsonObject last = null;
        // The whole array is walked and the last match kept, so when earlier tests also stored
        // waists for 501 the newest record wins; records with an empty or missing Waist are
        // skipped.
        for (JsonElement m : server.state().getAsJsonArray("measurements")) {
            JsonObject o = m.getAsJsonObject();
            if (o.get("CustomerUserId").getAsString().equals("501") && o.has("Waist") && !o.get("Waist").getAsString().isEmpty()) last = o;
        }
        return last;
    }

    /** The message of the alert the screen shows last, or "". */
    static String message() {
        // No dialog, or a non-alert one, gives "", which waitFor treats as not done yet.
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) return "";
        TextView view = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return view == null ? "" : view.getText().toString();
    }

    static AddMeasurementActivity openAdd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMeasurementActivity.class)
                .putExtra("mode", "addMeasurement");
        // setup() takes the activity through create, start and resume, so its views accept clicks.
        return Robolectric.buildActivity(AddMeasurementActivity.class, intent).setup().get();
    }

    @Test
    public void addedMeasurementIsStoredForTheMember() throws Exception {
        AddMeasurementActivity add = openAdd();
        // Centimetres are chosen explicitly so no conversion applies and 80 and 95 are expected
        // back unchanged.
        add.findViewById(R.id.rbCm).performClick();
        add.waistField.setText("80");
        add.chestField.setText("95");
        add.findViewById(R.id.btnClientAddMeasurement).performClick();
        waitFor(() -> !message().isEmpty());

        assertEquals("Record added successfully",
                message());
        JsonObject stored = lastWaistRecord();
        assertEquals("80", stored.get("Waist").getAsString());
        assertEquals("95", stored.get("Chest").getAsString());
        assertEquals("CM", stored.get("MeasureUnit").getAsString());
        // The expected RecordDate is the date the screen displays, so the test does not depend on
        // today's date.
        assertEquals(add.measureDateText.getText().toString(), stored.get("RecordDate").getAsString());

    }

    @Test
    public void inchesAreSentAsWholeCentimetres() throws Exception {
        AddMeasurementActivity add = openAdd();
        add.findViewById(R.id.rbInches).performClick();
        add.waistField.setText("30");
        // 11.81 in is how the screen shows a stored 30 cm.
        add.chestField.setText("11.81");
        add.findViewById(R.id.btnClientAddMeasurement).performClick();
        waitFor(() -> !message().isEmpty());

        JsonObject stored = lastWaistRecord();
        assertNotNull(stored);
        // 30 in / 0.3937 = 76.2 cm and 11.81 in = 29.997 cm, rounded.
        assertEquals("76", stored.get("Waist").getAsString());
        assertEquals("30", stored.get("Chest").getAsString());
        // The unit records what the member chose, while the stored values are centimetres.
        assertEquals("IN", stored.get("MeasureUnit").getAsString());
    }

    @Test
    public void inchesShownOnACommaDecimalLocaleAreSentBackAsCentimetres() throws Exception {
        Locale before = Locale.getDefault();
        // This locale writes decimals with a comma, for example 31,5 instead of 31.5, which is the
        // case under test.
        Locale.setDefault(Locale.GERMANY);
        try {
            AddMeasurementActivity add = openAdd();
            add.findViewById(R.id.rbCm).performClick();
            add.waistField.setText("80");
            // Switching to inches after entering 80 cm makes the screen show the inch value; 31.5
            // / 0.3937 = 80.01, which rounds back to 80.
            add.findViewById(R.id.rbInches).performClick();
            add.findViewById(R.id.btnClientAddMeasurement).performClick();
            waitFor(() -> !message().isEmpty());

            // 80 cm shows as 31.5 in, which is sent as 80 cm again.
            assertEquals("80", lastWaistRecord().get("Waist").getAsString());
        } finally {
            // Restored in finally so a failure here does not leave later tests running under the
            // German locale.
            Locale.setDefault(before);
        }
    }

    @Test
    public void aRetriedInchSubmitSendsCentimetres() throws Exception {
        // The first submit fails: the server knows no member 999.
        AppPreferences.getInstance().putString(AppPreferences.userId, "999");
        AddMeasurementActivity add = openAdd();
        add.findViewById(R.id.rbInches).performClick();
        add.waistField.setText("31");
        add.findViewById(R.id.btnClientAddMeasurement).performClick();
        // A failed submit shows a snackbar with an action; once its view exists, the failure has
        // been handled.
        waitFor(() -> add.findViewById(com.google.android.material.R.id.snackbar_action) != null);

        // Signing back in as 501 before the retry lets the resent request be stored under 501.
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The retry must send the centimetre value again, not the inch figure still in the field.
        add.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> !message().isEmpty());

        // 31 in / 0.3937 = 78.7 cm.
        assertEquals("79", lastWaistRecord().get("Waist").getAsString());
    }
}
