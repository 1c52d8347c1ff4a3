/*
 * Checks that the profile edit screen loads the member's record from the local club server, saves
 * edits back, and refuses a birth date under eighteen. Both user id and ogUserId are set to 501
 * before each test. A test waits for profile to load, edits fields, and submits. Success is read
 * from the latest AlertDialog and from the server's members list. A second screen,
 * UserProfileActivity, is also checked for showing the same record once customerProfileDO has
 * arrived.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

/** The member's profile is shown and edited from the server's record, and saved back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {
    /**
     * One server for the class; the saved edits stay for the tests that follow.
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
        // As the sign-in stores the member (saveAuthenticatedUser).
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // Both ids are set to the same member, matching what sign-in leaves behind.
        AppPreferences.getInstance().putString(AppPreferences.ogUserId, "501");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Null if the members list holds no 501.
     */
    static JsonObject member501() {
        for (JsonElement m : server.state().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("CustomerUserId").getAsString().equals("501")) return m.getAsJsonObject();
        }
        return null;
    }

    static ProfileEditActivity openLoaded() throws InterruptedException {
        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        // The fields are filled from the loaded profile, so assertions start only once profile is
        // set.
        waitFor(() -> activity.profile != null);
        return activity;
    }

    @Test
    public void editedProfileIsSavedOnTheServer() throws Exception {
        ProfileEditActivity activity = openLoaded();
        assertEquals("Asha", activity.firstNameEdit.getText().toString());
        // The gender radio shows the stored gender before any edit.
        assertEquals(activity.femaleRadio.getId(), activity.genderRadioGroup.getCheckedRadioButtonId());

        // Dates are typed month/day/year, and the server keeps the same string.
        activity.dobEdit.setText("05/20/1990");
        activity.cityEdit.setText("Pune");
        activity.weightEdit.setText("62");
        activity.submitButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        JsonObject member = member501();
        assertEquals("Pune", member.get("CustomerCity").getAsString());
        assertEquals("05/20/1990", member.get("CustomerDOB").getAsString());
        assertEquals("62", member.get("CustomerWeightKg").getAsString());
        // Gender and email are not edited, so their stored values show that the save sent back the
        // loaded ones.
        assertEquals("female", member.get("CustomerGender").getAsString());
        assertEquals("asha@club.example", member.get("CustomerEmail").getAsString());
        assertEquals("Profile has been updated",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anUnderEighteenBirthDateIsRefusedAndNotSent() throws Exception {
        ProfileEditActivity activity = openLoaded();

        activity.dobEdit.setText("01/01/2015");
        activity.submitButton.performClick();
        // A refused save shows nothing to wait for, so the looper runs a fixed ten turns.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }

        assertEquals("Please enter a valid Birth Date.", String.valueOf(activity.dobEdit.getError()));
        // A missing birth date counts as "", which passes; only the refused date itself must not
        // be stored.
        assertFalse("01/01/2015".equals(member501().has("CustomerDOB") ? member501().get("CustomerDOB").getAsString() : ""));
    }

    @Test
    public void profileScreenShowsTheMemberFromTheServer() throws Exception {
        // A different screen that reads the same member record.
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        waitFor(() -> activity.customerProfileDO != null);

        // The member's full name is shown in upper case.
        assertEquals("ASHA RAO", activity.txtName.getText().toString());
        // This member's record gives "--" in the goal slot.
        assertEquals("--", activity.txtGoalValue.getText().toString());
    }
}
