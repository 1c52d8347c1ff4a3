/*
 * Robolectric tests of the intro walkthrough against a shared ClubServer. @Before clears
 * preferences and the static club info and offer on AppApplication, so every test starts as a
 * first launch. One test waits for the club info, taps skip, and expects ArcSignIn in sign-in mode
 * with the walkthrough marked done. The other waits for the offer dialog, taps its sign-up tile,
 * and expects ArcSignIn in sign-up mode carrying the offer.
 */
package com.zaldeto.arccustomerapp.view.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import backend.ClubServer;

/** The intro walkthrough, which prefetches the club's info and offer and then leads to sign-in or sign-up. */
@RunWith(RobolectricTestRunner.class)
public class AppWalkThroughActivityTest {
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
    public void firstLaunch() {
        AppPreferences.editor.clear().commit();
        // These static fields outlive each test's Application. Without resetting them, the wait
        // loops would end at once on values left by an earlier test.
        AppApplication.fcInfo = null;
        AppApplication.activeOffer = null;
    }

    @Test
    public void skipOpensSignInOnceTheClubIsKnown() throws Exception {
        AppWalkThroughActivity walkThrough = Robolectric.buildActivity(AppWalkThroughActivity.class).setup().get();
        long end = System.nanoTime() + WAIT.toNanos();
        // The loop polls with looper idling plus a real sleep until the club info arrives or WAIT
        // runs out; a timeout is not asserted, and skip is tapped anyway.
        while (AppApplication.fcInfo == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }

        walkThrough.skipButton.performClick();
        Intent next = AppHost.runUntilNextScreen(walkThrough, WAIT);

        assertNotNull(next);
        assertEquals(ArcSignIn.class.getName(), next.getComponent().getClassName());
        // The default here is false, so passing proves the extra was set to true.
        assertTrue(next.getBooleanExtra("isSignIn", false));
        assertTrue(AppPreferences.getInstance().getBoolean(AppPreferences.isWalkThruDone, false));
        assertEquals("SLIDER_LOGIN", FitnessCenterConfig.getInstance().getFcLoginType());
    }

    @Test
    public void offerSignUpTileOpensSignUpWithTheOffer() throws Exception {
        AppWalkThroughActivity walkThrough = Robolectric.buildActivity(AppWalkThroughActivity.class).setup().get();

        Dialog offer = null;
        long end = System.nanoTime() + WAIT.toNanos();
        // The loop waits for both the offer dialog and the club info. It scans every shown dialog,
        // because the offer dialog need not be the latest one.
        while ((offer == null || AppApplication.fcInfo == null) && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The offer dialog is recognised by its sign-up tile view; when several match, the
                // last showing one is kept.
                if (d.isShowing() && d.findViewById(R.id.signUpRelative) != null) offer = d;
            }
            Thread.sleep(50);
        }
        assertNotNull("the offer dialog", offer);
        offer.findViewById(R.id.signUpRelative).performClick();
        // This is read right after the click with no idling, so the tap must start the activity
        // synchronously.
        Intent next = shadowOf(walkThrough).getNextStartedActivity();

        assertEquals(ArcSignIn.class.getName(), next.getComponent().getClassName());
        // The default here is true, so passing proves the extra was explicitly set to false rather
        // than left absent.
        assertFalse(next.getBooleanExtra("isSignIn", true));
        assertTrue(next.getBooleanExtra("applyOffer", false));
        assertEquals("First week free", AppApplication.activeOffer.getOfferTitle());
    }
}
