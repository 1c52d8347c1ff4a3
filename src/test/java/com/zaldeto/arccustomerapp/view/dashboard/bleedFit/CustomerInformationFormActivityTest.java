/*
 * Opens the customer information form for a member and fills it through its real dialogs. It
 * checks what the server stores and what a reopened form shows, then checks that a form without a
 * birth date is never sent. Each open sets the member id first and waits until the member's first
 * name has loaded, so every edit lands on a form that has already been filled from the server.
 */
package com.zaldeto.arccustomerapp.view.dashboard.bleedFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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

/** A first customer information form, some questions left open, is saved and shown again; no birth date is refused. */
@RunWith(RobolectricTestRunner.class)
public class CustomerInformationFormActivityTest {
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
        // Only clears the shared preferences; open sets the member id for each test.
        AppPreferences.editor.clear().commit();
    }

    /**
     * Polls like the other test helpers, with a fixed 15-second limit, and returns silently on
     * timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Returns null both before the server has any form list and when no form matches the member.
     * Member ids are compared as strings.
     */
    static JsonObject storedFor(String member) {
        JsonElement forms = server.state().get("customerInfoForms");
        if (forms == null) return null;
        for (JsonElement f : forms.getAsJsonArray()) {
            if (f.getAsJsonObject().get("CustomerUserId").getAsString().equals(member)) return f.getAsJsonObject();
        }
        return null;
    }

    /**
     * The first name appearing is the sign that the member's data has loaded, which must happen
     * before fields are edited or read.
     */
    static CustomerInformationFormActivity open(String member, String firstName) throws InterruptedException {
        AppPreferences.getInstance().putString(AppPreferences.userId, member);
        CustomerInformationFormActivity activity = Robolectric.buildActivity(CustomerInformationFormActivity.class).setup().get();
        waitFor(() -> activity.firstNameInput.getValue().equals(firstName));
        return activity;
    }

    @Test
    public void firstFormWithOpenQuestionsIsSavedAndShownOnReopening() throws Exception {
        CustomerInformationFormActivity activity = open("501", "Asha");
        activity.waistInput.inputField.setText("30");
        activity.dobInputLayout.inputTxt.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March, which is why the stored date has
        // 03 as its month.
        picker.updateDate(1990, 2, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In each question's choice list, item 0 is stored as "Yes" and item 1 as "No", as the
        // assertions on the two answers show.
        for (int i : new int[]{1, 8}) { // heart condition and smoking; the other questions stay unanswered
            activity.answerInputs.get(i).inputTxt.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i == 8 ? 0 : 1, 0);
        }
        activity.submitButton.performClick();
        // Waits for both the stored form and the confirmation dialog, so the dialog's message can
        // be checked afterwards.
        waitFor(() -> storedFor("501") != null && ShadowDialog.getLatestDialog().isShowing());

        JsonObject stored = storedFor("501");
        assertEquals("25/03/1990", stored.get("CustomerDOB").getAsString());
        assertEquals("30", stored.get("CustomerWaist").getAsString());
        assertEquals("Yes", stored.get("Smoking").getAsString());
        assertEquals("No", stored.get("HeartCondition").getAsString());
        // A question left unanswered is stored as an empty string, not left out.
        assertEquals("", stored.get("PhysicalActivityPain").getAsString());
        assertEquals("Your information has been saved",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        CustomerInformationFormActivity reopened = open("501", "Asha");
        // Reopening loads asynchronously, so the test waits until the date label is filled before
        // comparing fields.
        waitFor(() -> !reopened.dobInputLayout.getLabelValue().isEmpty());
        assertEquals("25/03/1990", reopened.dobInputLayout.getLabelValue());
        assertEquals("30", reopened.waistInput.getValue());
        assertEquals("Yes", reopened.answerInputs.get(8).getLabelValue());
        assertEquals("No", reopened.answerInputs.get(1).getLabelValue());
        assertEquals("", reopened.answerInputs.get(2).getLabelValue());
    }

    @Test
    public void noBirthDateIsRefusedAndNotSent() throws Exception {
        CustomerInformationFormActivity activity = open("505", "Ravi");
        activity.submitButton.performClick();
        // The test waits for something not to happen, so no condition can end the wait early. Ten
        // rounds of 200 ms of looper time plus a short sleep give any request time to reach the
        // server.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }

        // String.valueOf turns a missing error into "null", so the comparison fails cleanly
        // instead of throwing.
        assertEquals("Select your date of birth", String.valueOf(activity.dobInputLayout.inputField.getError()));
        assertNull(storedFor("505"));
    }
}
