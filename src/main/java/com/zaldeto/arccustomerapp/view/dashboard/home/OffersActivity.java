/*
 * Shows a paged list of product offers for one campaign or, when started with screenType
 * "redeemList", the customer's redemptions for that campaign. Each resume clears the list and
 * requests page 1. Scrolling to the bottom of the NestedScrollView requests the next page while
 * fewer items are loaded than the server's total count. Requests go through HomeService.homeApi
 * with a callback that wraps a HomeService whose listener is this activity, and results are
 * handled in onOffersLoaded. onError2 and ErrorResponse events on EventBus both show a retry
 * snackbar. The page counters, totalCount and the offerProducts list are shared across these
 * paths.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.zaldeto.arccustomerapp.model.home.OfferProductList;
import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.adapter.OfferListAdapter;
import app.home.remote.HomeService;
import app.home.remote.ProductOfferListCallback;
import app.home.remote.RedeemProductOfferListCallback;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OffersActivity extends AppCompatActivity implements HomeService.HomeListener
{
    public RelativeLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView navBarTitle;
    public RecyclerView offersRecyclerView;
    public TextView emptyText;
    public SpinKitView loadMoreSpinner;
    public CardView totalRedeemCard;
    public TextView totalRedeemText;


    public LinearLayoutManager layoutManager;
    /**
     * Stays empty unless the intent carries a non-empty "screenType". Only "redeemList", compared
     * case-insensitively, switches to redemptions; any other value shows offers.
     */
    public String screenType = "";
    /**
     * Sent with every request and forwarded to the redemptions screen; stays "" when the extra is
     * absent or empty.
     */
    public String campaignId = "";
    /**
     * The adapter is built on this same list, so it is changed in place and each change is
     * followed by notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    public List<OfferProductList> offerProducts = new ArrayList<>();
    public OfferListAdapter offersAdapter;
    /**
     * Page counters are 1-based and only the one for the current mode advances. Retry reuses the
     * current value, so a failed page is asked for again.
     */
    public int offerPage = 1;
    public int redeemPage = 1;
    /**
     * Total item count from the latest response. Before the first response it is zero, which keeps
     * the scroll listener from requesting more pages.
     */
    public int totalCount = 0;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(AppApplication.isScreenshotRestricted)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_offers);
        try
        {
            mainContainer = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(R.id.scrollView);
            navBarTitle = findViewById(R.id.navBarTitle);
            offersRecyclerView = findViewById(R.id.offersRV);
            emptyText = findViewById(R.id.emptyText);
            loadMoreSpinner = findViewById(R.id.loadMore);
            totalRedeemCard = findViewById(R.id.cvTotalRedeem);
            totalRedeemText = findViewById(R.id.txtTotalRedeem);


            backButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });

            // Extras are read before the adapter is built below, because the adapter receives
            // screenType at construction.
            if(getIntent().getStringExtra("screenType") != null && !getIntent().getStringExtra("screenType").equalsIgnoreCase(""))
            {
                screenType = getIntent().getStringExtra("screenType");
            }
            if(getIntent().getStringExtra("campaignId") != null && !getIntent().getStringExtra("campaignId").equalsIgnoreCase(""))
            {
                campaignId = getIntent().getStringExtra("campaignId");
            }

            // Opens another instance of this activity in redemption mode for the same campaign.
            totalRedeemCard.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent redeemOffersPage = new Intent(OffersActivity.this, OffersActivity.class);
                    redeemOffersPage.putExtra("screenType", "redeemList");
                    redeemOffersPage.putExtra("campaignId", campaignId);
                    startActivity(redeemOffersPage);
                }
            });

            UiHelper.applyBoldFont(this, navBarTitle);
            // Everything stays hidden until the first response decides what to show.
            UiHelper.hideViews(navBarLayout, navBarTitle, offersRecyclerView, emptyText, loadMoreSpinner, totalRedeemCard);
            offersAdapter = new OfferListAdapter(this, offerProducts, screenType);
            offersRecyclerView.setAdapter(offersAdapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            offersRecyclerView.setLayoutManager(layoutManager);
            offersRecyclerView.setHasFixedSize(true);
            // The list sits inside the NestedScrollView, so its own nested scrolling is off; the
            // outer view does the scrolling and its listener detects the bottom.
            offersRecyclerView.setNestedScrollingEnabled(false);
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
            {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
                {
                    // The last child's height minus the viewport height is the largest scroll
                    // offset. For example, with content 3000 px and viewport 1200 px, this fires
                    // at scrollY >= 1800, and only while scrolling down.
                    if(v.getChildAt(v.getChildCount() - 1) != null && scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY)
                    {
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        // More pages exist only while loaded items are fewer than totalCount. For
                        // example, 10 loaded of 25 requests the next page; at 25 loading stops.
                        if(totalItemCount < totalCount && firstVisibleItem + visibleItemCount >= totalItemCount)
                        {
                            if(firstVisibleItem + totalItemCount >= visibleItemCount)
                            {
                                //we have reached the bottom of the page
                                if(screenType.equalsIgnoreCase("redeemList"))
                                {
                                    // The counter is incremented before the request, so a retry
                                    // after a failure asks for this same page again.
                                    redeemPage++;
                                    loadRedeemOffers(redeemPage, campaignId);
                                }
                                else
                                {
                                    offerPage++;
                                    loadProductOffers(offerPage, campaignId);
                                }
                            }
                        }
                    }
                }
            });
        }
        catch (Exception ex)
        {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clearing first means returning from another screen reloads from page 1 instead of
        // appending duplicates to the old items.
        offerProducts.clear();
        offersAdapter.notifyDataSetChanged();
        if(screenType.equalsIgnoreCase("redeemList"))
        {
            redeemPage = 1;
            loadRedeemOffers(redeemPage, campaignId);
        }
        else
        {
            offerPage = 1;
            loadProductOffers(offerPage, campaignId);
        }
    }

    public final void loadProductOffers(int pageNumber, String campaignId)
    {
        // The first page shows a blocking progress indicator; later pages show the inline spinner
        // below the list.
        if(pageNumber == 1)
        {
            UiHelper.showWaitProgress(this);
        }
        else
        {
            UiHelper.showViews(loadMoreSpinner);
        }
        // A new HomeService is made for each request, tagged with this class name and pointed back
        // at this activity.
        HomeService hs = new HomeService(this, OffersActivity.class.getName());
        hs.listener = this;
        // Falls back to "0" when no user id is stored.
        String custId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // The call is asynchronous; the result arrives later through the callback, not in this
        // method.
        HomeService.homeApi.getProductOffers(AppConstants.currentUrl, "application/x-www-form-urlencoded", custId, pageNumber, campaignId).enqueue(new ProductOfferListCallback(hs));
        UiHelper.showWaitProgress(this);
    }

    public final void loadRedeemOffers(int pageNumber, String campaignId)
    {
        if(pageNumber == 1)
        {
            UiHelper.showWaitProgress(this);
        }
        else
        {
            UiHelper.showViews(loadMoreSpinner);
        }
        HomeService hs = new HomeService(this, OffersActivity.class.getName());
        hs.listener = this;
        String custId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // Same flow as loadProductOffers but against the redemptions endpoint; the result is
        // handled in onOffersLoaded, which checks screenType.
        HomeService.homeApi.getRedeemOffers(AppConstants.currentUrl, "application/x-www-form-urlencoded", custId, pageNumber, campaignId).enqueue(new RedeemProductOfferListCallback(hs));
        UiHelper.showWaitProgress(this);
    }

    @Override
    public void onOffersLoaded(OfferProductListDO response)
    {
        try
        {
            // Both indicators are cleared because a response may answer either a first-page or a
            // later-page request.
            UiHelper.dismissProgress(this);
            UiHelper.hideViews(loadMoreSpinner);
            UiHelper.showViews(navBarLayout, navBarTitle);
            if(screenType.equalsIgnoreCase("redeemList"))
            {
                UiHelper.hideViews(totalRedeemCard);
                navBarTitle.setText("My Redemptions");
            }
            else
            {
                // In offer mode the redemptions card appears only when totalRedeem is non-null and
                // not "0". In redemption mode it is always hidden, since the user is already on
                // that list.
                if(response.getTotalRedeem() == null || response.getTotalRedeem().equalsIgnoreCase("0"))
                {
                    UiHelper.hideViews(totalRedeemCard);
                }
                else
                {

                    UiHelper.showViews(totalRedeemCard);
                    totalRedeemText.setText("View your redemptions");
                }
            }

            // This branch reads the page counter of the current mode.
            if((screenType.equalsIgnoreCase("redeemList") ? redeemPage : offerPage) == 1)
            {
                // The total is kept for paging; a non-numeric total count throws here and skips the
                // rest of the update.
                totalCount = Integer.parseInt(response.getTotalCount());
                    // An empty first page replaces the list with the "No Offers Found" message.
                    if (response.getOfferProductLists().size() <= 0)
                    {

                        UiHelper.hideViews(offersRecyclerView);
                        UiHelper.showViews(emptyText);
                        emptyText.setText("No Offers Found");
                    }
                    else
                    {
                        UiHelper.hideViews(emptyText);
                        UiHelper.showViews(offersRecyclerView);
                        offerProducts.addAll(response.getOfferProductLists());
                        offersAdapter.notifyDataSetChanged();
                    }
            }
            else
            {
                // totalCount is refreshed on every page, so the scroll limit follows the server's
                // latest total.
                totalCount = Integer.parseInt(response.getTotalCount());
                // An empty later page keeps the items already shown and adds no empty message.
                if (response.getOfferProductLists().size() > 0)
                {
                    UiHelper.hideViews(emptyText);
                    UiHelper.showViews(offersRecyclerView);
                    offerProducts.addAll(response.getOfferProductLists());
                    offersAdapter.notifyDataSetChanged();
                }
            }
        }
        catch (Exception app)
        {
            Logger.logError(app.getLocalizedMessage());
        }
    }

    @Override
    public void onFeaturesLoaded(FeaturesDO response) {

    }

    @Override
    public void onError2(String errorMessage)
    {
        // Retry repeats the request for the current page counter of the active mode.
        UiHelper.hideViews(loadMoreSpinner);
        UiHelper.dismissProgress(this);
        UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(screenType.equalsIgnoreCase("redeemList"))
                {
                    loadRedeemOffers(redeemPage, campaignId);
                }
                else
                {
                    loadProductOffers(offerPage, campaignId);
                }
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dismisses progress so an indicator shown by this activity does not remain after it is
        // gone.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events are received only while the
        // activity is visible.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse)
    {
        try
        {
            // Only errors whose class name equals this activity's name are handled; that is the
            // same name given to HomeService when requests are made.
            if(errorResponse.getClassName().equals(this.getClass().getName()) )
            {
                UiHelper.dismissProgress(this);
                UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Retry from this path reloads the list that matches the current
                        // screenType.
                        if(screenType.equalsIgnoreCase("redeemList"))
                        {
                            loadRedeemOffers(redeemPage, campaignId);
                        }
                        else
                        {
                            loadProductOffers(offerPage, campaignId);
                        }
                    }
                });
            }
        }
        catch(Exception app)
        {
            Logger.logError(app.getLocalizedMessage());
        }
    }
}
