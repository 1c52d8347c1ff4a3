/*
 * Robolectric tests for the club's information screens, run against a club server started once per
 * class. The info screen loads the club's details, and its timings button starts the weekly
 * timings screen with an Intent the test then uses to build that screen. A rules screen opened
 * with type "RULES" lists the club's rules. Each test starts signed in as member 501 with the
 * stored preferences wiped first.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zaldeto.arccustomerapp.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import backend.ClubServer;

/** The club's info, its week's timings and its rules. */
@RunWith(RobolectricTestRunner.class)
public class FitnessCenterInfoTest {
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
    public void signedIn() {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
    }

    /**
     * Polls up to 15 s, letting main-looper work run and sleeping briefly between rounds. A
     * timeout is caught by the later assertions.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void infoOpensTheWeeksTimings() throws Exception {
        FCInfoActivity info = Robolectric.buildActivity(FCInfoActivity.class).setup().get();
        // The info field is filled only after the server reply is handled.
        runUntil(() -> info.fcInfo != null);
        assertEquals("NutriVibes Fitness Club", info.nameView.getText().toString());
        // The club's location and login type are kept apart.
        assertEquals("73.8567", FitnessCenterConfig.getInstance().getFcLng());
        assertEquals("SLIDER_LOGIN", FitnessCenterConfig.getInstance().getFcLoginType());

        info.timingButton.performClick();
        // Robolectric records the started Intent instead of opening the screen, so the test builds
        // the timings screen itself from that Intent.
        Intent toTimings = shadowOf(info).getNextStartedActivity();
        assertEquals(FCTimingsActivity.class.getName(), toTimings.getComponent().getClassName());
        FCTimingsActivity timings = Robolectric.buildActivity(FCTimingsActivity.class, toTimings).setup().get();

        // One entry per day of the week, from the data handed over by the info screen.
        assertEquals(7, timings.timings.size());
        // Open status is the string "False", not a boolean.
        assertEquals("False", timings.timings.get(6).getIsOpen());
    }

    @Test
    public void rulesListTheClubsRules() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FCRulesNoticesActivity.class);
        // The type extra tells the shared rules-and-notices screen to load rules.
        intent.putExtra("type", "RULES");
        FCRulesNoticesActivity rules = Robolectric.buildActivity(FCRulesNoticesActivity.class, intent).setup().get();
        runUntil(() -> rules.rules != null);

        assertEquals(2, rules.rules.size());
        assertEquals("Towels", rules.rules.get(0).getRuleTitle());
    }
}
