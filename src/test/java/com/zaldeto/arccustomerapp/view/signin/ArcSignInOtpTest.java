/*
 * Exercises phone sign-in through SMS verification in three cases. A registered number reaches the
 * home screen with the member's details stored. An unregistered number is offered registration,
 * which reopens ArcSignIn in sign-up mode. A wrong code leaves the member signed out with an error
 * on the code field. FirebaseAuth here exposes the code it sent through getSentCode, which
 * enterSentCode reads, optionally alters and types in. Preferences are cleared before each test so
 * every case starts signed out, and the club server is shared by the class.
 */
package com.zaldeto.arccustomerapp.view.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.AppPreferences;
import backend.ClubServer;

/** Sign in with the mobile number, the SMS code (Firebase phone auth) and the club's customer-login/. */
@RunWith(RobolectricTestRunner.class)
public class ArcSignInOtpTest {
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
    public void noMemberStored() {
        AppPreferences.editor.clear().commit();
    }

    @Test
    public void memberSignsInWithTheSmsCodeAndReachesHome() throws Exception {
        // The first test starts from the slider screen to capture the intent it really builds. The
        // other tests use otpIntent, which repeats that intent's extras.
        ActivityController<SlidersSignInActivity> sliders = Robolectric.buildActivity(SlidersSignInActivity.class).setup();
        sliders.get().countryCodeInput.setText("+91");
        sliders.get().phoneNumberInput.setText("9000000501");
        // The phone sign-in shows the phone fields and hides the member-id ones.
        assertTrue(sliders.get().phoneNumberInput.isShown());
        assertFalse(sliders.get().userIdInput.isShown());
        sliders.get().signInButton.performClick();
        // Takes the intent that the sign-in button started. Pausing and stopping the slider screen
        // afterwards mirrors it going to the background before ArcSignIn is created.
        Intent otp = shadowOf(sliders.get()).getNextStartedActivity();
        sliders.pause().stop();
        ArcSignIn signIn = Robolectric.buildActivity(ArcSignIn.class, otp).setup().get();

        // A shift of 0 types the code exactly as it was sent.
        enterSentCode(signIn, 0);
        Intent next = AppHost.runUntilNextScreen(signIn, WAIT);

        assertNotNull(next);
        assertEquals(AppHomePageActitvity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", AppPreferences.getInstance().getString(AppPreferences.userId, ""));
        assertEquals("Asha Rao", AppPreferences.getInstance().getString(AppPreferences.userName, ""));
        assertEquals("1", AppPreferences.getInstance().getString(AppPreferences.isMembershipActive, ""));
    }

    @Test
    public void unregisteredNumberIsOfferedRegistration() throws Exception {
        ArcSignIn signIn = Robolectric.buildActivity(ArcSignIn.class, otpIntent("9111111111")).setup().get();

        enterSentCode(signIn, 0);
        AlertDialog dialog = null;
        long end = System.nanoTime() + WAIT.toNanos();
        // The dialog must be showing, not only created, so a dialog that was created and then
        // dismissed cannot end the wait.
        while (dialog == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            }
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must start ArcSignIn again in sign-up mode, with the phone number
        // carried over as "number".
        Intent next = shadowOf(signIn).getNextStartedActivity();

        assertEquals(ArcSignIn.class.getName(), next.getComponent().getClassName());
        // The default is true, so a missing extra fails this check instead of passing.
        assertFalse(next.getBooleanExtra("isSignIn", true));
        assertEquals("9111111111", next.getStringExtra("number"));
        assertEquals("", AppPreferences.getInstance().getString(AppPreferences.userId, ""));
    }

    @Test
    public void wrongSmsCodeIsRefusedWithoutSigningIn() throws Exception {
        ArcSignIn signIn = Robolectric.buildActivity(ArcSignIn.class, otpIntent("9000000501")).setup().get();

        enterSentCode(signIn, 1);
        // Uses a short 2-second window. A wrong code must never move on, so the test only confirms
        // that no screen starts within it.
        Intent next = AppHost.runUntilNextScreen(signIn, Duration.ofSeconds(2));

        assertNull(next);
        assertEquals("Invalid code.", String.valueOf(signIn.authCodeEditText.getError()));
        assertEquals("", AppPreferences.getInstance().getString(AppPreferences.userId, ""));
    }

    /** What SlidersSignInActivity passes for a phone sign-in. */
    private static Intent otpIntent(String phone) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ArcSignIn.class)
                .putExtra("isSignIn", true).putExtra("isOtpFlow", true)
                .putExtra("phone", phone).putExtra("countryCode", "+91");
    }

    /** Waits for the SMS, opens manual entry and types the code received, each digit raised by {@code shift}. */
    static void enterSentCode(ArcSignIn signIn, int shift) throws InterruptedException {
        long end = System.nanoTime() + WAIT.toNanos();
        // verificationId is filled in once the verification request has been answered, and the
        // sent code can only be looked up with it.
        while (signIn.verificationId == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        String code = FirebaseAuth.getInstance().getSentCode(signIn.verificationId);
        StringBuilder typed = new StringBuilder();
        // Adds shift to each digit modulo 10. For example, 123456 with shift 1 becomes 234567, and
        // a 9 wraps to 0. Any shift from 1 to 9 therefore changes every digit and produces a wrong
        // code.
        for (char c : code.toCharArray()) typed.append((char) ('0' + (c - '0' + shift) % 10));
        // Manual entry has to be opened first. The assertion confirms the code layout became
        // visible before anything is typed.
        signIn.enableAuthButton.performClick();
        assertEquals(android.view.View.VISIBLE, signIn.authCodeLayout.getVisibility());
        signIn.authCodeEditText.setText(typed.toString());
        signIn.verifyCodeButton.performClick();
    }
}
