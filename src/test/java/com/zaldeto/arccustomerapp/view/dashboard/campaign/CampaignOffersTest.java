/*
 * Checks the campaign's reward offers: listing the products, opening one, and redeeming coins for
 * it against the local backend. Screens are built from intents, and the tests poll the main looper
 * until a view shows that the data has loaded. Redemptions are read back from server.state() as
 * JSON. Because the server lives for the whole class, a redemption made in one test is still there
 * in the next.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;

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

import app.dashboard.adapter.OfferListAdapter;
import app.util.AppPreferences;
import backend.ClubServer;

/** Browse the campaign's reward products and redeem coins for one. */
@RunWith(RobolectricTestRunner.class)
public class CampaignOffersTest {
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
    }

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Opens a product's detail screen directly by its id, the same way a tapped offer tile does.
     */
    private static ProductDetailsActivity product(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("productId", productId);
        return Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void offersListTheCampaignsProducts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffersActivity.class);
        // An empty screenType together with campaignId "7" opens the offers list for that
        // campaign.
        intent.putExtra("screenType", "");
        intent.putExtra("campaignId", "7");
        OffersActivity screen = Robolectric.buildActivity(OffersActivity.class, intent).setup().get();

        runUntil(() -> screen.offersRecyclerView.getVisibility() == View.VISIBLE);

        assertEquals(2, screen.offersAdapter.getItemCount());
        assertEquals("Club water bottle", screen.offerProducts.get(0).getName());
        RecyclerView list = screen.offersRecyclerView;
        // Measuring at an exact 1080 px width and an unspecified height, then laying out, makes
        // the RecyclerView bind its rows; before layout findViewHolderForAdapterPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ((OfferListAdapter.OfferViewHolder) list.findViewHolderForAdapterPosition(0)).cardContainer.performClick();
        // Tapping the first tile, product "31", starts the details screen with that product id.
        Intent tile = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals("31", tile.getStringExtra("productId"));
    }

    @Test
    public void claimingAProductSpendsTheCoinsAndRecordsTheRedemption() throws Exception {
        ProductDetailsActivity screen = product("31");
        // The buy button appears only once the details load; product 31 costs 30 coins.
        runUntil(() -> screen.buyPointLayout.getVisibility() == View.VISIBLE);
        assertEquals("30 Coins", screen.buyMsgText.getText().toString());

        screen.buyPointLayout.performClick();
        // The click only sends the request; the wait ends when the server's redemptions array
        // shows the claim was recorded.
        runUntil(() -> server.state().getAsJsonArray("redemptions").size() > 0);
        // Called directly so the screen fetches its details again and shows the redeemed state and
        // the new balance.
        screen.onResume();
        runUntil(() -> screen.redeemDateText.getVisibility() == View.VISIBLE);

        JsonObject redemption = server.state().getAsJsonArray("redemptions").get(0).getAsJsonObject();
        assertEquals("501", redemption.get("CustomerUserId").getAsString());
        assertEquals("31", redemption.get("ProductId").getAsString());
        // After the 30-coin claim the balance reads 10 and the stock reads 3.
        assertEquals("10", screen.productDetails.getCustomerCoins());
        assertEquals("3", screen.productDetails.getStockCount());
    }

    @Test
    public void aProductDearerThanTheBalanceCannotBeClaimed() throws Exception {
        ProductDetailsActivity screen = product("32");
        runUntil(() -> screen.buyPointLayout.getVisibility() == View.VISIBLE);

        screen.buyPointLayout.performClick();
        // A fixed two-second idle instead of polling, because the expected outcome is that nothing
        // is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("Not Enough Coins", screen.buyMsgText.getText().toString());
        // Every redemption must be for product 31. This passes whether or not the claiming test
        // ran first, and fails if a redemption for 32 was added.
        server.state().getAsJsonArray("redemptions").forEach(r ->
                assertEquals("31", r.getAsJsonObject().get("ProductId").getAsString()));
    }
}
