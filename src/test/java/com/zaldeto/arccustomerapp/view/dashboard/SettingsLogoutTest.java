/*
 * Signs a member in, opens the home page, switches to the settings tab and logs out through its
 * list row and confirmation dialog. It then checks that sign-in is opened, the home finishes, the
 * member id is wiped and the club name survives. The steps must run in order: the tabs appear only
 * after the server replies, and the settings list has rows only after its fragment is shown and
 * bound.
 */
package com.zaldeto.arccustomerapp.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.settings.SettingsFragment;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import backend.ClubServer;

/** Log out from the My Account tab; the member is forgotten, the club's setup is kept. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {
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

    @Test
    public void logoutForgetsTheMemberKeepsTheClubAndOpensSignIn() throws Exception {
        AppPreferences.editor.clear().commit();
        // The club name is set before logging out so the test can show that logging out keeps it.
        FitnessCenterConfig.getInstance().setFcName("NutriVibes Fitness Club");
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        AppPreferences.getInstance().putString(AppPreferences.userName, "Asha Rao");
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        AppHomePageTest.waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE, WAIT);

        // Selecting the tab shows the settings fragment. Half a second of looper time lets the
        // transaction commit and the list bind its rows.
        home.bottomNavigation.setSelectedItemId(R.id.settings);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SettingsFragment settings = (SettingsFragment) home.settingsFragment;
        View logout = null;
        // Only the rows attached to the list can be scanned, so the Logout row must be among them;
        // the loop keeps the last match.
        for (int i = 0; i < settings.settingsList.getChildCount(); i++) {
            View row = settings.settingsList.getChildAt(i);
            if ("Logout".equals(((TextView) row.findViewById(R.id.txtTitle)).getText().toString())) logout = row;
        }
        assertNotNull("the Logout row", logout);
        // The click goes to the row's container view, which handles the tap and opens the
        // confirmation dialog.
        logout.findViewById(R.id.container).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout work runs from the dialog's button handler and queued main-thread work, so
        // the looper is idled before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();

        assertEquals(ArcSignIn.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSignIn", false));
        assertTrue(home.isFinishing());
        assertEquals("", AppPreferences.getInstance().getString(AppPreferences.userId, ""));
        assertEquals("NutriVibes Fitness Club", FitnessCenterConfig.getInstance().getFcName());
        // Preferences were cleared at the start of this test and this flag was never set, so only
        // the logout path can have set it to true.
        assertTrue(AppPreferences.getInstance().getBoolean(AppPreferences.isWalkThruDone, false));
    }
}
