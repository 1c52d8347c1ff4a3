/*
 * Covers account deletion from the new-member page for member 503, whose membership is not active.
 * Whether deletion is offered depends on AppApplication.packageName. With the test application's
 * own package, the reset button must not be both visible and clickable. With the base package
 * name, the button opens a confirmation dialog whose positive button deletes the member on the
 * server, clears the stored user id and restarts at the splash screen. Each test opens the page
 * with the extras the home screen sends.
 */
package com.zaldeto.arccustomerapp.view.newMember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;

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

import app.util.AppPreferences;
import backend.ClubServer;

/** A member without a membership deletes the account from the new-member page (base app only). */
@RunWith(RobolectricTestRunner.class)
public class NewMemberDeleteAccountTest {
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
    public void expiredMemberSignedIn() {
        // packageName is static and the second test overrides it, so it is reset before every
        // test. Otherwise the first test could run with the base package name.
        AppApplication.packageName = RuntimeEnvironment.getApplication().getPackageName();
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "503");
        AppPreferences.getInstance().putString(AppPreferences.ogUserId, "503");
    }

    @Test
    public void thisBrandedBuildOffersNoAccountDeletion() {
        NewMemberActivity page = Robolectric.buildActivity(NewMemberActivity.class, fromHome()).setup().get();

        // Passes if the button is hidden or has no click listener, so either way of withholding
        // deletion satisfies it.
        assertFalse(page.resetAppButton.getVisibility() == View.VISIBLE && page.resetAppButton.hasOnClickListeners());
    }

    @Test
    public void baseAppDeletesTheMembersDataAndRestarts() throws Exception {
        AppApplication.packageName = "com.zaldeto.arccustomerapp";
        NewMemberActivity page = Robolectric.buildActivity(NewMemberActivity.class, fromHome()).setup().get();
        // Advances the main looper by one second so tasks posted while the page starts have run
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.resetAppButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The intent returned is the next screen the page started, and it must not be null. The
        // positive dialog button is clicked first so the deletion runs.
        Intent next = AppHost.runUntilNextScreen(page, Duration.ofSeconds(20));

        assertNotNull(next);
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        for (JsonElement m : server.state().getAsJsonArray("members")) {
            assertFalse("503".equals(m.getAsJsonObject().get("CustomerUserId").getAsString()));
        }
        // The default passed here is "", so an empty result confirms the stored user id is gone.
        assertEquals("", AppPreferences.getInstance().getString(AppPreferences.userId, ""));
    }

    /** What AppHomePageActitvity passes when the membership is not active. */
    private static Intent fromHome() {
        return new Intent(RuntimeEnvironment.getApplication(), NewMemberActivity.class)
                .putExtra("from", "signup").putExtra("isFromSignUp", true).putExtra("showMembershipBtn", true)
                .putExtra("isPersonalized", "0").putExtra("isAccepted", "1");
    }
}
