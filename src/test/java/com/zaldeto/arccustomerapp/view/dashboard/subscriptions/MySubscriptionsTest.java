/*
 * Walks a member's subscriptions under Robolectric against a local club server: the list, one
 * subscription's summary with its instalments, paying one instalment, and the detail screen.
 * Screens are chained by taking the intent each one starts from
 * shadowOf(...).getNextStartedActivity() and building the next activity from it. layOut gives
 * RecyclerViews a fixed 1080 by 1920 size so their view holders exist and can be clicked. waitFor
 * here ends with an assertion, so a condition still false after 20 seconds fails the test with
 * "timed out".
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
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

/** The member's subscriptions, one's details, and paying its next instalment. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionsTest {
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
        // Clearing first drops any user id a previous test switched to, such as 503.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    @Test
    public void payingTheNextInstalment() throws Exception {
        UserSubscriptionsActivity mine = Robolectric.buildActivity(UserSubscriptionsActivity.class).setup().get();
        waitFor(() -> mine.subscriptions != null);
        // Member 501 has exactly one subscription on the server.
        assertEquals(1, mine.subscriptions.size());
        // Laid out first because findViewHolderForAdapterPosition returns null for rows not yet
        // bound.
        RecyclerView rows = layOut(mine.subscriptionsRecyclerView);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Quarterly Gym", ((TextView) row.findViewById(R.id.txtPlanName)).getText().toString());
        row.findViewById(R.id.subscriptionCell).performClick();
        // Robolectric records the started intent instead of launching it; it is reused below so
        // the summary receives the same extras.
        Intent toSummary = shadowOf(mine).getNextStartedActivity();
        assertEquals(SubscriptionSummaryActivity.class.getName(), toSummary.getComponent().getClassName());

        SubscriptionSummaryActivity summary = Robolectric.buildActivity(SubscriptionSummaryActivity.class, toSummary).setup().get();
        waitFor(() -> summary.subscriptionSummary != null);
        assertEquals("Rs. 3000", summary.totalPriceTxt.getText().toString());
        RecyclerView installments = layOut(summary.installmentsRecycler);
        // Three instalments: index 0 already paid, index 1 paid in this test, index 2 still unpaid
        // afterwards.
        assertEquals(3, installments.getAdapter().getItemCount());
        TextView paidDate = installments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.paidDate);
        assertEquals("Paid on 01 Dec 2026", paidDate.getText().toString());
        installments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnPay).performClick();
        Intent toPayment = shadowOf(summary).getNextStartedActivity();
        assertEquals(YDLPaymentActivity.class.getName(), toPayment.getComponent().getClassName());
        // The amount travels as a string extra named price.
        assertEquals("1500", toPayment.getStringExtra("price"));

        // Makes the next Checkout payment in this test succeed without a real payment.
        Checkout.succeedNextPaymentForTest();
        YDLPaymentActivity payment = Robolectric.buildActivity(YDLPaymentActivity.class, toPayment).setup().get();
        // The payment screen finishes itself once the result is set, so isFinishing marks the end
        // of the flow.
        waitFor(payment::isFinishing);
        assertEquals(SubscriptionSummaryActivity.PAYMENT_REQUEST_CODE, shadowOf(payment).getResultCode());
        assertEquals(1, shadowOf(payment).getResultIntent().getIntExtra("status", 0));

        // Only instalment 1 should change status; instalment 2 keeps PD, which shows the payment
        // was applied to the right row.
        JsonObject stored = server.state().getAsJsonArray("memberSubscriptions").get(0).getAsJsonObject();
        JsonElement second = stored.getAsJsonArray("Installments").get(1);
        assertEquals("PI", second.getAsJsonObject().get("PaymentStatus").getAsString());
        assertEquals("PD", stored.getAsJsonArray("Installments").get(2).getAsJsonObject().get("PaymentStatus").getAsString());
    }

    @Test
    public void subscriptionDetailsShowThePlan() throws Exception {
        UserSubscriptionDetailActivity details = Robolectric.buildActivity(UserSubscriptionDetailActivity.class,
                new Intent().putExtra("membershipId", "21")).setup().get();
        // Waiting on the plan name ensures the load finished before tenure and terms are read.
        waitFor(() -> "Quarterly Gym".contentEquals(details.planNameText.getText()));

        assertEquals("3 Months", details.tenureText.getText().toString());
        assertEquals("Non-refundable.", details.termsText.getText().toString());
    }

    @Test
    public void aMemberWithoutPlansGetsAnEmptyList() throws Exception {
        // Member 503 has no subscriptions, yet subscriptions still becomes non-null (an empty
        // list), or the wait would fail.
        AppPreferences.getInstance().putString(AppPreferences.userId, "503");
        UserSubscriptionsActivity mine = Robolectric.buildActivity(UserSubscriptionsActivity.class).setup().get();
        waitFor(() -> mine.subscriptions != null);

        assertEquals(0, layOut(mine.subscriptionsRecyclerView).getAdapter().getItemCount());
    }

    private static RecyclerView layOut(RecyclerView rows) {
        // EXACTLY specs with a fixed size give the list room for its rows without a window.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout binds the visible rows, which is what makes their view holders available.
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
