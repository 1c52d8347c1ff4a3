/*
 * Shows the landing screen for a member who has not joined yet. onCreate binds the views and click
 * handlers, may open a terms-acceptance dialog, and then calls loadNewMemberPage. The server's
 * answer arrives as an EventBus event: onSuccessEvent(NewMemberPageDO) stores it in pageData and
 * calls bindPageData to fill the sponsored banners, notification ticker, gym video row and feature
 * grid, while onErrorEvent offers a retry. The activity is registered with EventBus only between
 * onStart and onStop. One onClick routes taps to other screens, to logout or to an app restart.
 */
package com.zaldeto.arccustomerapp.view.newMember;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.newMember.NewMemberPageDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.FcGymVideoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.vinay.ticker.lib.TickerView;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;

import app.home.remote.NewMemberPageCallback;
import app.home.remote.HomeService;
import app.fitness.callback.FitnessCenterService;
import app.dashboard.options.FeatureOptionsAdapter;
import app.dashboard.options.DeleteAccountClickListener;
import app.dashboard.adapter.NotificationAdapter;
import app.dashboard.adapter.BlogAdapter;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.UiHelper;
import app.util.IntCallback;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for every view wired in onCreate and as its own swipe-to-refresh
 * listener, so both kinds of input arrive in this class.
 */
public class NewMemberActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once the delete-account request is sent; LogoutCallback then wipes the data and restarts
     * the app.
     */
    public boolean logoutPending = false;
    public LinearLayout offerLayout;
    public TextView offerNameText;
    public TextView offerDescText;
    public LinearLayout profileLayout;
    public ImageView userImage;
    public TextView userNameText;
    public TextView completeProfileText;
    public RelativeLayout fcInfoLayout;
    public TextView viewFcInfoButton;
    public View fcInfoDivider;
    public RelativeLayout fcVideoLayout;
    public TextView viewFcVideoButton;
    public View fcVideoDivider;
    public RelativeLayout planLayout;
    public TextView viewPlanButton;
    public View planDivider;
    public RelativeLayout offersLayout;
    public TextView viewOfferButton;
    public View offerDivider;
    public LinearLayout alreadyMemberLayout;
    public TextView memberText;
    public TextView gymAccessText;
    public TextView contactNowText;
    public TextView logoutButton;
    public TextView resetAppButton;
    public ImageView fcVideoImage;
    public ImageView fcInfoImage;
    public ImageView fcContactImage;
    /**
     * Shared scratch Intent: onClick and the dialog callbacks assign it before starting the next
     * screen, so it always holds the most recent navigation target.
     */
    public Intent intent;
    public TextView viewFcContactButton;
    public RelativeLayout fcContactLayout;
    /**
     * Latest page response. It stays null until the first NewMemberPageDO event, and it is
     * assigned before bindPageData runs, because bindPageData and the video click handler read it.
     */
    public NewMemberPageDO pageData;
    public ImageView viewPlanImage;
    /**
     * Display width in pixels, measured once in onCreate and passed to NotificationAdapter.
     */
    public int screenWidth;
    public ImageView viewOfferImage;
    public LinearLayout mainContainer;
    public RecyclerView featuresRecyclerView;
    public RelativeLayout navHeader;
    public RelativeLayout notificationButtonLayout;
    public ImageView notificationImage;
    public ImageView restartImage;
    public ImageView profileImage;
    public TextView notificationCountText;
    public TextView gymNameText;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public RelativeLayout advertisementLayout;
    public RecyclerView advertisementRecyclerView;
    public PageIndicatorView advertisementPageIndicator;
    public RelativeLayout notificationsLayout;
    public RecyclerView notificationRecyclerView;
    public PageIndicatorView notificationPageIndicator;
    public TickerView tickerView;
    public TextView singleNotificationText;
    public LinearLayout singleNotificationLayout;
    /**
     * Index of the first visible sponsored item, kept up to date by the scroll listener. onPause
     * uses it to find the item whose video must pause; it starts at 0, the first banner.
     */
    public int currentAdPosition = 0;
    // When set, the next BaseResponseDO event clears stored data and restarts the app.
    public boolean resetPending;

    /**
     * Static so that the anonymous click listeners in bindPageData can call it with the activity.
     * It looks up the notification by index in pageData and ignores a blank link or the
     * "COMMUNITY_TAB" link. Any exception, such as an index out of range or pageData still null,
     * is logged and swallowed, so a bad notification tap never crashes the screen.
     */
    public static void openNotificationLink(NewMemberActivity activity, int index) {
        try {
            Notifications notifications = activity.pageData.getNotifications().get(index);
            String link = notifications.getLink();
            if (link != null && !link.equalsIgnoreCase("") && !link.equalsIgnoreCase("COMMUNITY_TAB")) {
                Intent intent = UiHelper.getScreenIntent(activity, link, notifications.getLinkId(), notifications.getLinkSubId(),
                        notifications.getCustomerUserType(), new WebLinkDO());
                // UiHelper.getScreenIntent can return null for a link it cannot map, so the start
                // is guarded.
                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e1) {
            AppLog.log(e1.getLocalizedMessage());
        }
    }

    /**
     * Pauses the video in the visible sponsored item so playback stops while another screen is in
     * front.
     */
    @Override
    public void onPause() {
        super.onPause();
        // A failure anywhere in this chain is only logged: no adapter before the first load, or
        // the item at currentAdPosition not being laid out.
        try {
            if (advertisementRecyclerView.getAdapter().getItemCount() > 0) {
                // The item view at currentAdPosition must contain a PlayerView with id videoView.
                // setPlayWhenReady(false) pauses the player without releasing it.
                PlayerView view = (PlayerView) advertisementRecyclerView.getLayoutManager().findViewByPosition(currentAdPosition).findViewById(com.ydl.nutrivibes.R.id.videoView);
                if (view.getPlayer() != null) {
                    ((SimpleExoPlayer) view.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e1) {
            AppLog.logError(e1.getLocalizedMessage());
        }
    }

    /**
     * Receives every BaseResponseDO posted while the activity is registered, not only replies to a
     * reset. The flag decides whether the event acts.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        boolean resetPending = this.resetPending;
        if (resetPending) {
            // The flag is cleared first, so a second BaseResponseDO event after a reset does
            // nothing. Example: resetPending true goes to false, the data is wiped once, and later
            // events fall through.
            this.resetPending = !resetPending;
            UiHelper.hideLoader(this);
            // Ensures the preferences instance is initialised before its editor is used.
            AppPreferences.getInstance();
            // commit() writes synchronously, so the store is already empty when SplashScreen
            // starts and reads it.
            AppPreferences.editor.clear();
            AppPreferences.editor.commit();
            Intent intent = new Intent(this, SplashScreen.class);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 +
            // 0x8000). The back stack is cleared, SplashScreen becomes the only activity, and
            // finish() closes this one as well.
            intent.setFlags(268468224);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Starts the page request. The result is not returned here; the EventBus subscribers
     * onSuccessEvent(NewMemberPageDO) and onErrorEvent handle the outcome, and both hide the
     * loader.
     */
    public final void loadNewMemberPage() {
        // During a swipe refresh the refresh spinner already shows progress, so the blocking
        // loader is shown only for the first load or a retry.
        if (!refreshLayout.isRefreshing()) {
            UiHelper.showLoader(this);
        }
        // The service instance goes to the callback. The request itself is built on the static
        // HomeService.homeApi.
        HomeService service = new HomeService(this);
        // "0" is the fallback when no user id is stored.
        String centerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // In the app whose package is com.zaldeto.arccustomerapp, the request uses the original
        // user id instead of the current user id.
        String requestCenterId = AppApplication.packageName.equals("com.zaldeto.arccustomerapp") ? AppPreferences.getInstance().getString(AppPreferences.ogUserId, "0") : centerId;
        // Sent form-encoded to AppConstants.currentUrl with the chosen id; NewMemberPageCallback
        // handles the network result.
        HomeService.homeApi.newMemeberPage(AppConstants.currentUrl, "application/x-www-form-urlencoded", requestCenterId).enqueue(new NewMemberPageCallback(service));
    }

    /**
     * Fills the screen from pageData. The sponsored section has its own try, so a failure there
     * still lets the notifications, video row and grid bind. Any other exception stops the
     * remaining sections at the outer catch.
     */
    public final void bindPageData() {
        try {
            UiHelper.hideViews(profileLayout);
            // The unread badge shows only when the trimmed count is neither "0" nor blank.
            // Example: " 3 " shows "3", while "0" or "" hides the badge.
            if (!pageData.getUnReadNotifications().trim().equalsIgnoreCase("0")
                    && !pageData.getUnReadNotifications().trim().equalsIgnoreCase("")) {
                UiHelper.showViews(notificationCountText);
                notificationCountText.setText(pageData.getUnReadNotifications().trim());
            } else {
                UiHelper.hideViews(notificationCountText);
            }
            try {
                // With no sponsored items the whole advertisement block hides. With exactly one,
                // the banner shows without an indicator. With more than one, paging and the
                // indicator are set up.
                if (pageData.getSponsored().size() > 0) {
                    UiHelper.showViews(advertisementLayout);
                    BlogAdapter sponsoredAdapter = new BlogAdapter(this, pageData.getSponsored(), true, 0, false,
                            new IntCallback() {
                        @Override
                        public void onSelected(int position) {}
                    });
                    advertisementRecyclerView.setAdapter(sponsoredAdapter);
                    if (pageData.getSponsored().size() > 1) {
                        UiHelper.showViews(advertisementPageIndicator);
                        advertisementRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        // attachToRecyclerView throws IllegalStateException if the RecyclerView
                        // already has a fling listener, for example a PagerSnapHelper from a
                        // previous bind after a refresh. Clearing it first lets the helper attach
                        // again.
                        advertisementRecyclerView.setOnFlingListener(null);
                        new PagerSnapHelper().attachToRecyclerView(advertisementRecyclerView);
                        // The indicator shows one dot per item. Example: three sponsored items
                        // give three dots, and the snap helper moves one banner per fling.
                        advertisementPageIndicator.setCount(sponsoredAdapter.getItemCount());
                        advertisementRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView view, int newState) {
                                // State 0 is SCROLL_STATE_IDLE: once the snap settles, the final
                                // first visible position is recorded and the matching dot is
                                // selected.
                                if (newState == 0) {
                                    NewMemberActivity.this.currentAdPosition = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
                                    NewMemberActivity activity = NewMemberActivity.this;
                                    activity.advertisementPageIndicator.setSelection(activity.currentAdPosition);
                                }
                            }

                            @Override
                            public void onScrolled(RecyclerView view, int dx, int dy) {
                                // Also tracks the position while dragging, so the dot follows the
                                // finger before the snap completes.
                                NewMemberActivity.this.currentAdPosition = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
                                NewMemberActivity activity = NewMemberActivity.this;
                                activity.advertisementPageIndicator.setSelection(activity.currentAdPosition);
                            }
                        });
                    } else {
                        UiHelper.hideViews(advertisementPageIndicator);
                    }
                } else {
                    UiHelper.hideViews(advertisementLayout);
                }
            } catch (Exception e1) {
                AppLog.log(e1.getLocalizedMessage());
            }
            // A null or empty list hides the notification block. More than one notification uses
            // the scrolling ticker with one TextView each; exactly one uses the static
            // single-notification layout.
            if (pageData.getNotifications() != null) {
                if (pageData.getNotifications().size() > 0) {
                    UiHelper.showViews(notificationsLayout);
                    UiHelper.hideViews(notificationPageIndicator);
                    if (pageData.getNotifications().size() > 1) {
                        UiHelper.showViews(this.tickerView);
                        UiHelper.hideViews(singleNotificationLayout);
                        // Replaces the ticker's children with an empty list, so a refresh
                        // rebinding the data does not stack new views on the old ones.
                        this.tickerView.setChildViews(new ArrayList<>());
                        this.tickerView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
                        for (int i1 = 0; i1 < pageData.getNotifications().size(); i1++) {
                            Notifications notifications = pageData.getNotifications().get(i1);
                            TextView view = new TextView(this);
                            // -1 is MATCH_PARENT for both sizes, unit 2 is COMPLEX_UNIT_SP (15sp),
                            // and gravity 17 is CENTER.
                            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                            view.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                            view.setTextSize(2, 15.0F);
                            view.setGravity(17);
                            view.setBackgroundResource(com.ydl.nutrivibes.R.drawable.rounded_corners);
                            // The rounded_corners background is cast to GradientDrawable so its
                            // fill can take the notification's colour. A blank colorCode falls
                            // back to black. A malformed code makes Color.parseColor throw, which
                            // ends bindPageData at the outer catch.
                            view.setPadding(20, 20, 20, 20);
                            ((GradientDrawable) view.getBackground())
                                    .setColor(!notifications.getColorCode().equalsIgnoreCase("")
                                    ? Color.parseColor(notifications.getColorCode()) : Color.parseColor("#000000"));
                            view.setText(notifications.getText());
                            // The tag holds the list index, because every view shares the same
                            // listener shape. On a tap, the index is read back and passed to
                            // openNotificationLink.
                            view.setTag(Integer.valueOf(i1));
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    int intValue = (Integer) view.getTag();
                                    NewMemberActivity.openNotificationLink(NewMemberActivity.this, intValue);
                                }
                            });
                            this.tickerView.addChildView(view);
                            UiHelper.applyRegularFont(this, view);
                        }
                        // Scrolling starts only after all child views are added, so the ticker
                        // cycles through the full list.
                        this.tickerView.setDisplacement(70);
                        this.tickerView.showTickers();
                    } else {
                        // This branch runs only when the list size is exactly 1, so index 0 is the
                        // only notification and the click handler hard-codes it.
                        Notifications notifications = pageData.getNotifications().get(0);
                        UiHelper.hideViews(this.tickerView);
                        UiHelper.showViews(singleNotificationLayout);
                        singleNotificationText.setText(notifications.getText());
                        UiHelper.applyRegularFont(this, singleNotificationText);
                        singleNotificationText.setBackgroundResource(com.ydl.nutrivibes.R.drawable.rounded_corners);
                        singleNotificationText.setPadding(20, 20, 20, 20);
                        ((GradientDrawable) singleNotificationText.getBackground())
                                .setColor(!notifications.getColorCode().equalsIgnoreCase("")
                                ? Color.parseColor(notifications.getColorCode()) : Color.parseColor("#000000"));
                        singleNotificationLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NewMemberActivity.openNotificationLink(NewMemberActivity.this, 0);
                            }
                        });
                    }
                    new NotificationAdapter(this, pageData.getNotifications(), screenWidth, new IntCallback() {
                        @Override
                        public void onSelected(int position) {}
                    });
                } else {
                    UiHelper.hideViews(notificationsLayout);
                }
            } else {
                UiHelper.hideViews(notificationsLayout);
            }
            // The video row and its divider show only when the trimmed video URL is non-empty,
            // which matches the check the click handler makes before opening the player.
            if (pageData.getGymVideoUrl() != null && !pageData.getGymVideoUrl().trim().equalsIgnoreCase("")) {
                UiHelper.showViews(fcVideoLayout, fcVideoDivider);
            } else {
                UiHelper.hideViews(fcVideoLayout, fcVideoDivider);
            }
            // A blank or null label leaves the button's layout text unchanged.
            if (pageData.getGymVideoUrlTxt() != null && !pageData.getGymVideoUrlTxt().trim().equalsIgnoreCase("")) {
                viewFcVideoButton.setText(pageData.getGymVideoUrlTxt().trim());
            }
            // The feature actions fill a three-column grid. The layout manager is replaced on
            // every bind, which is harmless because the adapter is replaced too.
            featuresRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            featuresRecyclerView.setAdapter(new FeatureOptionsAdapter(this, pageData.getActions()));
        } catch (Exception e1) {
            AppLog.log(e1.getLocalizedMessage());
        }
    }

    public NewMemberActivity() {
        new Handler();
        new Handler();
        // The reset flag starts cleared, so a BaseResponseDO event received before any reset
        // request leaves the app untouched.
        resetPending = false;
    }

    /**
     * Static entry point used by the snackbar's RETRY action to start the page request again.
     */
    public static void reload(NewMemberActivity activity) {
        activity.loadNewMemberPage();
    }

    /**
     * Builds a modal dialog that cannot be dismissed by back or an outside tap. Its link line
     * contains one clickable phrase for each non-blank terms URL stored in preferences. Example:
     * with only the app terms URL set, the text reads the intro sentence followed by "App Terms &
     * Privacy Policy" as a single link.
     */
    public final void showAcceptTermsDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Feature 1 is FEATURE_NO_TITLE. It has to be requested before setContentView, or the
        // window throws.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(com.ydl.nutrivibes.R.layout.accept_term_dialog);
        LinearLayout termLayout = (LinearLayout) dialog.findViewById(com.ydl.nutrivibes.R.id.termLinear);
        TextView titleText = (TextView) dialog.findViewById(com.ydl.nutrivibes.R.id.lblTerm);
        TextView messageText = (TextView) dialog.findViewById(com.ydl.nutrivibes.R.id.lblMsg);
        RelativeLayout termsLayout = (RelativeLayout) dialog.findViewById(com.ydl.nutrivibes.R.id.termsRelative);
        TextView termMessageText = (TextView) dialog.findViewById(com.ydl.nutrivibes.R.id.lblTermMsg);
        CheckBox termCheckBox = (CheckBox) dialog.findViewById(com.ydl.nutrivibes.R.id.chkTerm);
        TextView submitText = (TextView) dialog.findViewById(com.ydl.nutrivibes.R.id.lblSubmit);
        UiHelper.applyBoldFont(context, titleText, submitText);
        UiHelper.applyRegularFont(context, messageText);
        Window window = dialog.getWindow();
        // Gravity 17 centres the dialog; -1 and -2 make it full width and as tall as its content.
        window.setGravity(17);
        window.setLayout(-1, -2);
        String privacyLabel;
        if (AppPreferences.getInstance().getString(AppPreferences.fitnessCenterPrivacyTermUrl, "").trim().equalsIgnoreCase("")) {
            privacyLabel = "";
        } else {
            privacyLabel = "Fitness Center Privacy Policy";
        }
        String fcTermsLabel;
        if (AppPreferences.getInstance().getString(AppPreferences.fitnessCenterTermUserUrl, "").trim().equalsIgnoreCase("")) {
            fcTermsLabel = "";
        } else {
            fcTermsLabel = "Fitness Center Terms";
        }
        String appTermsLabel;
        if (AppPreferences.getInstance().getString(AppPreferences.ydlTerms, "").trim().equalsIgnoreCase("")) {
            appTermsLabel = "";
        } else {
            appTermsLabel = "App Terms & Privacy Policy";
        }
        messageText.setText(AppPreferences.getInstance().getString(AppPreferences.termMessage, ""));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The intro sentence is added only when at least one of the three labels exists, so with
        // no URLs at all the link line stays empty.
        if (!privacyLabel.trim().equalsIgnoreCase("") || !fcTermsLabel.trim().equalsIgnoreCase("") || !appTermsLabel.trim().equalsIgnoreCase("")) {
            builder.append("By clicking on Accept, you agree that you are above 18 Years and also accept our ");
        }
        if (!privacyLabel.trim().equalsIgnoreCase("")) {
            builder.append(privacyLabel);
            // The span covers the text just appended: start is the length minus the label length,
            // end is the length. Example: the intro is N characters and "Fitness Center Privacy
            // Policy" is 29, so the span runs from N to N+29.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, ArcWebViewActivity.class);
                    // The URL is read again from preferences at tap time, not captured when the
                    // dialog is built.
                    intent.putExtra("url", AppPreferences.getInstance().getString(AppPreferences.fitnessCenterPrivacyTermUrl, "").trim());
                    context.startActivity(intent);
                }
            }, builder.length() - privacyLabel.length(), builder.length(), 0);
            builder.append(" , ");
        }
        if (!fcTermsLabel.trim().equalsIgnoreCase("")) {
            builder.append(fcTermsLabel);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, ArcWebViewActivity.class);
                    intent.putExtra("url", AppPreferences.getInstance().getString(AppPreferences.fitnessCenterTermUserUrl, "").trim());
                    context.startActivity(intent);
                }
            }, builder.length() - fcTermsLabel.length(), builder.length(), 0);
            builder.append(" , ");
        }
        if (!appTermsLabel.trim().equalsIgnoreCase("")) {
            builder.append(appTermsLabel);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, ArcWebViewActivity.class);
                    intent.putExtra("url", AppPreferences.getInstance().getString(AppPreferences.ydlTerms, "").trim());
                    context.startActivity(intent);
                }
            }, builder.length() - appTermsLabel.length(), builder.length(), 0);
        }
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod, and the text
        // is set as SPANNABLE so the spans keep working.
        termMessageText.setMovementMethod(LinkMovementMethod.getInstance());
        termMessageText.setText(builder, TextView.BufferType.SPANNABLE);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog cannot be cancelled, so submitting with the box ticked is the only
                // way to close it. An unticked submit shows a toast and keeps the dialog open; a
                // ticked one sends acceptTerms("OVERALL", "1") before dismissing.
                if (termCheckBox.isChecked()) {
                    new FitnessCenterService(NewMemberActivity.this).acceptTerms("OVERALL", "1");
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "Please check the box to accept Terms & Privacy policy.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * The spinner is set before loadNewMemberPage runs, so that method sees isRefreshing() true
     * and skips the full-screen loader.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        loadNewMemberPage();
    }

    /**
     * Cases that set nextIntent break out to the shared startActivity at the end. Cases that open
     * a dialog or start their own activity return instead, and unknown ids return without doing
     * anything.
     */
    @Override
    public void onClick(View view) {
        Intent nextIntent;
        switch (view.getId()) {
            case com.ydl.nutrivibes.R.id.btnLogout:
                UiHelper.showConfirmDialog(this, "Are you sure?", "Logout", "YES", "NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, the "YES" button; "NO" does
                        // nothing.
                        if (which == -1) {
                            AppPreferences.getInstance().resetPreferences();
                            // After the user data is cleared, the API key is reset to the key in
                            // the app resources, either in the universal app or in the app whose
                            // package is com.zaldeto.arccustomerapp.
                            if (AppApplication.isUniversalApp || AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
                                FitnessCenterConfig.getInstance()
                                        .setApiKey(NewMemberActivity.this.getResources()
                                        .getString(com.ydl.nutrivibes.R.string.YDL_API_KEY));
                            }
                            // Opens sign-in with isSignIn set, and finish() removes this screen so
                            // back does not return to the logged-out member page.
                            NewMemberActivity.this.intent = new Intent(NewMemberActivity.this, ArcSignIn.class);
                            NewMemberActivity.this.intent.putExtra("isSignIn", true);
                            NewMemberActivity activity = NewMemberActivity.this;
                            activity.startActivity(activity.intent);
                            NewMemberActivity.this.finish();
                        }
                    }
                });
                return;
            case com.ydl.nutrivibes.R.id.btnViewFcInfo:
            case com.ydl.nutrivibes.R.id.relativeFcInfo:
                {
                    intent = new Intent(this, FCInfoActivity.class);
                    intent.putExtra("showMembershipBtn", true);
                    nextIntent = intent;
                    break;
                }
            case com.ydl.nutrivibes.R.id.btnViewFcVideo:
            case com.ydl.nutrivibes.R.id.relativeFcVideo:
                // With a blank or null URL the case returns without navigating, so tapping a
                // hidden or empty video row is a no-op.
                if (pageData.getGymVideoUrl() != null && !pageData.getGymVideoUrl().trim().equalsIgnoreCase("")) {
                    intent = new Intent(this, FcGymVideoActivity.class);
                    intent.putExtra("url", pageData.getGymVideoUrl().trim());
                    nextIntent = intent;
                    break;
                }
                return;
            case com.ydl.nutrivibes.R.id.btnViewOffer:
            case com.ydl.nutrivibes.R.id.relativeOffers:
                nextIntent = new Intent(this, OffersActivity.class);
                intent = nextIntent;
                break;
            case com.ydl.nutrivibes.R.id.btnViewPlan:
            case com.ydl.nutrivibes.R.id.relativePlan:
                {
                    String message;
                    // This branch starts its own activity and returns, skipping the shared
                    // startActivity. Single-trainer and personal-trainer apps go to the
                    // memberships screen with the stored trainer id and pending category; the
                    // others go to subscription categories.
                    if (!AppApplication.isSingleTrainer && !AppApplication.isPersonalTrainerApp) {
                        Intent intent = new Intent(this, SubscriptionCategoryActivity.class);
                        intent.putExtra("from", "signup");
                        intent.putExtra("isFromSignUp", true);
                        startActivity(intent);
                        message = "Data2 Called";
                    } else {
                        AppLog.log("Data " + AppApplication.otTrainerId);
                        Intent intent = new Intent(this, FCMembershipsActivity.class);
                        intent.putExtra("trainerId", AppApplication.otTrainerId);
                        intent.putExtra("categoryId", AppApplication.pendingScreen);
                        intent.putExtra("from", "signup");
                        intent.putExtra("isFromSignUp", true);
                        intent.putExtra("from", "Settings");
                        startActivity(intent);
                        message = "Data Called";
                    }
                    AppLog.log(message);
                    return;
                }
            case com.ydl.nutrivibes.R.id.lblCompleteProfile:
            case com.ydl.nutrivibes.R.id.linearProfile:
            case com.ydl.nutrivibes.R.id.profileImg:
                nextIntent = new Intent(this, CompleteProfileActivity.class);
                intent = nextIntent;
                break;
            case com.ydl.nutrivibes.R.id.lblContactNow:
            case com.ydl.nutrivibes.R.id.relativeFcContact:
                nextIntent = new Intent(this, ContactActivity.class);
                intent = nextIntent;
                break;
            case com.ydl.nutrivibes.R.id.notificationCountTxt:
            case com.ydl.nutrivibes.R.id.notificationImg:
            case com.ydl.nutrivibes.R.id.notificationRelative:
                nextIntent = new Intent(this, NotificationsActivity.class);
                intent = nextIntent;
                break;
            case com.ydl.nutrivibes.R.id.restartImg:
                UiHelper.showOptionsConfirmDialog(this, "Are you sure want to restart the app?", "Alert", "Yes", "No",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        // The confirm button (-1) finishes this activity and starts the home page
                        // with NEW_TASK | CLEAR_TASK (268468224), so it becomes the new root of a
                        // fresh task.
                        if (which == -1) {
                            NewMemberActivity.this.finish();
                            NewMemberActivity.this.intent = new Intent(NewMemberActivity.this, AppHomePageActitvity.class);
                            NewMemberActivity.this.intent.setFlags(268468224);
                            NewMemberActivity activity = NewMemberActivity.this;
                            activity.startActivity(activity.intent);
                        }
                    }
                }, true, false);
                return;
            default:
                return;
        }
        startActivity(nextIntent);
    }

    /**
     * Setup order matters: the window flag comes before setContentView, and views are found only
     * after the layout is inflated. Everything sits in one try, so a missing view or cast failure
     * stops the rest of the setup and is only logged.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When AppApplication.isScreenshotRestricted is set, this window flag is applied before the content
        // view is created.
        if (AppApplication.isScreenshotRestricted) {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which blocks screenshots and screen
            // recording of this window.
            getWindow().setFlags(8192, 8192);
        }
        setContentView(com.ydl.nutrivibes.R.layout.activity_new_member);
        try {
            featuresRecyclerView = (RecyclerView) findViewById(com.ydl.nutrivibes.R.id.featuresRV);
            resetAppButton = (TextView) findViewById(com.ydl.nutrivibes.R.id.btnResetApp);
            viewOfferImage = (ImageView) findViewById(com.ydl.nutrivibes.R.id.viewOfferImg);
            viewPlanImage = (ImageView) findViewById(com.ydl.nutrivibes.R.id.viewPlanImg);
            fcContactLayout = (RelativeLayout) findViewById(com.ydl.nutrivibes.R.id.relativeFcContact);
            viewFcContactButton = (TextView) findViewById(com.ydl.nutrivibes.R.id.btnViewFcCobtact);
            fcContactImage = (ImageView) findViewById(com.ydl.nutrivibes.R.id.fcContact);
            fcInfoImage = (ImageView) findViewById(com.ydl.nutrivibes.R.id.fcInfoImg);
            fcVideoImage = (ImageView) findViewById(com.ydl.nutrivibes.R.id.fcVideoImg);
            mainContainer = (LinearLayout) findViewById(com.ydl.nutrivibes.R.id.mainContainer);
            navHeader = (RelativeLayout) findViewById(com.ydl.nutrivibes.R.id.navHeader);
            notificationButtonLayout = (RelativeLayout) findViewById(com.ydl.nutrivibes.R.id.notificationRelative);
            notificationImage = (ImageView) findViewById(com.ydl.nutrivibes.R.id.notificationImg);
            notificationCountText = (TextView) findViewById(com.ydl.nutrivibes.R.id.notificationCountTxt);
            restartImage = (ImageView) findViewById(com.ydl.nutrivibes.R.id.restartImg);
            gymNameText = (TextView) findViewById(com.ydl.nutrivibes.R.id.lblGymName);
            profileImage = (ImageView) findViewById(com.ydl.nutrivibes.R.id.profileImg);
            refreshLayout = (SwipeRefreshLayout) findViewById(com.ydl.nutrivibes.R.id.refreshLayout);
            scrollView = (NestedScrollView) findViewById(com.ydl.nutrivibes.R.id.scrollView);
            advertisementLayout = (RelativeLayout) findViewById(com.ydl.nutrivibes.R.id.advertisementLayout);
            advertisementRecyclerView = (RecyclerView) findViewById(com.ydl.nutrivibes.R.id.advertisementRV);
            advertisementPageIndicator = (PageIndicatorView) findViewById(com.ydl.nutrivibes.R.id.pageIndicator);
            notificationsLayout = (RelativeLayout) findViewById(com.ydl.nutrivibes.R.id.notificationLayout);
            notificationRecyclerView = (RecyclerView) findViewById(com.ydl.nutrivibes.R.id.notificationRV);
            notificationPageIndicator = (PageIndicatorView) findViewById(com.ydl.nutrivibes.R.id.notificationPageIndicator);
            tickerView = (TickerView) findViewById(com.ydl.nutrivibes.R.id.tickerView);
            singleNotificationLayout = (LinearLayout) findViewById(com.ydl.nutrivibes.R.id.singleNotifLayout);
            singleNotificationText = (TextView) findViewById(com.ydl.nutrivibes.R.id.txtNotification);
            offerLayout = (LinearLayout) findViewById(com.ydl.nutrivibes.R.id.linearOffer);
            offerNameText = (TextView) findViewById(com.ydl.nutrivibes.R.id.lblOfferName);
            offerDescText = (TextView) findViewById(com.ydl.nutrivibes.R.id.lblOfferDesc);
            profileLayout = (LinearLayout) findViewById(com.ydl.nutrivibes.R.id.linearProfile);
            userImage = (ImageView) findViewById(com.ydl.nutrivibes.R.id.userImg);
            userNameText = (TextView) findViewById(com.ydl.nutrivibes.R.id.lblUserName);
            completeProfileText = (TextView) findViewById(com.ydl.nutrivibes.R.id.lblCompleteProfile);
            fcInfoLayout = (RelativeLayout) findViewById(com.ydl.nutrivibes.R.id.relativeFcInfo);
            viewFcInfoButton = (TextView) findViewById(com.ydl.nutrivibes.R.id.btnViewFcInfo);
            fcInfoDivider = findViewById(com.ydl.nutrivibes.R.id.viewFcInfo);
            fcVideoLayout = (RelativeLayout) findViewById(com.ydl.nutrivibes.R.id.relativeFcVideo);
            viewFcVideoButton = (TextView) findViewById(com.ydl.nutrivibes.R.id.btnViewFcVideo);
            fcVideoDivider = findViewById(com.ydl.nutrivibes.R.id.viewFcVideo);
            planLayout = (RelativeLayout) findViewById(com.ydl.nutrivibes.R.id.relativePlan);
            viewPlanButton = (TextView) findViewById(com.ydl.nutrivibes.R.id.btnViewPlan);
            planDivider = findViewById(com.ydl.nutrivibes.R.id.viewPlanDiv);
            offersLayout = (RelativeLayout) findViewById(com.ydl.nutrivibes.R.id.relativeOffers);
            viewOfferButton = (TextView) findViewById(com.ydl.nutrivibes.R.id.btnViewOffer);
            offerDivider = findViewById(com.ydl.nutrivibes.R.id.viewOfferDiv);
            alreadyMemberLayout = (LinearLayout) findViewById(com.ydl.nutrivibes.R.id.linearAlready);
            memberText = (TextView) findViewById(com.ydl.nutrivibes.R.id.lblMember);
            gymAccessText = (TextView) findViewById(com.ydl.nutrivibes.R.id.lblGymAccess);
            contactNowText = (TextView) findViewById(com.ydl.nutrivibes.R.id.lblContactNow);
            logoutButton = (TextView) findViewById(com.ydl.nutrivibes.R.id.btnLogout);
            restartImage.setOnClickListener(this);
            notificationButtonLayout.setOnClickListener(this);
            notificationImage.setOnClickListener(this);
            notificationCountText.setOnClickListener(this);
            logoutButton.setOnClickListener(this);
            profileLayout.setOnClickListener(this);
            profileImage.setOnClickListener(this);
            completeProfileText.setOnClickListener(this);
            fcInfoLayout.setOnClickListener(this);
            fcContactLayout.setOnClickListener(this);
            viewFcInfoButton.setOnClickListener(this);
            fcVideoLayout.setOnClickListener(this);
            viewFcVideoButton.setOnClickListener(this);
            planLayout.setOnClickListener(this);
            viewPlanButton.setOnClickListener(this);
            offersLayout.setOnClickListener(this);
            offerDivider.setOnClickListener(this);
            contactNowText.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            applyFonts();
            // Pull-to-refresh stays off until the first load finishes; onSuccessEvent and
            // onErrorEvent turn it back on.
            refreshLayout.setEnabled(false);
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) getApplicationContext().getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            // Orientation 0 is HORIZONTAL: banners and notifications scroll sideways, as the
            // PagerSnapHelper paging expects.
            advertisementRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
            notificationRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
            // The header and the content stay hidden until onSuccessEvent reveals them, so a
            // half-filled page is never shown.
            UiHelper.hideViews(navHeader, refreshLayout, singleNotificationLayout);
            if (AppApplication.isOffersAllowed) {
                UiHelper.showViews(offersLayout, offerDivider);
            } else {
                UiHelper.hideViews(offersLayout, offerDivider);
            }
            // The terms dialog opens only when the launching intent carries "isAccepted" equal to
            // "0" (trimmed, any case) and at least one of the three terms URLs is stored. A
            // missing extra means no dialog.
            if (getIntent().getStringExtra("isAccepted") != null
                    && getIntent().getStringExtra("isAccepted").trim().equalsIgnoreCase("0")
                    && (!AppPreferences.getInstance().getString(AppPreferences.fitnessCenterPrivacyTermUrl, "")
                    .trim().equalsIgnoreCase("") || !AppPreferences.getInstance().getString(AppPreferences.fitnessCenterTermUserUrl, "").trim().equalsIgnoreCase("")
                    || !AppPreferences.getInstance().getString(AppPreferences.ydlTerms, "").trim().equalsIgnoreCase(""))) {
                showAcceptTermsDialog((Context) this);
            }
            UiHelper.hideViews(profileLayout);
            // Starts the request; with refresh not in progress this also shows the full-screen
            // loader.
            loadNewMemberPage();
            // The reset button is shown only in the app whose package is
            // com.zaldeto.arccustomerapp. It asks for confirmation before ResetAppListener
            // runs.
            if (AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
                UiHelper.showViews(resetAppButton);
                resetAppButton.setOnClickListener(new AlertBuilder(this));
            }
        } catch (Exception e1) {
            AppLog.log(e1.getLocalizedMessage());
        }
    }

    /**
     * Hides any loader still showing, such as one from a request that had not answered yet, so it
     * does not outlive this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.hideLoader(this);
    }

    /**
     * Errors carry the name of the screen they belong to; errors for other screens are ignored.
     * Retry goes through reload, which shows the loader again.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        if (response.getClassName().equals(NewMemberActivity.class.getName())) {
            UiHelper.hideLoader(this);
            refreshLayout.setEnabled(true);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewMemberActivity.reload(NewMemberActivity.this);
                }
            });
        }
    }

    /**
     * Runs on each return to the screen, so changes made elsewhere, for example on
     * CompleteProfileActivity, show up in the header. A blank stored name leaves the previous text
     * in place.
     */
    @Override
    public void onResume() {
        super.onResume();
        gymNameText.setText("Welcome to " + FitnessCenterConfig.getInstance().getFcName());
        if (!AppPreferences.getInstance().getString(AppPreferences.userName, "").trim().equalsIgnoreCase("")) {
            userNameText.setText(AppPreferences.getInstance().getString(AppPreferences.userName, "").trim());
        }
        // A photo is loaded only when the stored URL is non-blank and is not exactly the bare base
        // address in the condition, which carries no picture. Otherwise the default user icon is
        // used.
        if (!AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "").trim().equals("")
                && !AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "").trim().equals("https://media.example/static/")) {
            UiHelper.loadImage(this, profileImage, AppPreferences.getInstance().getString(AppPreferences.userDpUrl, ""));
        } else {
            UiHelper.loadImageResource(this, profileImage, com.ydl.nutrivibes.R.drawable.ic_user_color);
        }
    }

    /**
     * Registering here and unregistering in onStop pairs the two calls, so events posted while the
     * activity is stopped are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the refresh spinner and enables pull-to-refresh, reveals the header and content hidden
     * in onCreate, and hides the offer block. pageData is assigned before bindPageData reads it.
     */
    @Subscribe
    public void onSuccessEvent(NewMemberPageDO pageData) {
        try {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            UiHelper.showViews(navHeader, refreshLayout);
            UiHelper.hideViews(offerLayout);
            UiHelper.hideLoader(this);
            this.pageData = pageData;
            bindPageData();
        } catch (Exception e1) {
            AppLog.log(e1.getLocalizedMessage());
        }
    }

    /**
     * Called from onCreate after the views are bound; fonts are applied once, not again after each
     * data load.
     */
    public final void applyFonts() {
        UiHelper.applyBoldFont(this, notificationCountText, gymNameText, offerNameText, userNameText, contactNowText, logoutButton);
        UiHelper.applyRegularFont(this, offerDescText, completeProfileText, memberText, viewFcInfoButton, viewPlanButton, viewOfferButton, viewFcVideoButton);
        UiHelper.applySemiBoldFont(this, gymAccessText);
    }

    /**
     * The reset button: asks for confirmation before DeleteAccountClickListener deletes the
     * member's data.
     */
    public class AlertBuilder implements View.OnClickListener {
        /**
         * Kept from the constructor; onClick uses the enclosing activity directly.
         */
        public final NewMemberActivity activity;

        public AlertBuilder(NewMemberActivity activity) {
            this.activity = activity;
        }

        /**
         * Passes this listener to DeleteAccountClickListener, which acts only after the user
         * confirms in the dialog.
         */
        @Override
        public void onClick(View view) {
            UiHelper.showConfirmDialog(NewMemberActivity.this, "All your data will be deleted. Are you sure?", "Reset", "YES",
                    "NO", new DeleteAccountClickListener(this));
        }
    }
}
