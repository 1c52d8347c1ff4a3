/*
 * Checks that the sponsored carousels on the statistics and check-in log screens show the club's
 * current announcements for their own screen. The member is signed in as 501 before each test, and
 * each test waits until the carousel's adapter is set. Visibility of the feed layout, the item
 * count and the page indicator are then read. With two items the indicator shows; with one it is
 * hidden.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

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
import backend.ClubServer;

/** The sponsored carousels show the club's current announcements for their own screen (announcements/). */
@RunWith(RobolectricTestRunner.class)
public class SponsoredFeedTest {
    /**
     * Twenty seconds, as for the statistics test.
     */
    private static final Duration WAIT = Duration.ofSeconds(20);
    private static ClubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @Before
    public void signIn() {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    static void waitFor(BooleanSupplier done, Duration wait) throws InterruptedException {
        long end = System.nanoTime() + wait.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void statisticsCarouselShowsOnlyCurrentAnnouncementsWithPages() throws Exception {
        ProfileStatisticsActivity stats = Robolectric.buildActivity(ProfileStatisticsActivity.class).setup().get();
        // The carousel's adapter being set marks that announcements have arrived.
        waitFor(() -> stats.horizontalList.getAdapter() != null, WAIT);

        // The feed layout shows when at least one announcement applies.
        assertEquals(View.VISIBLE, stats.sponsoredFeedLayout.getVisibility());
        // Three announcements name this screen; the expired one is left out.
        assertEquals(2, stats.horizontalList.getAdapter().getItemCount());
        // With two items the page indicator is shown.
        assertEquals(View.VISIBLE, stats.pageIndicator.getVisibility());
    }

    @Test
    public void aSingleAnnouncementShowsWithoutPageIndicator() throws Exception {
        // The TOTAL_CHECKINS type opens the log screen, whose carousel gets the announcements for
        // that screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TotalCheckInsActivity.class)
                .putExtra("type", "TOTAL_CHECKINS");
        TotalCheckInsActivity log = Robolectric.buildActivity(TotalCheckInsActivity.class, intent).setup().get();
        waitFor(() -> log.horizontalRecyclerView.getAdapter() != null, WAIT);

        assertEquals(View.VISIBLE, log.sponsoredFeedLayout.getVisibility());
        assertEquals(1, log.horizontalRecyclerView.getAdapter().getItemCount());
        // A single item leaves the page indicator hidden.
        assertEquals(View.GONE, log.pageIndicator.getVisibility());
    }
}
