/*
 * Robolectric tests of where SplashScreen goes when no member is stored, against a shared
 * ClubServer. On a first launch it must open the walkthrough. Once the walkthrough is marked done,
 * it must store the club's name from the server and open ArcSignIn in sign-in mode.
 */
package com.zaldeto.arccustomerapp.view.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import backend.ClubServer;

/** The start job: SplashScreen with no member stored, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * This limits each AppHost.runUntilNextScreen wait to 20 seconds.
     */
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
        // The app's preferences outlive one test's Application (AppPreferences holds them statically).
        AppPreferences.editor.clear().commit();
    }

    @Test
    public void firstLaunchOpensTheScreenTheFlagsChoose() throws Exception {
        // With preferences just cleared, isWalkThruDone reads as unset, which is what sends this
        // launch to the walkthrough.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        Intent next = AppHost.runUntilNextScreen(splash, WAIT);

        assertNotNull(next);
        assertEquals(AppWalkThroughActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void walkthroughSeenStoresTheClubFromTheServerAndOpensSignIn() throws Exception {
        // Setting this one flag is what changes the splash's destination from the walkthrough to
        // sign-in.
        AppPreferences.getInstance().putBoolean(AppPreferences.isWalkThruDone, true);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        Intent next = AppHost.runUntilNextScreen(splash, WAIT);

        // The club name is stored under the preference key held in FitnessCenterConfig's fcName
        // field.
        assertEquals("NutriVibes Fitness Club", AppPreferences.getInstance()
                .getString(FitnessCenterConfig.getInstance().fcName, ""));
        assertNotNull(next);
        assertEquals(ArcSignIn.class.getName(), next.getComponent().getClassName());
        // The default here is false, so passing proves the splash set isSignIn to true.
        assertTrue(next.getBooleanExtra("isSignIn", false));
    }
}
