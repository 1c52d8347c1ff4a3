/*
 * Registers new customers through ArcSignIn in sign-up mode with the welcome offer applied, and
 * checks the member record the server stores. Each test opens sign-up the way the offer tile does
 * and waits for the offer banner to appear. It then fills the form and reuses
 * ArcSignInOtpTest.enterSentCode to finish SMS verification. The cases cover a two-word first name
 * being split, a separately entered last name being kept, and a birth date under 18 being refused
 * before any code is sent. Preferences and the static active offer are cleared before each test.
 */
package com.zaldeto.arccustomerapp.view.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.AppPreferences;
import backend.ClubServer;

/** A new customer registers (SMS code, the club's welcome offer) through customer-register/. */
@RunWith(RobolectricTestRunner.class)
public class ArcSignUpTest {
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
        // activeOffer is static, so it is cleared to make each test's banner wait depend on the
        // offer arriving again, not on one kept from an earlier test.
        AppApplication.activeOffer = null;
    }

    @Test
    public void newCustomerRegistersWithTheOfferAndReachesHome() throws Exception {
        ArcSignIn signUp = openSignUp();
        // This is a two-word name with no separate last name. The assertions expect its first word
        // as the first name and its second word as the last name.
        signUp.firstNameEditText.setText("Ravi Kumar");
        signUp.phoneNumberEditText.setText("9000000777");
        signUp.emailEditText.setText("ravi@mail.example");
        signUp.genderGroup.check(R.id.maleRadio);
        signUp.dobEditText.setText("15/03/1990");
        signUp.signUpButton.performClick();

        // A shift of 0 enters the correct code, so the registration should reach the home screen.
        ArcSignInOtpTest.enterSentCode(signUp, 0);
        Intent next = AppHost.runUntilNextScreen(signUp, WAIT);

        assertNotNull(next);
        assertEquals(AppHomePageActitvity.class.getName(), next.getComponent().getClassName());
        JsonObject member = memberWithMobile("9000000777");
        assertNotNull(member);
        assertEquals("Ravi", member.get("CustomerFirstName").getAsString());
        assertEquals("Kumar", member.get("CustomerLastName").getAsString());
        assertEquals("male", member.get("CustomerGender").getAsString());
        // No country code is entered on this form, yet the stored member is expected to carry +91.
        assertEquals("+91", member.get("IsdCode").getAsString());
        // The stored offer id is expected to be the offer whose banner openSignUp waited for,
        // which shows that the offer was applied.
        assertEquals("5", member.get("AppliedOfferId").getAsString());
        // The test cannot know the assigned id in advance, so it compares the stored preference
        // with the id the server recorded.
        assertEquals(member.get("CustomerUserId").getAsString(),
                AppPreferences.getInstance().getString(AppPreferences.userId, ""));
    }

    @Test
    public void aOneWordNameKeepsTheLastNameEntered() throws Exception {
        ArcSignIn signUp = openSignUp();
        signUp.firstNameEditText.setText("Tara");
        signUp.lastNameEditText.setText("Sharma");
        signUp.phoneNumberEditText.setText("9000000779");
        signUp.genderGroup.check(R.id.femaleRadio);
        signUp.dobEditText.setText("01/01/1992");
        signUp.signUpButton.performClick();

        ArcSignInOtpTest.enterSentCode(signUp, 0);
        assertNotNull(AppHost.runUntilNextScreen(signUp, WAIT));
        JsonObject member = memberWithMobile("9000000779");
        assertEquals("Tara", member.get("CustomerFirstName").getAsString());
        assertEquals("Sharma", member.get("CustomerLastName").getAsString());
    }

    @Test
    public void underEighteenIsRefusedBeforeAnySms() throws Exception {
        ArcSignIn signUp = openSignUp();
        signUp.firstNameEditText.setText("Tara");
        signUp.phoneNumberEditText.setText("9000000778");
        signUp.genderGroup.check(R.id.femaleRadio);
        // A 2015 birth date is under 18 for any current date, so validation must refuse it on the
        // device.
        signUp.dobEditText.setText("01/01/2015");
        signUp.signUpButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("You have to be above 18 years to use this application.", String.valueOf(signUp.dobEditText.getError()));
        // A null verificationId shows that no verification was started, so no SMS was requested.
        assertNull(signUp.verificationId);
    }

    /** The stand-in's stored member with the given mobile number, or null. */
    private static JsonObject memberWithMobile(String mobile) {
        JsonObject member = null;
        // Keeps scanning after a match, so if several members share a number, the last one found
        // is returned.
        for (JsonElement m : server.state().getAsJsonArray("members")) {
            if (mobile.equals(m.getAsJsonObject().get("CustomerMobile").getAsString())) member = m.getAsJsonObject();
        }
        return member;
    }

    /** Sign-up as the offer's sign-up tile opens it; the offer banner shows once the offer has arrived. */
    private static ArcSignIn openSignUp() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArcSignIn.class)
                .putExtra("isSignIn", false).putExtra("applyOffer", true);
        ArcSignIn signUp = Robolectric.buildActivity(ArcSignIn.class, intent).setup().get();
        long end = System.nanoTime() + WAIT.toNanos();
        // The banner turning visible shows the offer has loaded. If it never does, the title
        // assertion below fails after 20 seconds.
        while (signUp.signUpOfferLayout.getVisibility() != View.VISIBLE && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals("First week free", signUp.offerTitle.getText().toString());
        return signUp;
    }
}
