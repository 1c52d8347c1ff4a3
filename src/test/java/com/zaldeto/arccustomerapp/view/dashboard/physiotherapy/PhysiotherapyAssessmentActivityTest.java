/*
 * Drives the physiotherapy assessment screen under Robolectric against a local club server, then
 * reads the server's stored state to check what was sent. Each test signs a member in by resetting
 * preferences. It then opens the screen with openFilled, which waits for the form load and fills
 * every field and the four encoded photos, and clicks submit. Because the request finishes off the
 * main thread, waitFor advances the main looper and sleeps until a condition holds or 15 seconds
 * pass. formOf505 finds member 505's stored form so assertions can compare it with the screen's
 * input.
 */
package com.zaldeto.arccustomerapp.view.dashboard.physiotherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

/** The physiotherapy assessment with its four photos is submitted and stored for the member. */
@RunWith(RobolectricTestRunner.class)
public class PhysiotherapyAssessmentActivityTest {
    /** A cropped photo as the screen encodes it (Base64 of JPEG bytes). */
    private static final String PHOTO = "/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8U\n";
    /**
     * Started before the first test and stopped after the last; this class never resets its state,
     * so a form stored by one test can still be there in the next.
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
        // Clearing first drops anything a previous test left, so only the user id set next is
        // present.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "505");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 15 seconds from now; waitFor itself never fails, so on a timeout the
        // assertions that follow report the problem.
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            // Idling the paused main looper for 200 ms runs posted callbacks such as delivered
            // responses, and the real sleep gives background threads time to finish their HTTP
            // call.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    static JsonObject formOf505() {
        // physioForms is absent until some form is stored, hence the null return.
        JsonElement forms = server.state().get("physioForms");
        if (forms == null) return null;
        for (JsonElement f : forms.getAsJsonArray()) {
            // The first entry whose CustomerUserId is 505 is returned, so with several forms only
            // the earliest in the array is checked.
            if (f.getAsJsonObject().get("CustomerUserId").getAsString().equals("505")) return f.getAsJsonObject();
        }
        return null;
    }

    static PhysiotherapyAssessmentActivity openFilled(String painGrade) throws InterruptedException {
        PhysiotherapyAssessmentActivity activity = Robolectric.buildActivity(PhysiotherapyAssessmentActivity.class).setup().get();
        // Waits until formDetails is set or 15 seconds pass; the fields are filled afterwards in
        // either case.
        waitFor(() -> activity.formDetails != null);
        activity.complainInput.setText("Pain in the right shoulder when lifting");
        activity.fewDaysRadio.setChecked(true);
        activity.overActivityRadio.setChecked(true);
        activity.painGradeInput.setText(painGrade);
        // The four cropped photos, as the cropper's result leaves them.
        activity.encodedImageOne = PHOTO;
        activity.encodedImageTwo = PHOTO;
        activity.encodedImageThree = PHOTO;
        activity.encodedImageFour = PHOTO;
        // The extension ends up in the stored image URL, which the first test expects to end in
        // ImageFour.jpg.
        activity.imageExtension = ".jpg";
        return activity;
    }

    @Test
    public void assessmentIsStoredWithItsPhotos() throws Exception {
        PhysiotherapyAssessmentActivity activity = openFilled("6");

        activity.submitButton.performClick();
        // The alert appears once the submit response is handled, so waiting for it also waits for
        // the server write.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        JsonObject stored = formOf505();
        assertNotNull(stored);
        assertEquals("FEW_DAYS", stored.get("ProblemDurationValue").getAsString());
        assertEquals("Over activity", stored.get("HowStart").getAsString());
        assertEquals("6", stored.get("PainGrade").getAsString());
        // The expected URL is built from the stored PhysioId, so the check does not depend on
        // which id the server assigned.
        assertEquals("https://club.example/physio/" + stored.get("PhysioId").getAsString() + "/ImageFour.jpg",
                stored.get("ImageFour").getAsString());
        assertEquals("Form updated successfully",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aFormThatFailedToLoadIsStillSent() throws Exception {
        // The form's load fails: the server knows no member 999.
        AppPreferences.getInstance().putString(AppPreferences.userId, "999");
        PhysiotherapyAssessmentActivity activity = openFilled("4");
        // Switching back to 505 after the screen opened means only the submit runs as 505, so the
        // form is stored for 505 even though its load failed.
        AppPreferences.getInstance().putString(AppPreferences.userId, "505");

        activity.submitButton.performClick();
        // Waits for grade 4 specifically, because a form with grade 6 from the first test may
        // already be stored for 505.
        waitFor(() -> formOf505() != null && "4".equals(formOf505().get("PainGrade").getAsString()));

        assertEquals("4", formOf505().get("PainGrade").getAsString());
    }

    @Test
    public void aPainGradeAboveTenIsRefusedAndNotSent() throws Exception {
        // Snapshot of 505's stored form, or null, compared as a string after the click to show
        // nothing changed.
        JsonObject before = formOf505();
        PhysiotherapyAssessmentActivity activity = openFilled("11");

        activity.submitButton.performClick();
        // With nothing sent there is no event to wait for, so the loop gives any request 2 seconds
        // of looper time and about 1 second of real time first.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }

        // String.valueOf turns a missing error into "null", so the assertion fails with a message
        // instead of throwing.
        assertEquals("Enter grade from 0 to 10", String.valueOf(activity.painGradeInput.getError()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(String.valueOf(before), String.valueOf(formOf505()));
    }
}
