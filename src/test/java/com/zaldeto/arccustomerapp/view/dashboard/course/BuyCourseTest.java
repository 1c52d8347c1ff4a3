/*
 * Walks the course purchase flow from the list through details, payment and lessons against a
 * local club server started once for the class. Each screen is built separately from the intent
 * the previous one recorded, and AppHost.runUntilNextScreen runs the looper until the next screen
 * is requested. Checkout.succeedNextPaymentForTest decides whether the next payment succeeds;
 * without it the payment fails, so the paid and unpaid tests differ in that call and the member
 * id. The purchase helper reads coursePurchases for the stored PaymentStatus, and this file's
 * waitFor fails the test on timeout.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.payment.PaymentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import app.util.UiHelper;
import backend.ClubServer;

/** Browse courses, buy one through the payment gateway, and watch its lessons only once it is bought. */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {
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
        // Only the preferences are cleared; each test stores its own member id, 501 or 502, before
        // building a screen.
        AppPreferences.editor.clear().commit();
    }

    @Test
    public void payingForACourseUnlocksItsLessons() throws Exception {
        // Member 501 opens the first of two courses, course 11, priced Rs. 999, and pays
        // successfully. SC is stored, and after DONE the lessons open with one section.
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        waitFor(() -> list.courseItems.size() > 0);
        assertEquals(2, list.courseItems.size());
        RecyclerView rows = list.courseRecycler;
        // The list is laid out at a fixed 1080 by 1920 so the first row's holder exists to be
        // clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        Intent toDetails = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        assertEquals("11", toDetails.getStringExtra("courseId"));

        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, toDetails).setup().get();
        waitFor(() -> details.courseDetails != null);
        assertEquals("Mobility Basics", details.courseNameText.getText().toString());
        assertEquals("Buy Now", details.buyButton.getText().toString());
        assertEquals("Rs. 999", details.discountedPriceText.getText().toString());

        details.buyButton.performClick();
        // The buy tap first waits on the server, so the payment intent appears only after the
        // looper runs; this waits up to 20 seconds for it.
        Intent toPayment = AppHost.runUntilNextScreen(details, Duration.ofSeconds(20));
        assertEquals(PaymentActivity.class.getName(), toPayment.getComponent().getClassName());
        // The price is passed as a bare string, without the Rs. prefix the details screen shows.
        assertEquals("999", toPayment.getStringExtra("price"));
        assertEquals("rzp_test_club0001", toPayment.getStringExtra("gatewayKey"));

        // Set before the payment screen is built so that it applies to the payment that screen
        // makes.
        Checkout.succeedNextPaymentForTest();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
        waitFor(payment::isFinishing);
        ShadowActivity paid = shadowOf(payment);
        assertEquals(CourseDetailsActivity.REQUEST_CODE_PAYMENT, paid.getResultCode());
        // The default of 0 means a missing status extra would read as a failure, so 1 must really
        // have been sent.
        assertEquals(1, paid.getResultIntent().getIntExtra("status", 0));
        JsonObject purchase = purchase("501", toPayment.getStringExtra("transactionId"));
        assertEquals("SC", purchase.get("PaymentStatus").getAsString());

        // Hands the payment result to the details screen as if it had come back from that screen;
        // the dialog it shows is held in UiHelper.dialog, and its DONE button is found by text.
        shadowOf(details).receiveResult(toPayment, CourseDetailsActivity.REQUEST_CODE_PAYMENT, paid.getResultIntent());
        Button done = findButton(UiHelper.dialog.getWindow().getDecorView(), "DONE");
        done.performClick();
        Intent toLessons = shadowOf(details).getNextStartedActivity();
        assertEquals(LessonsActivity.class.getName(), toLessons.getComponent().getClassName());

        LessonsActivity lessons = Robolectric.buildActivity(LessonsActivity.class, toLessons).setup().get();
        waitFor(() -> lessons.courseLessons != null);
        assertEquals("Mobility Basics", lessons.courseNameText.getText().toString());
        assertEquals(1, lessons.courseLessons.getSectionList().size());
    }

    /** The checkout stand-in answers unpaid by default: the order fails and the lessons stay locked. */
    @Test
    public void unpaidCheckoutLeavesTheCourseLocked() throws Exception {
        // Member 502 is used here so its failed purchase is kept apart from 501's paid one.
        AppPreferences.getInstance().putString(AppPreferences.userId, "502");
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra("courseId", "11")).setup().get();
        waitFor(() -> details.courseDetails != null);
        details.buyButton.performClick();
        Intent toPayment = AppHost.runUntilNextScreen(details, Duration.ofSeconds(20));
        assertNotNull(toPayment);

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
        waitFor(payment::isFinishing);
        // A default of 1 means a missing status extra would fail this assert, so 0 must actually
        // be sent.
        assertEquals(0, shadowOf(payment).getResultIntent().getIntExtra("status", 1));
        assertEquals("FL", purchase("502", toPayment.getStringExtra("transactionId")).get("PaymentStatus").getAsString());

        LessonsActivity lessons = Robolectric.buildActivity(LessonsActivity.class,
                new Intent().putExtra("courseId", "11")).setup().get();
        // No condition can signal that loading has finished, so the looper simply runs for twenty
        // rounds, about 4 seconds of looper time, before the test checks that nothing loaded.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertNull(lessons.courseLessons);
        assertFalse(lessons.courseNameText.getVisibility() == View.VISIBLE);
    }

    /** A free course is claimed without the gateway and opens straight into its lessons. */
    @Test
    public void claimingAFreeCourseOpensItsLessons() throws Exception {
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra("courseId", "12")).setup().get();
        waitFor(() -> details.courseDetails != null);
        // Course 12 shows Claim Course instead of Buy Now; claiming goes straight to the lessons
        // and finishes the details screen.
        assertEquals("Claim Course", details.buyButton.getText().toString());

        details.buyButton.performClick();
        Intent next = AppHost.runUntilNextScreen(details, Duration.ofSeconds(20));

        assertEquals(LessonsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    /**
     * Matches on both member and transaction id. It throws AssertionError instead of returning
     * null, so a missing record fails with the id in the message.
     */
    private static JsonObject purchase(String member, String transactionId) {
        for (JsonElement e : server.state().getAsJsonArray("coursePurchases")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("CustomerUserId").getAsString().equals(member) && p.get("TransactionId").getAsString().equals(transactionId)) {
                return p;
            }
        }
        throw new AssertionError("no purchase " + transactionId);
    }

    /**
     * Polls like the other test classes, but asserts the condition at the end, so a timeout fails
     * here with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Depth-first search for a Button whose text equals the given string; contentEquals compares
     * against the CharSequence as it is. Returns null when nothing matches.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
