/*
 * Drives the children's yoga sign-up for member 507. The home sees that no child form is stored
 * and opens AddChildFormActivity. The form posts the child to the local backend, and its
 * confirmation dialog leads on to the subscriptions screen. Resuming the home then loads its
 * sections. A second test leaves the birth date empty and checks that the form is refused with a
 * field error and that nothing is stored.
 */
package com.zaldeto.arccustomerapp.view.dashboard.childyogis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dashboard.callbacks.HomeFragment;
import app.util.AppPreferences;
import backend.ClubServer;

/**
 * The home of a member with a children's yoga membership opens the child form; the child registered is stored,
 * the subscriptions screen opens, and back on the home its sections load.
 */
@RunWith(RobolectricTestRunner.class)
public class AddChildFormActivityTest {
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
        // The home checks this logged-in flag as well as the user id.
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "507");
    }

    /**
     * Polls for up to 15 seconds, advancing the main looper 200 ms and sleeping 50 ms per round.
     * It gives up silently, so a timeout shows up as a failed assertion after it.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Returns the first stored child form of member 507. Returns null when the server has no
     * childYogiForms array yet or when no entry belongs to 507.
     */
    static JsonObject formOf507() {
        JsonElement forms = server.state().get("childYogiForms");
        if (forms == null) return null;
        for (JsonElement f : forms.getAsJsonArray()) {
            if (f.getAsJsonObject().get("CustomerUserId").getAsString().equals("507")) return f.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void homeAsksForTheChildThenLoadsOnceRegistered() throws Exception {
        ActivityController<AppHomePageActitvity> controller = Robolectric.buildActivity(AppHomePageActitvity.class).setup();
        AppHomePageActitvity home = controller.get();
        // homeData being set means the home's data call has returned, which is when the home
        // decides whether to ask for the child form.
        waitFor(() -> home.homeFragment != null && ((HomeFragment) home.homeFragment).homeData != null);
        HomeFragment homeTab = (HomeFragment) home.homeFragment;
        // The home must start the form screen by itself within five seconds.
        Intent toForm = AppHost.runUntilNextScreen(home, Duration.ofSeconds(5));
        assertEquals(AddChildFormActivity.class.getName(), toForm.getComponent().getClassName());
        assertEquals("Please add your child information", ShadowToast.getTextOfLatestToast());
        // The home's content stays hidden while no child is registered.
        assertEquals(View.GONE, homeTab.mainContainer.getVisibility());

        // Built from the intent the home started, so the form receives the same extras.
        AddChildFormActivity activity = Robolectric.buildActivity(AddChildFormActivity.class, toForm).setup().get();
        waitFor(() -> activity.childForm != null);

        activity.firstChildNameField.setText("Anaya");
        activity.firstChildLocationField.setText("Pune");
        // The field holds dd-MM-yyyy text, and the stored value checked below is yyyy-MM-dd:
        // "05-03-2019" becomes "2019-03-05".
        activity.firstChildDobField.setText("05-03-2019"); // as the date picker writes it
        activity.firstFemaleRadio.setChecked(true);
        activity.submitButton.performClick();
        // The dialog appears only after the submit round trip, so the stored form can be read
        // right after it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        JsonObject stored = formOf507();
        assertNotNull(stored);
        assertEquals("Anaya", stored.get("ChildOneName").getAsString());
        assertEquals("2019-03-05", stored.get("ChildOneDOB").getAsString());
        assertEquals("Female", stored.get("ChildOneGender").getAsString());
        // The unused second child is sent as empty strings rather than left out.
        assertEquals("", stored.get("ChildTwoName").getAsString());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = AppHost.runUntilNextScreen(activity, Duration.ofSeconds(5));
        assertNotNull(next);
        assertEquals(UserSubscriptionsActivity.class.getName(), next.getComponent().getClassName());

        // Pausing and resuming makes the home load again, and this time it finds the stored form.
        controller.pause().resume();
        waitFor(() -> homeTab.mainContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, homeTab.mainContainer.getVisibility());
        assertEquals("0", homeTab.totalCheckInText.getText().toString());
        // Null means the home no longer redirects anywhere, since a child is now registered.
        assertNull(AppHost.runUntilNextScreen(home, Duration.ofSeconds(2)));
    }

    @Test
    public void aChildWithoutBirthDateIsRefusedAndNotSent() throws Exception {
        // Launched with no intent extras, unlike the form the home opens.
        AddChildFormActivity activity = Robolectric.buildActivity(AddChildFormActivity.class).setup().get();
        waitFor(() -> activity.childForm != null);
        // Snapshot of the stored form, which may be null if this test runs first, used to prove
        // the refused submit changed nothing.
        JsonObject before = formOf507();

        activity.firstChildNameField.setText("Kabir");
        activity.firstChildLocationField.setText("Pune");
        activity.firstChildDobField.setText("");
        activity.firstFemaleRadio.setChecked(true);
        activity.submitButton.performClick();
        // A fixed two seconds of looper time instead of polling, because success here means
        // nothing happens.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }

        assertEquals("Enter a valid Birth Date", String.valueOf(activity.firstChildDobField.getError()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Comparing string forms treats two nulls, or two equal objects, as unchanged.
        assertEquals(String.valueOf(before), String.valueOf(formOf507()));
    }
}
