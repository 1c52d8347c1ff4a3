/*
 * A single Robolectric test of the splash screen's error path. With the walkthrough marked done
 * and a club key the server rejects, the splash must show an alert titled "Server Error" and store
 * no club name.
 */
package com.zaldeto.arccustomerapp.view.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import backend.ClubServer;

/** The start job's error path: the backend stand-in refuses the club key, and SplashScreen says so. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenServerErrorTest {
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
    public void serverErrorShowsTheServerErrorAlert() throws Exception {
        // Without this flag, the splash opens the walkthrough (see SplashScreenTest) instead of
        // requesting club info.
        AppPreferences.getInstance().putBoolean(AppPreferences.isWalkThruDone, true);
        // A key the club's server does not know: the stand-in answers with its error envelope.
        AppConstants.currentUrl = "not-the-club-key";
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        // The returned intent is ignored, because no next screen is expected; the six seconds only
        // give the request and its alert time to happen.
        AppHost.runUntilNextScreen(splash, Duration.ofSeconds(6));

        boolean shown = false;
        // Every shown dialog is checked, and the title is found by appcompat's alertTitle id.
        // contentEquals compares against the CharSequence that getText returns.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            shown |= title != null && "Server Error".contentEquals(title.getText());
        }
        assertTrue("a Server Error alert", shown);
        // An empty value under the fcName preference key shows the failed request stored no club
        // name.
        assertEquals("", AppPreferences.getInstance().getString(FitnessCenterConfig.getInstance().fcName, ""));
    }
}
