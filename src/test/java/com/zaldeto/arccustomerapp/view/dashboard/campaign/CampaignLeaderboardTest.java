/*
 * Checks the campaign leaderboard and winner screens against a local backend that is started once
 * for the whole class. Each test signs in as member 501 and opens a screen, either by clicking
 * through the member's own profile or from an intent built by campaign(...). It then polls until a
 * view that appears only after the data loads is visible, and only then checks texts and lists.
 * None of the tests change the server's state, so the order they run in does not matter.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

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

/** The campaign's leaderboard (opened from the rank tile of my profile, ranked from the coins earned) and its
 *  winners. */
@RunWith(RobolectricTestRunner.class)
public class CampaignLeaderboardTest {
    /**
     * Static, so one server instance serves every test in the class between startServer and
     * stopServer.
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
    public void signedIn() {
        // commit() writes synchronously, so preferences left by an earlier test are gone before
        // the user id is set.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    /**
     * Polls done for up to 15 seconds of wall time. Each round advances the paused main looper by
     * 200 ms and sleeps 50 ms, so replies arriving on other threads can post back. On timeout it
     * returns quietly, and the assertions that follow report the failure.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Every test here uses campaign "7"; screenType picks the screen's mode, for example "winner".
     */
    private static Intent campaign(Class<?> screen, String screenType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("campaignId", "7");
        intent.putExtra("campaignName", "June Move Challenge");
        intent.putExtra("screenType", screenType);
        return intent;
    }

    /** The member's own community profile, whose rank and coin tiles are the way into the campaign. */
    static CommunityProfileActivity ownProfile() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityProfileActivity.class);
        intent.putExtra("profileUserId", "501");
        intent.putExtra("profileUserType", "Customer");
        CommunityProfileActivity profile = Robolectric.buildActivity(CommunityProfileActivity.class, intent).setup().get();
        // The campaign section shows only after the profile's data loads, so the rank tile is
        // filled in once this returns.
        runUntil(() -> profile.campaignLayout.getVisibility() == View.VISIBLE);
        return profile;
    }

    @Test
    public void leaderboardRanksMembersByCoinsEarned() throws Exception {
        CommunityProfileActivity profile = ownProfile();
        assertEquals("2", profile.rankText.getText().toString());
        // The click only records an intent; the leaderboard is then built from that intent, so it
        // receives exactly the extras the profile passes.
        profile.rankLayout.performClick();
        LeaderboardActivity screen = Robolectric.buildActivity(LeaderboardActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        runUntil(() -> screen.topLinear.getVisibility() == View.VISIBLE);

        assertEquals("Vikram Shah", screen.firstNameText.getText().toString());
        assertEquals("50 Coins", screen.firstPointText.getText().toString());
        assertEquals("Asha Rao", screen.secondNameText.getText().toString());
        assertEquals("Meera Iyer", screen.thirdNameText.getText().toString());
        assertEquals("Your Rank is 2", screen.rankLabel.getText().toString());
        // Three members are ranked and all three sit on the podium, which leaves the list below it
        // with no rows.
        assertEquals(3, screen.clients.size());
        assertEquals(0, screen.leaderboardList.getAdapter().getItemCount()); // the podium holds the top three
    }

    @Test
    public void endedCampaignShowsItsWinners() throws Exception {
        CampaignWinnerActivity screen = Robolectric.buildActivity(CampaignWinnerActivity.class,
                campaign(CampaignWinnerActivity.class, "winner")).setup().get();

        // The adapter is created only once the winners arrive, so null means the screen is still
        // loading.
        runUntil(() -> screen.winnerAdapter != null);

        assertEquals("June Move Challenge", screen.titleLabel.getText().toString());
        assertEquals(3, screen.winnerAdapter.getItemCount());
        assertEquals("Vikram Shah", screen.winner.getWinnerList().get(0).getClientName());
    }

    @Test
    public void winnerModeOfTheLeaderboardFillsThePodium() throws Exception {
        // The same screen as the ranked view, launched in "winner" mode straight from the campaign
        // extras instead of through the profile.
        LeaderboardActivity screen = Robolectric.buildActivity(LeaderboardActivity.class,
                campaign(LeaderboardActivity.class, "winner")).setup().get();

        runUntil(() -> screen.topLinear.getVisibility() == View.VISIBLE);

        assertEquals("Winner", screen.titleLabel.getText().toString());
        assertEquals("Vikram Shah", screen.firstNameText.getText().toString());
        // In winner mode only the podium is shown, and the list under it is hidden.
        assertTrue(screen.leaderboardList.getVisibility() != View.VISIBLE);
    }
}
