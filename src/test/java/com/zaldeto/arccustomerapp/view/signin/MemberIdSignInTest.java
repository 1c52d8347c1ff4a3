/*
 * Robolectric tests of signing in with a member id and password, run against one ClubServer that
 * AppHost starts before the first test and stops after the last. Every test begins with the stored
 * preferences cleared, so no member is signed in. The first test checks that ArcSignIn forwards to
 * MemberIdSignInActivity when the club's login type is MEMBER_ID_LOGIN. The second signs in with
 * the right password and expects the home screen and a stored userId. The third uses a wrong
 * password on SlidersSignInActivity and waits for the error alert.
 */
package com.zaldeto.arccustomerapp.view.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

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
import app.util.FitnessCenterConfig;
import backend.ClubServer;

/** Sign in with member id and password, on the screen the club's login type chooses. */
@RunWith(RobolectricTestRunner.class)
public class MemberIdSignInTest {
    /**
     * The limit, in wall-clock time, for each wait on the server's answer:
     * AppHost.runUntilNextScreen and the alert polling loop below.
     */
    private static final Duration WAIT = Duration.ofSeconds(20);
    /**
     * Static so that one server serves every test in the class; it is assigned in startServer and
     * handed back to AppHost in stopServer.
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
    public void noMemberStored() {
        // commit() writes synchronously, so the cleared state is in place before the test body
        // runs; the last test's empty-userId assertion depends on it.
        AppPreferences.editor.clear().commit();
    }

    @Test
    public void memberIdClubSendsSignInToTheMemberIdScreen() {
        // This is set on the FitnessCenterConfig singleton before the activity is built, because
        // the assertion below reads the started activity right after setup() with no looper
        // idling, so the choice is made while setup() runs the lifecycle.
        FitnessCenterConfig.getInstance().setFcLoginType("MEMBER_ID_LOGIN");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArcSignIn.class).putExtra("isSignIn", true);
        ArcSignIn signIn = Robolectric.buildActivity(ArcSignIn.class, intent).setup().get();

        // getNextStartedActivity removes and returns the first intent the activity started.
        assertEquals(MemberIdSignInActivity.class.getName(),
                shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberSignsInWithIdAndPasswordAndReachesHome() throws Exception {
        MemberIdSignInActivity signIn = Robolectric.buildActivity(MemberIdSignInActivity.class).setup().get();
        signIn.userIdInput.setText("NV0501");
        signIn.passwordInput.setText("asha@2024");
        signIn.signInButton.performClick();

        // A null result fails the assertNotNull below before the component is read.
        Intent next = AppHost.runUntilNextScreen(signIn, WAIT);

        assertNotNull(next);
        assertEquals(AppHomePageActitvity.class.getName(), next.getComponent().getClassName());
        // The expected stored id is "501", not the typed "NV0501", so this checks that the value
        // stored is not just the raw input.
        assertEquals("501", AppPreferences.getInstance().getString(AppPreferences.userId, ""));
    }

    @Test
    public void wrongPasswordOnTheSliderScreenIsReported() throws Exception {
        // This opens the slider screen directly with its extras, not through ArcSignIn.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlidersSignInActivity.class)
                .putExtra("Type", "SLIDER_MEMBER_ID_LOGIN").putExtra("makeOfferCall", false);
        SlidersSignInActivity signIn = Robolectric.buildActivity(SlidersSignInActivity.class, intent).setup().get();
        // This advances the paused main looper by one second so that work posted during startup
        // runs before the fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        signIn.userIdInput.setText("NV0501");
        signIn.passwordInput.setText("not-her-password");
        signIn.signInButton.performClick();

        AlertDialog alert = null;
        // The loop stops once a showing alert is found or WAIT has passed. Each round runs 200 ms
        // of looper time for posted callbacks, then sleeps 50 ms of real time so other threads can
        // make progress.
        long end = System.nanoTime() + WAIT.toNanos();
        while (alert == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Both checks are needed because the latest dialog may be of another type or may
            // already be dismissed.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                alert = (AlertDialog) ShadowDialog.getLatestDialog();
            }
            Thread.sleep(50);
        }
        assertNotNull(alert);
        assertEquals("Wrong password or user id", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Because preferences were cleared in @Before, an empty result means the failed sign-in
        // stored no userId.
        assertEquals("", AppPreferences.getInstance().getString(AppPreferences.userId, ""));
    }
}
