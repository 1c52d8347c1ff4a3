/*
 * Opens the home screen for members in different states against the test server. It checks that an
 * active member gets the four tabs and a terms dialog whose acceptance the server keeps, that an
 * expired member is sent to the new-member page, and that an unknown member sees the error page.
 * The server is started once per class, so the state it records, such as terms acceptances,
 * carries over between the activities built within a test.
 */
package com.zaldeto.arccustomerapp.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.newMember.NewMemberActivity;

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

/** Open the app home: the feature/entitlement check gates the tabs, the terms dialog, expiry and errors. */
@RunWith(RobolectricTestRunner.class)
public class AppHomePageTest {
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
    public void clearPreferences() {
        // The preferences are static and shared across tests, so each test starts from an empty
        // store.
        AppPreferences.editor.clear().commit();
    }

    private static void signIn(String userId) {
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, userId);
        AppPreferences.getInstance().putString(AppPreferences.userFirstName, "Asha");
    }

    /**
     * Idles the main looper in 200 ms steps with short real sleeps until the condition holds or
     * the wait runs out. It returns silently on timeout, so callers assert afterwards.
     * SettingsLogoutTest reuses it within the package.
     */
    static void waitFor(BooleanSupplier done, Duration wait) throws InterruptedException {
        long end = System.nanoTime() + wait.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static Dialog termsDialog() {
        // ShadowDialog keeps every dialog ever shown, so only one that is still showing and
        // contains the chkTerm checkbox counts as the terms dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.chkTerm) != null) return dialog;
        }
        return null;
    }

    @Test
    public void activeMemberGetsTheTabsAndAcceptsTheTerms() throws Exception {
        signIn("501");
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();

        // Both the tabs and the terms dialog appear after the server replies, so the test waits
        // for both before checking the menu.
        waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE && termsDialog() != null, WAIT);

        Menu menu = home.bottomNavigation.getMenu();
        assertEquals(View.VISIBLE, home.bottomNavigation.getVisibility());
        assertNotNull(menu.findItem(R.id.home));
        assertNotNull(menu.findItem(R.id.community));
        assertNotNull(menu.findItem(R.id.scanner));
        assertNotNull(menu.findItem(R.id.settings));
        // The home is expected to store the active-membership flag as the string "1"; the expired
        // case stores "0".
        assertEquals("1", AppPreferences.getInstance().getString(AppPreferences.isMembershipActive, ""));

        Dialog terms = termsDialog();
        assertNotNull("the terms dialog", terms);
        ((CheckBox) terms.findViewById(R.id.chkTerm)).setChecked(true);
        terms.findViewById(R.id.lblSubmit).performClick();
        // The acceptance reaches the server asynchronously, so the test waits for the server's
        // record rather than for the UI.
        waitFor(() -> server.state().getAsJsonArray("termsAcceptances").size() > 0, WAIT);

        JsonElement accepted = server.state().getAsJsonArray("termsAcceptances").get(0);
        assertEquals("501", accepted.getAsJsonObject().get("CustomerUserId").getAsString());
        assertEquals("OVERALL", accepted.getAsJsonObject().get("ScreenType").getAsString());
        assertTrue(!terms.isShowing());

        // The server keeps the acceptance: the next opening of the home asks no more.
        AppHomePageActitvity again = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        waitFor(() -> again.bottomNavigation.getVisibility() == View.VISIBLE, WAIT);
        assertEquals(View.VISIBLE, again.bottomNavigation.getVisibility());
        assertEquals(null, termsDialog());
    }

    @Test
    public void expiredMembershipOpensTheNewMemberPage() throws Exception {
        // The assertions show that member 503 is set up on the server as an expired membership.
        signIn("503");
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();

        Intent next = AppHost.runUntilNextScreen(home, WAIT);

        assertNotNull(next);
        assertEquals(NewMemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", AppPreferences.getInstance().getString(AppPreferences.isMembershipActive, ""));
    }

    @Test
    public void unknownMemberSeesTheRetryPage() throws Exception {
        // Member 999 does not exist on the server, so the data request fails and the error layout
        // takes the place of the tabs.
        signIn("999");
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();

        waitFor(() -> home.errorLayout.getVisibility() == View.VISIBLE, WAIT);

        assertEquals(View.VISIBLE, home.errorLayout.getVisibility());
        assertEquals("Failed to load data from server. Please try again.", home.statusDescriptionText.getText().toString());
        assertEquals(View.GONE, home.bottomNavigation.getVisibility());
    }
}
