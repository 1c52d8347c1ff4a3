/*
 * A Robolectric test of choosing a club center when no club key is stored, against a shared
 * ClubServer. It waits for the center list to fill, picks the second center, and checks that the
 * app restarts at SplashScreen with that center's key in memory and in preferences. It then runs
 * the restarted splash, with the walkthrough marked done, and expects sign-in with the picked
 * center's name in FitnessCenterConfig.
 */
package com.zaldeto.arccustomerapp.view.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import backend.ClubServer;

/** With no club key stored the member browses the club's centers, picks one and the app starts with its key. */
@RunWith(RobolectricTestRunner.class)
public class FCListingActivityTest {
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
    public void pickingACenterStoresItsKeyAndRestartsFromTheSplash() throws Exception {
        // Clearing preferences and blanking currentUrl leaves no club key anywhere, which is the
        // state in which the listing is shown.
        AppPreferences.editor.clear().commit();
        AppConstants.currentUrl = "";
        FCListingActivity listing = Robolectric.buildActivity(FCListingActivity.class).setup().get();

        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        // The loop polls until the list has at least two rows or 20 seconds pass; the next line
        // then requires exactly two.
        while (listing.fcList.getChildCount() < 2 && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(2, listing.fcList.getChildCount());
        // Row index 1 is the second center in the list.
        assertEquals("NutriVibes Fitness Club Baner",
                ((TextView) listing.fcList.getChildAt(1).findViewById(R.id.fcNameTxt)).getText().toString());
        // The click goes to the fcLayout view inside the row, not to the row itself.
        listing.fcList.getChildAt(1).findViewById(R.id.fcLayout).performClick();
        Intent next = shadowOf(listing).getNextStartedActivity();

        assertNotNull(next);
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("nv-club-key-0002", AppConstants.currentUrl);
        // The value of FitnessCenterConfig's appApiKey field serves as the preference key under
        // which the picked key is stored.
        assertEquals("nv-club-key-0002", AppPreferences.getInstance().getString(FitnessCenterConfig.getInstance().appApiKey, ""));

        // The restarted splash fetches the picked club's info with its key and goes on to sign in.
        AppPreferences.getInstance().putBoolean(AppPreferences.isWalkThruDone, true);
        // The splash is built from the intent the listing started, so it receives the same extras.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, next).setup().get();
        Intent signIn = AppHost.runUntilNextScreen(splash, Duration.ofSeconds(20));
        assertNotNull(signIn);
        assertEquals(ArcSignIn.class.getName(), signIn.getComponent().getClassName());
        // The name now is the picked center's, matching the row that was tapped rather than a
        // default club.
        assertEquals("NutriVibes Fitness Club Baner", FitnessCenterConfig.getInstance().getFcName());
    }
}
