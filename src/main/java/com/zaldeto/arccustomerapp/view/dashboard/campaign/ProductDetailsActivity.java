/*
 * Shows one reward product's images, name, coin price, food-type icon, description, extra details
 * and links, and lets the customer claim it with coins. onCreate reads productId and hides the
 * content sections; onResume calls fetchProductDetails, so the product reloads every time the
 * screen comes to the foreground. onProductDetails reveals only the sections the response fills
 * and sets canBuy from the redeem date, the coin balance against the price, and the stock count.
 * Tapping the buy bar calls CampaignService.requestClaimProduct only while canBuy is true, and
 * success arrives in onClaimProduct. Load and claim failures come back through onRequestFailed or
 * an EventBus ErrorResponse, each with a retry snackbar.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import campaign.recycler.adapters.ProductExtraAdapter;
import campaign.recycler.adapters.ProductImageAdapter;
import app.campaign.callbacks.ProductDetailsCallback;
import app.campaign.callbacks.CampaignService;
import app.report.ProductDialogClickListener;
import app.report.ProductScrollListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Of the CampaignListener callbacks, only onProductDetails, onRequestFailed and onClaimProduct
 * have bodies here.
 */
public class ProductDetailsActivity extends AppCompatActivity
        implements View.OnClickListener, CampaignService.CampaignListener {

    public RelativeLayout mainContainer, navBarLayout;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public RelativeLayout productImgLayout;
    public RecyclerView productRecycler;
    public PageIndicatorView pageIndicator;
    public View imageDivider;
    public ImageView productTypeImg;
    public TextView productNameText;
    public LinearLayout priceLayout;
    public TextView priceText;
    public TextView redeemDateText;
    public View priceDivider;
    public TextView detailsLabel, descriptionText;
    public RecyclerView extraDetailsRecycler;
    public TextView termsText, moreInfoText;
    public RelativeLayout buyPointLayout;
    public TextView buyMsgText;
    public ImageView buyPointIcon;

    public ProductImageAdapter imageAdapter;
    public ProductDetailsDO productDetails;
    /**
     * Reused for both the terms link and the more-info link.
     */
    public Intent navIntent;

    public String productId = "";
    /**
     * Gates the claim request in onClick and in the claim retry. onProductDetails sets it in a
     * fixed order and the last rule that matches wins, e.g. a stock count of "0" forces false even
     * after the coin check set it true.
     */
    public boolean canBuy = false;
    public int imageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_product_details);

        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            navBarLayout = (RelativeLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(com.ydl.nutrivibes.R.id.scrollView);
            productImgLayout = (RelativeLayout) findViewById(R.id.productImgLayout);
            productRecycler = (RecyclerView) findViewById(R.id.productRV);
            pageIndicator = (PageIndicatorView) findViewById(R.id.pageIndicator);
            imageDivider = (View) findViewById(R.id.productImagDiv);
            productTypeImg = (ImageView) findViewById(R.id.productTypeImg);
            productNameText = (TextView) findViewById(R.id.txtProductName);
            priceLayout = (LinearLayout) findViewById(R.id.priceLayout);
            priceText = (TextView) findViewById(R.id.txtProductPrice);
            redeemDateText = (TextView) findViewById(R.id.txtRedeemDate);
            priceDivider = (View) findViewById(R.id.productPriceDiv);
            detailsLabel = (TextView) findViewById(R.id.lblProductDetails);
            descriptionText = (TextView) findViewById(R.id.txtProductDesc);
            extraDetailsRecycler = (RecyclerView) findViewById(R.id.extraDetailRV);
            termsText = (TextView) findViewById(R.id.txtTerms);
            moreInfoText = (TextView) findViewById(R.id.txtMoreInfo);
            buyPointLayout = (RelativeLayout) findViewById(R.id.buyPointLayout);
            buyMsgText = (TextView) findViewById(R.id.txtBuyMsg);
            buyPointIcon = (ImageView) findViewById(R.id.buyPointImg);

            backButton.setOnClickListener(this);
            buyPointLayout.setOnClickListener(this);
            termsText.setOnClickListener(this);
            moreInfoText.setOnClickListener(this);

            // Read here, but first used when onResume triggers the fetch right after onCreate.
            productId = getIntent().getStringExtra("productId");

            applyFonts();
            // Sections stay hidden until the response shows the ones it has data for;
            // productTypeImg is not in this list and is only hidden later.
            UiHelper.hideViews(productImgLayout, imageDivider, productNameText, priceLayout, priceDivider, redeemDateText,
                    detailsLabel, extraDetailsRecycler, descriptionText, termsText, moreInfoText, buyPointLayout);

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onLeaderboard(CampaginLeaderboardDO campaginLeaderboardDO) {

    }

    @Override
    public void onEarnedPointStatus(CampaignCustomerEarnedPointStatusDO campaignCustomerEarnedPointStatusDO) {

    }

    @Override
    public void onCustomerPoints(CampaignCustomerPointsDO customerPoints) {

    }

    @Override
    public void onCampaignDetails(CampaignDetailsDO campaignDetails) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO productDetailsDO) {
        // Each section below checks its own data, so a partial response shows only the parts it
        // fills.
        UiHelper.dismissProgress(this);

        try {
            productDetails = productDetailsDO;

            //Product images
            if (productDetails.getImages().size() > 0) {
                UiHelper.showViews(productImgLayout, imageDivider);

                imageAdapter = new ProductImageAdapter(this, productDetails.getImages());
                productRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                productRecycler.setHasFixedSize(true);
                productRecycler.setNestedScrollingEnabled(false);
                productRecycler.setAdapter(imageAdapter);
                productRecycler.setItemAnimator(new DefaultItemAnimator());
                // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener
                // is already set, and onResume runs this method again on each return, so the old
                // listener is cleared first.
                productRecycler.setOnFlingListener(null);
                new PagerSnapHelper().attachToRecyclerView(productRecycler);
                // The indicator gets one dot per image, matching the adapter's item count.
                pageIndicator.setCount(imageAdapter.getItemCount());
                productRecycler.addOnScrollListener(new ProductScrollListener(ProductDetailsActivity.this));

            } else {
                UiHelper.hideViews(productImgLayout, imageDivider);
            }

            //Product name and price
            if (productDetails.getName() != null || productDetails.getCoins() != null) {
                UiHelper.showViews(priceDivider);

                if (productDetails.getName() != null) {
                    UiHelper.showViews(productNameText);
                    productNameText.setText(productDetails.getName());
                }
                if (productDetails.getCoins() != null) {
                    UiHelper.showViews(priceLayout);
                    priceText.setText(productDetails.getCoins());
                }
                if (productDetails.getProductType() != null) {
                    // String matching is case-sensitive; "NOTAPPLICABLE" and any value not listed
                    // hide the icon.
                    switch (productDetails.getProductType()) {
                        case "VEG":
                            productTypeImg.setImageResource(R.drawable.vegetarian_food_icon);
                            break;
                        case "NONVEG":
                            productTypeImg.setImageResource(R.drawable.non_vegetarian_food_icon);
                            break;
                        case "VEGAN":
                            productTypeImg.setImageResource(R.drawable.vegan_food_icon);
                            break;
                        case "NOTAPPLICABLE":
                            UiHelper.hideViews(productTypeImg);
                            break;
                        default:
                            UiHelper.hideViews(productTypeImg);
                            break;
                    }
                } else {
                    UiHelper.hideViews(productTypeImg);
                }
            }

            //Description
            if (productDetails.getDescription() != null) {
                UiHelper.showViews(detailsLabel, descriptionText);
                // From API 24 the two-argument fromHtml with compact mode is used. In the older
                // branch the spaces are appended after parsing, so the text set is the plain
                // string form of the parsed HTML.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    descriptionText.setText(Html.fromHtml(productDetails.getDescription() + "  ", Html.FROM_HTML_MODE_COMPACT));
                } else {
                    descriptionText.setText(Html.fromHtml(productDetails.getDescription()) + "  ");
                }
            }

            //Extra details
            if (productDetails.getExtraDetails() != null && productDetails.getExtraDetails().size() > 0) {
                UiHelper.showViews(extraDetailsRecycler);

                extraDetailsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                extraDetailsRecycler.setNestedScrollingEnabled(false);
                extraDetailsRecycler.setHasFixedSize(false);
                extraDetailsRecycler.setAdapter(new ProductExtraAdapter(this, productDetails.getExtraDetails()));

            } else {
                UiHelper.hideViews(extraDetailsRecycler);
            }

            // Each link is shown only for a non-empty URL; onClick reads the URL from
            // productDetails when tapped.
            if (productDetails.getTermsUrl() != null && !productDetails.getTermsUrl().equalsIgnoreCase("")) {
                UiHelper.showViews(termsText);
            } else {
                UiHelper.hideViews(termsText);
            }
            if (productDetails.getWebsiteUrl() != null && !productDetails.getWebsiteUrl().equalsIgnoreCase("")) {
                UiHelper.showViews(moreInfoText);
            } else {
                UiHelper.hideViews(moreInfoText);
            }

            // An existing redeem date marks the product as already claimed: canBuy becomes false
            // and the date is shown in a sentence.
            if (productDetails.getRedeemDate() != null && !productDetails.getRedeemDate().equalsIgnoreCase("")) {
                canBuy = false;
                UiHelper.showViews(redeemDateText);
                redeemDateText.setText("You redeemed this on " + productDetails.getRedeemDate() + ".");
            } else {
                UiHelper.hideViews(redeemDateText);
            }

            // Only "1" triggers the balance check. Any other non-null value leaves canBuy and the
            // buy bar as earlier steps or the last load left them; null hides the bar.
            if (productDetails.getCanBeRedeemed() != null) {
                if (productDetails.getCanBeRedeemed().equalsIgnoreCase("1")) {
                    // Both strings are compared as doubles. With customerCoins "40" and coins
                    // "50", 40 < 50 gives a lock icon and "Not Enough Coins"; with "60" it gives
                    // canBuy true and "50 Coins". A non-numeric or null value throws, and the
                    // catch skips the stock check.
                    if (Double.parseDouble(productDetails.getCustomerCoins()) < Double.parseDouble(productDetails.getCoins())) {
                        canBuy = false;
                        UiHelper.showViews(buyPointLayout);
                        buyPointIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                        buyMsgText.setText("Not Enough Coins");
                    } else {
                        canBuy = true;
                        UiHelper.showViews(buyPointLayout);
                        buyMsgText.setText(productDetails.getCoins() + " Coins");
                    }
                }
            } else {
                canBuy = false;
                UiHelper.hideViews(buyPointLayout);
            }

            // Runs last, so it overrides every earlier outcome: the bar is shown greyed with "Out
            // of stock" and claiming is blocked. A null stock count throws and is caught.
            if (productDetails.getStockCount().equals("0")) {
                canBuy = false;
                UiHelper.showViews(buyPointLayout);
                buyPointLayout.setBackgroundColor(getResources().getColor(R.color.gray));
                buyMsgText.setText("Out of stock");
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onCampaignWinner(CampaignWinnerDO campaignWinnerDO) {

    }

    /**
     * The message tells which request failed: "product-details/" reloads the product, and anything
     * else is treated as a failed claim, retried only while canBuy is still true. It is final
     * because the inner listener reads it.
     */
    @Override
    public void onRequestFailed(final String message) {
        UiHelper.dismissProgress(this);
        UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0,
                "RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (message.equalsIgnoreCase("product-details/")) {
                            retryLoad(ProductDetailsActivity.this);
                        }else {
                            if (canBuy) {
                                UiHelper.showWaitProgress(ProductDetailsActivity.this);
                                CampaignService service = new CampaignService(ProductDetailsActivity.this);
                                service.listener = ProductDetailsActivity.this;
                                service.requestClaimProduct(productId);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClaimProduct(BaseResponseDO baseResponseDO) {
        // The success dialog's button is handled by ProductDialogClickListener; exceptions here
        // are caught and not logged.
        UiHelper.dismissProgress(this);

        try {
            UiHelper.showConfirmDialog(ProductDetailsActivity.this, "Your product claimed successfully.",
                    "Successful", "Yes", "", new ProductDialogClickListener(ProductDetailsActivity.this));

        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Same routing as other CampaignService calls: the callback gets a service whose listener is
     * this activity. The customer id defaults to "0", and the last argument is sent as an empty
     * string.
     */
    public final void fetchProductDetails() {
        UiHelper.showWaitProgress(this);
        CampaignService service = new CampaignService(this);
        service.listener = this;
        String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        CampaignService.campaignInterface.productDetails(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                customerId, productId, "").enqueue(new ProductDetailsCallback(service));
    }

    public static void retryLoad(ProductDetailsActivity activity) {
        activity.fetchProductDetails();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            // The response reaches onClaimProduct, or onRequestFailed with a message other than
            // "product-details/".
            case R.id.buyPointLayout:
                if (canBuy) {
                    UiHelper.showWaitProgress(this);
                    CampaignService service = new CampaignService(this);
                    service.listener = this;
                    service.requestClaimProduct(productId);
                }
                break;
            // productDetails is set by now, since the link is only visible after a response.
            case R.id.txtTerms:
                navIntent = new Intent(this, ArcWebViewActivity.class);
                navIntent.putExtra("url", productDetails.getTermsUrl());
                startActivity(navIntent);
                break;
            case R.id.txtMoreInfo:
                navIntent = new Intent(this, ArcWebViewActivity.class);
                navIntent.putExtra("url", productDetails.getWebsiteUrl());
                startActivity(navIntent);
                break;
        }
    }

    @Subscribe
    public void onErrorEvent(final ErrorResponse errorResponse) {
        // EventBus delivers each ErrorResponse to every registered subscriber, so only errors
        // tagged with this class name are handled.
        if (errorResponse.getClassName().equals(ProductDetailsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This retry always reloads the product, even if the failure came from
                            // a claim.
                            retryLoad(ProductDetailsActivity.this);
                        }
                    });
        }
    }

    public final void applyFonts() {
        UiHelper.applyBoldFont(this, buyMsgText);
        UiHelper.applySemiBoldFont(this, productNameText, priceText, detailsLabel, termsText);
        UiHelper.applyRegularFont(this, moreInfoText, redeemDateText);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so error events posted while the screen
        // is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any progress dialog still showing so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return, e.g. after a web view opened from the links
        // closes, so the balance, stock and redeem state are reloaded each time.
        fetchProductDetails();
    }
}
