/*
 * Robolectric test of the gym traffic meter, run against a club server started once per class.
 * Member 501 first checks in by scanning the club's entry code. The home screen's traffic card
 * then shows that check-in, a swipe refresh loads the day's hourly list into the meter, and
 * tapping the card opens a details screen with the week's traffic. State passes between the steps
 * only through the server.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dashboard.callbacks.HomeFragment;
import app.util.AppPreferences;
import backend.ClubServer;

/** How crowded the gym is, from who is checked in now (gym-traffic-meter/, gym-traffic-meter-stats/). */
@RunWith(RobolectricTestRunner.class)
public class FCTrafficTest {
    /**
     * Upper bound for each wait here, including the check-in and the start of the next screen.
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

    /**
     * Polls until the condition holds or the given wait ends, running main-looper work each round.
     * A timeout does not fail the test.
     */
    static void waitFor(BooleanSupplier done, Duration wait) throws InterruptedException {
        long end = System.nanoTime() + wait.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void aCheckedInMemberShowsOnTheMeterAndItsDetails() throws Exception {
        // No before-each step exists in this class, so the test wipes preferences and sets the
        // member itself.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The camera permission is granted first, so the scanner screen can start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), QRScanner.class).putExtra("from", "Home");
        QRScanner scanner = Robolectric.buildActivity(QRScanner.class, scan).setup().get();
        // Feeds the code straight to the decoder instead of a camera frame.
        scanner.codeScanner.decode("NV-CLUB-ENTRY");
        // A started next screen shows that the check-in completed.
        assertNotNull(AppHost.runUntilNextScreen(scanner, WAIT));

        AppHomePageActitvity app = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        // The home fragment is created after setup and the traffic data arrives later, so both are
        // waited for.
        waitFor(() -> app.homeFragment != null && ((HomeFragment) app.homeFragment).trafficData != null, WAIT);
        HomeFragment home = (HomeFragment) app.homeFragment;

        assertEquals(View.VISIBLE, home.trafficCard.getVisibility());
        assertEquals("1", home.femaleCount.getText().toString());
        assertEquals("0", home.maleCount.getText().toString());
        // Built from the current count of people checked in, here one.
        assertEquals("*1 people are working out now", home.trafficDetails.getText().toString());

        // A swipe refresh replaces the meter's values with the day's list (one value an hour since opening).
        FCTrafficDO first = home.trafficData;
        home.onRefresh();
        waitFor(() -> home.trafficData != first, WAIT);
        List<Integer> day = home.trafficData.getListGymMeter();
        // The meter shows at most ten of the day's values, fewer when the day has fewer.
        assertEquals(Math.min(10, day.size()), home.trafficMeter.values.size());

        home.rootView.findViewById(com.ydl.nutrivibes.R.id.fcTrafficCard).performClick();
        // Tapping the card starts the details screen, and the Intent is used to build it.
        Intent details = AppHost.runUntilNextScreen(app, WAIT);
        assertNotNull(details);
        assertEquals(FCTrafficActivity.class.getName(), details.getComponent().getClassName());

        FCTrafficActivity traffic = Robolectric.buildActivity(FCTrafficActivity.class, details).setup().get();
        waitFor(() -> traffic.trafficDetails != null, WAIT);

        assertEquals("1", traffic.totalCount.getText().toString());
        assertEquals("1", traffic.femalesCount.getText().toString());
        // Four sessions, the first of them "Total", each holding one value per day of the week.
        assertEquals(4, traffic.trafficDetails.getLastWeekTraffic().size());
        assertEquals("Total", traffic.trafficDetails.getLastWeekTraffic().get(0).getSession());
        assertEquals(7, traffic.trafficDetails.getLastWeekTraffic().get(0).getMeter().size());
    }
}
