/*
 * Walks the membership purchase end to end for signed-in member 501, building each screen from the
 * Intent the previous one started. summaryWithCoupon goes from categories to plans to the summary
 * and applies coupon FIT10. checkout then places the order and runs the payment screen until it
 * finishes. One test arranges a successful payment through Checkout first and expects the plan in
 * the member's subscription list. The other leaves the payment unarranged and expects status 0 and
 * no new server subscription, comparing with the count read before, since the server is shared.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import backend.ClubServer;

/** Buy a membership: a category, its plan, the summary with a coupon, the checkout, the membership listed. */
@RunWith(RobolectricTestRunner.class)
public class BuyMembershipTest {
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
    public void memberSignedIn() {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
    }

    @Test
    public void aPaidPlanIsListedAsTheMembersMembership() throws Exception {
        SubscriptionSummaryActivity summary = summaryWithCoupon();
        // Has to be called before checkout builds the payment screen; the cancelled test, which
        // skips it, shows status 0 instead.
        Checkout.succeedNextPaymentForTest();
        YDLPaymentActivity payment = checkout(summary);
        // The default 0 differs from the expected 1, so a result with no status extra fails.
        assertEquals(1, shadowOf(payment).getResultIntent().getIntExtra("status", 0));

        UserSubscriptionsActivity mine = Robolectric.buildActivity(UserSubscriptionsActivity.class).setup().get();
        waitFor(() -> mine.subscriptions != null);
        assertEquals(2, mine.subscriptions.size());
        // The bought plan is expected second of the two listed, at 3600, the price after the
        // coupon.
        FCCustomerSubscriptionDO bought = mine.subscriptions.get(1);
        assertEquals("Quarterly Gym", bought.getMembershipPlanName());
        assertEquals("3600", bought.getTotalPrice());
        assertEquals("Paid", bought.getDisplayPaymentStatus());
    }

    @Test
    public void aCancelledCheckoutLeavesNoMembership() throws Exception {
        int before = server.state().getAsJsonArray("memberSubscriptions").size();
        YDLPaymentActivity payment = checkout(summaryWithCoupon());
        // Here the default is 1, the opposite of the expected 0, for the same reason.
        assertEquals(0, shadowOf(payment).getResultIntent().getIntExtra("status", 1));
        assertEquals(before, server.state().getAsJsonArray("memberSubscriptions").size());
    }

    /** Categories -> the first (Gym) -> its plans (no payment status shown) -> Buy now -> the summary of its first plan, coupon FIT10 applied. */
    private static SubscriptionSummaryActivity summaryWithCoupon() throws Exception {
        SubscriptionCategoryActivity categories = Robolectric.buildActivity(SubscriptionCategoryActivity.class).setup().get();
        waitFor(() -> categories.recyclerView.getAdapter() != null);
        // The RecyclerView is measured and laid out first so that a holder exists for row 0; the
        // click goes to that row's container view.
        layOut(categories.recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        Intent toPlans = shadowOf(categories).getNextStartedActivity();
        FCMembershipsActivity plans = Robolectric.buildActivity(FCMembershipsActivity.class, toPlans).setup().get();
        waitFor(() -> plans.membershipPlans != null);
        // For a plan not yet bought, the payment status block is hidden while the cards and the
        // Buy now button are shown.
        assertFalse(plans.paymentStatusLayout.isShown());
        assertTrue(plans.membershipCards.isShown() && plans.buyNowButton.isShown());
        plans.buyNowButton.performClick();
        Intent toSummary = shadowOf(plans).getNextStartedActivity();
        assertEquals("21", toSummary.getStringExtra("membershipPlanId"));

        SubscriptionSummaryActivity summary = Robolectric.buildActivity(SubscriptionSummaryActivity.class, toSummary).setup().get();
        waitFor(() -> summary.subscriptionSummary != null);
        summary.couponEditText.setText("FIT10");
        summary.applyCouponButton.performClick();
        // Waiting on the applied coupon code rather than the price text means the refreshed
        // summary has arrived before the price is read.
        waitFor(() -> "FIT10".equals(summary.subscriptionSummary.getCouponCodeApplied()));
        assertEquals("Rs. 3600", summary.totalPriceTxt.getText().toString());
        assertFalse(summary.couponEditText.isShown());
        return summary;
    }

    /** Buy -> the order -> the payment screen for its price, finished once the gateway's outcome is reported. */
    private static YDLPaymentActivity checkout(SubscriptionSummaryActivity summary) throws Exception {
        summary.buyNowButton.performClick();
        // Unlike the earlier clicks, the next screen isn't read at once.
        // AppHost.runUntilNextScreen is given up to 20 seconds, and the Intent it returns must
        // carry the discounted price 3600.
        Intent toPayment = AppHost.runUntilNextScreen(summary, Duration.ofSeconds(20));
        assertEquals("3600", toPayment.getStringExtra("price"));
        YDLPaymentActivity payment = Robolectric.buildActivity(YDLPaymentActivity.class, toPayment).setup().get();
        // The payment screen finishes itself once the gateway's outcome is reported; the callers
        // then read its result intent.
        waitFor(payment::isFinishing);
        return payment;
    }

    /**
     * Measures the list at exactly 1080 by 1920 and lays it out so its adapter binds holders for
     * the visible rows; before this, findViewHolderForAdapterPosition finds none.
     */
    private static RecyclerView layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /**
     * Each pass advances the looper 200 ms and sleeps 50 ms until the condition holds or 20
     * seconds of wall-clock time pass. The closing assert fails with "timed out" if it never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
