/*
 * Covers the campaign screens against the test server for member 501 and campaign 7. It checks the
 * campaign's task list, a coin balance equal to the sum of three activity entries, narrowing that
 * list by a date range through the report sheet, rejecting a range whose end comes before its
 * start, and the coins earned on a picked day. Every screen loads asynchronously, so each test
 * waits on a visible sign of loaded data before acting.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.report.ReportFragment;
import app.util.AppPreferences;
import backend.ClubServer;

/** The campaign's details, the member's coin balance (opened from the coin tile of my profile) and activity,
 *  and the coins earned on a day. */
@RunWith(RobolectricTestRunner.class)
public class CampaignCoinsTest {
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
        // Each test starts as member 501, whose activity the server holds; everything else is
        // cleared.
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    /**
     * Same polling as the other helpers, with a fixed 15-second limit; it returns silently on
     * timeout, so the assertions after it report any failure.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static Intent campaign(Class<?> screen) {
        // Each campaign screen takes the campaign id and name as extras, so every test starts its
        // screen with the same campaign.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("campaignId", "7");
        intent.putExtra("campaignName", "June Move Challenge");
        return intent;
    }

    @Test
    public void detailsListTheCampaignsTasks() throws Exception {
        CampaignDetailsActivity screen = Robolectric.buildActivity(CampaignDetailsActivity.class,
                campaign(CampaignDetailsActivity.class)).setup().get();

        // The adapter is created only once the details reply arrives, so its being non-null marks
        // the end of loading.
        runUntil(() -> screen.adapter != null);

        // The server returns two tasks for campaign 7.
        assertEquals(2, screen.adapter.getItemCount());
    }

    @Test
    public void coinBalanceIsTheSumOfTheMembersActivity() throws Exception {
        CommunityProfileActivity profile = CampaignLeaderboardTest.ownProfile();
        assertEquals("40", profile.pointText.getText().toString());
        // The coin tile starts CoinBalanceActivity. Building it from that recorded intent checks
        // that the profile passes everything the balance screen needs.
        profile.campaignPointLayout.performClick();
        CoinBalanceActivity screen = Robolectric.buildActivity(CoinBalanceActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        runUntil(() -> screen.pointsList.getVisibility() == View.VISIBLE);

        assertEquals("40", screen.pointsText.getText().toString());
        // Three activity entries add up to the 40 coins shown on both the profile and the balance
        // screen.
        assertEquals(3, screen.pointsAdapter.getItemCount());
        assertEquals(View.VISIBLE, screen.redeemText.getVisibility());
    }

    private static ReportFragment openRangeSheet(CoinBalanceActivity screen) {
        // The calendar icon opens the report sheet as a fragment, which exists only after the
        // looper idles. findFirst().get() throws if no such fragment was added.
        screen.calendarImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ReportFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportFragment).findFirst().get();
    }

    @Test
    public void dateRangeNarrowsTheActivity() throws Exception {
        CoinBalanceActivity screen = Robolectric.buildActivity(CoinBalanceActivity.class,
                campaign(CoinBalanceActivity.class)).setup().get();
        runUntil(() -> screen.pointsList.getVisibility() == View.VISIBLE);

        ReportFragment sheet = openRangeSheet(screen);
        // This range keeps only one of the three activity entries, so the list shrinks to one
        // after the server replies.
        sheet.startDateInput.setText("2025-06-05");
        sheet.endDateInput.setText("2025-06-30");
        sheet.submitButton.performClick();
        runUntil(() -> screen.pointsAdapter.getItemCount() == 1);

        assertEquals(1, screen.pointsAdapter.getItemCount());
        assertEquals("2025-06-10", screen.points.get(0).getActivityDate());
        assertEquals("You selected 2025-06-05 to 2025-06-30", screen.selectedDateText.getText().toString());
    }

    @Test
    public void anEndBeforeTheStartIsRefused() throws Exception {
        CoinBalanceActivity screen = Robolectric.buildActivity(CoinBalanceActivity.class,
                campaign(CoinBalanceActivity.class)).setup().get();
        runUntil(() -> screen.pointsList.getVisibility() == View.VISIBLE);

        ReportFragment sheet = openRangeSheet(screen);
        sheet.startDateInput.setText("2025-06-20");
        sheet.endDateInput.setText("2025-06-05");
        sheet.submitButton.performClick();
        // The rejection is expected to happen without any request, so a fixed second of looper
        // time is enough, and the list must still hold all three entries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Select appropriate End Date", sheet.endDateInput.getError().toString());
        assertEquals(3, screen.pointsAdapter.getItemCount());
    }

    @Test
    public void pickedDayShowsTheCoinsEarnedThatDay() throws Exception {
        DailyCoinStatusActivity screen = Robolectric.buildActivity(DailyCoinStatusActivity.class,
                campaign(DailyCoinStatusActivity.class)).setup().get();
        runUntil(() -> screen.calendarButton.getVisibility() == View.VISIBLE);
        // Before any day is picked, the screen shows 0 coins for today.
        assertEquals("0 Coins", screen.todayPointText.getText().toString());

        screen.calendarButton.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 5 means June, which is why the label is checked for
        // month 06.
        picker.updateDate(2025, 5, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the date alone is not followed by a reload here; onRefresh is called directly so
        // the screen fetches the picked day's coins.
        screen.onRefresh();
        runUntil(() -> "2025-06-02".equals(screen.dateLabel.getText().toString()));

        assertEquals("30 Coins", screen.todayPointText.getText().toString());
        // On the picked day the server holds two entries that together come to 30 coins.
        assertEquals(2, screen.pointsAdapter.getItemCount());
    }
}
