/*
 * Shows one fitness center's profile and sends the user on to related screens. onCreate binds the
 * views, sets first visibility from login state and intent extras, then asks FitnessCenterService
 * for the center's info. The reply reaches the activity as an FCInfoDO or an ErrorResponse through
 * EventBus subscribers, which are registered only between onStart and onStop. The FCInfoDO handler
 * saves shared config and preferences, fills every section, sets up three inner RecyclerView
 * adapters, and stores the coordinates, contacts, URLs and offer id that onClick later reads.
 * Claiming an offer sends a request whose FCClaimOfferDO reply goes to a second success
 * subscriber.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fitness.callback.ClaimOfferCallback;
import app.fitness.callback.FitnessCenterService;
import app.fitnesscenter.browse.FCInfoAnimationRunnable;
import app.fitnesscenter.browse.ImageClickListener;
import app.fitnesscenter.browse.WebsiteClickListener;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClaimOfferDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTimingDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FitnessCenterFacilityDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FitnessCenterSocialLinkDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.TodayGymOpenstatusDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.AboutUsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ydl.nutrivibes.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the single click listener for every tappable view bound in onCreate; onClick tells
 * them apart by view id.
 */
public class FCInfoActivity extends AppCompatActivity implements OnClickListener {
    /**
     * Section titles and action buttons. Most get the bold font in applyFonts, and several are
     * shown or hidden according to fields in the response.
     */
    public TextView nameView, aboutUsLabelView, servicesLabelView, trainersButton, facilitiesLabelView, addressTitleView,
            directionsButton, timingButton,websiteButton, socialLabelView, videoLabelView, galleryLabelView,
            browseMembershipsButton, signUpButton,testimonialsButton,offerButton,offerTitleView,
            contactGymButton,logoutButton,viewTimelineButton;
    public ImageView bannerImage, logoImage, shineImage;
    /**
     * Last center info received. It stays null until the first FCInfoDO event, and the timing and
     * view-timeline click cases read it.
     */
    public FCInfoDO fcInfo;
    public RecyclerView socialsList, facilitiesList, galleryList,trainersList;
    public NestedScrollView mainContainer;
    public TextView caterToView, caterToLabelView, servicesView, aboutUsView, tagLineView,
            alreadyMemberLabel,
            trainersLabel, addressView, timingView, websiteView, signUpLabel, membershipLabel,
            browseMembershipsButton2, membershipLabel2,
    openStatusView, branchNameView,offerDescriptionView;
    public ImageButton mailButton, locationButton, callButton, backButton;
    public RelativeLayout navBarLayout, detailsLayout,videoContainer, browseButtonContainer;
    public CardView addressCard, signUpCard, buyMembershipCard,offerCard;
    public SpinKitView loadingSpinner;
    /**
     * Filled by onSuccessEvent with the center's mobile number and email. showContactChooser lists
     * whatever entries these lists hold when it is called.
     */
    public List<String> callNumbers = new ArrayList<>();
    public List<String> emails = new ArrayList<>();
    /**
     * Separators that are shown and hidden together with the sections they belong to, so a hidden
     * section leaves no lone line behind.
     */
    public View divider1, divider2, divider3, divider4, divider5,
            divider6, divider7, divider8, divider9, galleryDivider,testimonialsDivider,
            trainersDivider,viewTimelineDivider, membershipsButtonPadding;
    /**
     * The coordinates start empty and are replaced by the response; onClick builds the directions
     * link from them. offerId is what the offer button sends.
     */
    public String latitude = "",offerId="";
    public String longitude = "";
    /**
     * Set from the response. Each URL is opened only from its own row, and onSuccessEvent hides
     * that row when the value is missing.
     */
    public String websiteUrl, videoUrl;
    /**
     * Chooses between the retry snackbar and a plain message in onErrorEvent. It is cleared there
     * and again after an offer claim succeeds.
     */
    public boolean errorReported = false;

    /**
     * Starts a load of the center's info behind a wait dialog and returns nothing. The result is
     * handled by the EventBus subscribers below, and both the success and the error handler
     * dismiss this dialog.
     */
    public static void fetchFcInfo(FCInfoActivity fcInfoActivity) {
        UiHelper.showWaitProgress(fcInfoActivity);
        FitnessCenterService fitnessCenterService = new FitnessCenterService(fcInfoActivity);
        fitnessCenterService.getFitnessCenterInfo(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app-wide flag is set, FLAG_SECURE keeps this window out of screenshots and
        // non-secure displays.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_gym_details);
        // A resource value of "1" replaces this screen with AboutUsActivity. Returning right after
        // finish() skips all view binding and the info request, so none of the fields below are
        // ever set.
        String type=getResources().getString(R.string.ABOUT_US_TYPE);
        if(type.equalsIgnoreCase("1")) {
            startActivity(new Intent(this, AboutUsActivity.class));
            finish();
            return;
        }
        browseButtonContainer=findViewById(R.id.browseBtnContainer);
        browseMembershipsButton2= findViewById(R.id.browseMemberShipsBtn2);
        membershipLabel2= findViewById(R.id.membershipL2);
        loadingSpinner= findViewById(R.id.notificationFeatureImg);
        shineImage=findViewById(R.id.shineImg);
        // Any exception while binding or configuring is logged, and the rest of onCreate is
        // skipped, including the info request at its end.
        try {
            contactGymButton = findViewById(R.id.contactGymBtn);
            alreadyMemberLabel = findViewById(R.id.alreadyMemberL);
            mainContainer = findViewById(R.id.mainContainer);
            detailsLayout = findViewById(R.id.detailsLayout);
            caterToView = findViewById(R.id.caterTo);
            caterToLabelView = findViewById(R.id.caterToLabel);
            servicesView = findViewById(R.id.services);
            servicesLabelView = findViewById(R.id.servicesLabel);
            aboutUsView = findViewById(R.id.aboutUs);
            aboutUsLabelView = findViewById(R.id.aboutUsLabel);
            tagLineView = findViewById(R.id.fcTagLine);
            logoImage = findViewById(R.id.fcLogo);
            nameView = findViewById(R.id.fcName);
            bannerImage = findViewById(R.id.fcBanner);
            navBarLayout = findViewById(R.id.navBarLayout);
            mailButton = findViewById(R.id.mailBtn);
            locationButton = findViewById(R.id.locationBtn);
            callButton = findViewById(R.id.callBtn);
            backButton = findViewById(R.id.backBtn);
            addressCard = findViewById(R.id.cardView2);
            websiteView = findViewById(R.id.fcWebsite);
            websiteButton = findViewById(R.id.btnWebsite);
            divider7 = findViewById(R.id.div7);
            timingButton = findViewById(R.id.btnTiming);
            timingView = findViewById(R.id.fcTiming);
            divider6 = findViewById(R.id.div6);
            addressView = findViewById(R.id.fcAddress);
            directionsButton = findViewById(R.id.btnDirections);
            addressTitleView = findViewById(R.id.addressTitle);
            divider5 = findViewById(R.id.div5);
            facilitiesList = findViewById(R.id.facilities);
            facilitiesLabelView = findViewById(R.id.facilitiesLabel);
            divider4 = findViewById(R.id.div4);
            divider3 = findViewById(R.id.div3);
            divider2 = findViewById(R.id.div2);
            divider1 = findViewById(R.id.div1);
            divider8 = findViewById(R.id.div8);
            socialsList = findViewById(R.id.socials);
            socialLabelView = findViewById(R.id.socialLabel);
            signUpCard = findViewById(R.id.signUpCard);
            signUpButton = findViewById(R.id.btnSignUp);
            signUpLabel = findViewById(R.id.signUpL);
            openStatusView = findViewById(R.id.fcOpenStatus);
            branchNameView = findViewById(R.id.fcBranchName);
            galleryDivider = findViewById(R.id.galleryDiv);
            galleryList = findViewById(R.id.gallery);
            galleryLabelView = findViewById(R.id.galleryLabel);
            divider9 = findViewById(R.id.div9);
            videoContainer = findViewById(R.id.viewVideo);
            videoLabelView = findViewById(R.id.viewVideoLabel);
            trainersDivider = findViewById(R.id.trainersDiv);
            trainersList = findViewById(R.id.trainers);
            trainersLabel = findViewById(R.id.trainersL);
            buyMembershipCard = findViewById(R.id.buyMembershipCard);
            browseMembershipsButton = findViewById(R.id.browseMemberShipsBtn);
            membershipLabel = findViewById(R.id.membershipL);
            membershipsButtonPadding = findViewById(R.id.membershipsBtnPadding);
            testimonialsDivider = findViewById(R.id.testimonialsDiv);
            testimonialsButton = findViewById(R.id.btnTestimonials);
            trainersButton = findViewById(R.id.btnTrainers);
            logoutButton = findViewById(R.id.btnLogout);
            offerCard = findViewById(R.id.offerCard);
            offerButton = findViewById(R.id.btnOffer);
            offerDescriptionView = findViewById(R.id.offerDescriptionTxt);
            offerTitleView = findViewById(R.id.offerTitleTxt);
            viewTimelineButton= findViewById(R.id.btnViewTimeline);
            viewTimelineDivider= findViewById(R.id.viewTimelineDiv);
            // Every listener is this activity, and onClick dispatches by id. The services text and
            // its label both lead to the same memberships flow.
            backButton.setOnClickListener(this);
            callButton.setOnClickListener(this);
            locationButton.setOnClickListener(this);
            mailButton.setOnClickListener(this);
            directionsButton.setOnClickListener(this);
            timingButton.setOnClickListener(this);
            websiteButton.setOnClickListener(this);
            videoContainer.setOnClickListener(this);
            signUpCard.setOnClickListener(this);
            browseMembershipsButton.setOnClickListener(this);
            testimonialsButton.setOnClickListener(this);
            trainersButton.setOnClickListener(this);
            servicesView.setOnClickListener(this);
            servicesLabelView.setOnClickListener(this);
            logoutButton.setOnClickListener(this);
            offerButton.setOnClickListener(this);
            contactGymButton.setOnClickListener(this);
            viewTimelineButton.setOnClickListener(this);
            // The offer card starts hidden. Only onSuccessEvent shows it, and only once a usable
            // offer arrives.
            UiHelper.hideViews(offerCard);
            // A resource value of "1" gives the trainers button an instructors label instead.
            String type1=getResources().getString(R.string.IS_YOGA);
            if(type1.equalsIgnoreCase("1")) {
                trainersButton.setText("View Our Instructors");
            }
            // Visibility is set in three passes, and their order matters: login state first, then
            // the isFromSignUp extra, then showMembershipBtn, each able to override the one
            // before. Example: a logged-out user opened with showMembershipBtn=true still sees the
            // membership card, because the third pass shows it after the first pass hid it.
            if (!AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn, false)) {
                UiHelper.hideViews(buyMembershipCard);
                UiHelper.hideViews(viewTimelineButton,viewTimelineDivider);
            } else {
                UiHelper.hideViews(signUpCard);
            }
            // With isFromSignUp false the sign-up card is always hidden. With it true, a member-id
            // login forces the card visible and hides the timeline button; otherwise the state
            // left by the login pass stands.
            if (getIntent().getBooleanExtra("isFromSignUp", false)) {
                if (UiHelper.isMemberIdLogin()) {
                    UiHelper.showViews(signUpCard);
                    UiHelper.hideViews(viewTimelineButton,viewTimelineDivider);
                }
            } else {
                UiHelper.hideViews(signUpCard);
            }
            // With showMembershipBtn the membership card is shown and its animation runnable is
            // posted for one second later. Otherwise the back button is shown, and the membership
            // card and logout button are hidden.
            if (getIntent().getBooleanExtra("showMembershipBtn", false)) {
                UiHelper.showViews(buyMembershipCard);
                // starts the membership button animation after a short delay
                Handler handler= new Handler();
                handler.postDelayed(new FCInfoAnimationRunnable(this), 1000);
            }else{
                UiHelper.showViews(backButton);
                UiHelper.hideViews(buyMembershipCard,logoutButton);
            }
            // Typefaces set here stay on the views when onSuccessEvent later changes their text.
            applyFonts();
            FCInfoActivity.fetchFcInfo(this);
        } catch (Exception e) {
            Log.e("Exception", "FCInfoActivity: " + e.getMessage());
        }
    }

    /**
     * Handles a successful info load: it publishes the data, stores config and preferences, then
     * fills every section. Everything after the dialog dismissal runs in one try block, so an
     * exception from a null or missing field is logged and the sections after it stay unfilled.
     */
    @Subscribe
    public void onSuccessEvent(FCInfoDO fcInfoDO) {
        // The response is published on AppApplication before anything else, so it is set even if
        // filling the views fails later.
        AppApplication.fcInfo=fcInfoDO;
        UiHelper.dismissProgress(FCInfoActivity.this);
        fcInfo = fcInfoDO;
        try {
            FitnessCenterConfig.getInstance().setFcName(fcInfo.getFitnessCenterName());
            FitnessCenterConfig.getInstance().setFcImage(fcInfo.getFitnessCenterLogo());
            FitnessCenterConfig.getInstance().setFcLat(fcInfo.getFitnessCenterLat());
            FitnessCenterConfig.getInstance().setFcLng(fcInfo.getFitnessCenterLng());
            FitnessCenterConfig.getInstance().setFcLoginType(fcInfo.getLoginType());
            FitnessCenterConfig.getInstance().loadFromPrefs();
            AppPreferences.getInstance().putString(AppPreferences.termMessage, fcInfo.getTermsMessage());
            AppPreferences.getInstance().putString(AppPreferences.fitnessCenterPrivacyTermUrl, fcInfo.getFitnessCenterPrivacyTermsURL());
            AppPreferences.getInstance().putString(AppPreferences.fitnessCenterTermUserUrl, fcInfo.getFitnessCenterTermsUserURL());
            AppPreferences.getInstance().putString(AppPreferences.ydlTerms, fcInfo.getyDLTermsURL());
            nameView.setText(fcInfo.getFitnessCenterName());
            branchNameView.setText(fcInfo.getFitnessCenterCity());
            tagLineView.setText(fcInfo.getFitnessCenterTagLine());
            // Only the first open-status entry is used, for both the badge and the timing line. An
            // empty list throws here, and the catch below ends the method.
            TodayGymOpenstatusDO todayGymOpenstatusDO = fcInfo.getTodayGymOpenStatus().get(0);
            // The match is exact and case-sensitive, so "true" in lower case counts as closed.
            // When closed, the badge loses its background and reads "Closed" in the light text
            // color.
            if (todayGymOpenstatusDO.getIsOpen().equals("True")) {
                openStatusView.setVisibility(View.VISIBLE);
            } else {
                openStatusView.setBackground(null);
                openStatusView.setText("Closed");
                openStatusView.setTextColor(getResources().getColor(R.color.textColorPrimaryLight));
            }
            UiHelper.loadImage(this, bannerImage, fcInfo.getFitnessCenterCover());
            UiHelper.loadImage(this, logoImage, fcInfo.getFitnessCenterLogo());
            aboutUsView.setText(fcInfo.getFitnessCenterDescription());
            // The about text, its label and its divider are hidden for an empty description.
            if (fcInfo.getFitnessCenterDescription().isEmpty()) {
                UiHelper.hideViews(aboutUsView, aboutUsLabelView, divider2);
            } else {
                UiHelper.showViews(aboutUsView, aboutUsLabelView, divider2);
            }
            servicesView.setText(fcInfo.getFitnessCenterCategory());
            // Each success event appends one email and one number to the lists that the mail and
            // call chooser dialogs display.
            emails.add(fcInfo.getFitnessCenterEmail());
            callNumbers.add(fcInfo.getFitnessCenterMobile());
            latitude = fcInfo.getFitnessCenterLat();
            longitude = fcInfo.getFitnessCenterLng();
            // Facilities, gallery and social links all use horizontal layout managers.
            facilitiesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            FacilitiesAdapter facilitiesAdapter = new FacilitiesAdapter(fcInfo.getFitnessCenterFacilities(), this);
            facilitiesList.setAdapter(facilitiesAdapter);
            // The gallery receives the screen width in pixels so that its adapter can size each
            // card from it. The whole section is hidden when the list is null or empty.
            if (fcInfo.getGallery() != null && fcInfo.getGallery().size() > 0) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                UiHelper.showViews(galleryLabelView, galleryList, galleryDivider);
                galleryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                GalleryAdapter galleryAdapter = new GalleryAdapter(fcInfo.getGallery(), this, width);
                galleryList.setAdapter(galleryAdapter);
            } else {
                UiHelper.hideViews(galleryLabelView, galleryList, galleryDivider);
            }
            // The social links section is shown only when the list has at least one entry.
            if (fcInfo.getFitnessCenterSocialLinks() != null && fcInfo.getFitnessCenterSocialLinks().size() > 0) {
                socialsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(fcInfo.getFitnessCenterSocialLinks(), this);
                socialsList.setAdapter(socialLinksAdapter);
                UiHelper.showViews(socialLabelView, socialsList, divider8);
            } else {
                UiHelper.hideViews(socialLabelView, socialsList, divider8);
            }
            // Without a center user id the timeline click case has no profile to open, so the
            // button and its divider are hidden.
            if(fcInfo.getFitnessCenterUserId()==null){
                UiHelper.hideViews(viewTimelineButton,viewTimelineDivider);
            }
            addressTitleView.setText(fcInfo.getFitnessCenterName());
            // The address joins street1, street2, city, pincode, state and country with spaces,
            // with a hyphen between city and pincode, e.g. "S1 S2 C-P ST CO".
            addressView.setText(fcInfo.getFitnessCenterStreet1() + " " + fcInfo.getFitnessCenterStreet2() + " " + fcInfo.getFitnessCenterCity() + "-" + fcInfo.getFitnessCenterPincode() + " " +
                    fcInfo.getFitnessCenterState() + " " +
                    fcInfo.getFitnessCenterCountry());
            // Timing line: when open it reads "Open Now - Closes at <close>". When closed with a
            // blank close time it shows the open-time text alone; otherwise "<open> - <close>".
            // Example: closed, with open 06:00 and close 22:00, gives "06:00 - 22:00".
            if (todayGymOpenstatusDO.getIsOpen().equals("True")) {
                timingView.setText("Open Now - Closes at " + todayGymOpenstatusDO.getTodayCloseTime());
            } else {
                if(todayGymOpenstatusDO.getTodayCloseTime().trim().equalsIgnoreCase("")){
                    timingView.setText(todayGymOpenstatusDO.getTodayOpenTime());                }
                 else{
                        timingView.setText(todayGymOpenstatusDO.getTodayOpenTime() + " - " +
                                todayGymOpenstatusDO.getTodayCloseTime());
                    }
                }
            websiteUrl = fcInfo.getFitnessCenterWebsite();
            // The website row is hidden for null, for an empty string or for the literal "None".
            // Otherwise the text shows the URL that btnWebsite opens.
            if (websiteUrl == null || websiteUrl.equals("") || websiteUrl.equals("None")) {
                UiHelper.hideViews(divider7, websiteButton, websiteView);
            } else {
                websiteView.setText(websiteUrl);
                UiHelper.showViews(divider7, websiteButton, websiteView);
            }
            videoUrl = fcInfo.getFitnessCenterVideo();
            // The video row needs a non-null, non-empty URL, which the viewVideo case opens with
            // ACTION_VIEW.
            if (videoUrl == null || videoUrl.equals("")) {
                UiHelper.hideViews(divider9, videoContainer);
            } else {
                UiHelper.showViews(divider9, videoContainer);
            }
            // Offer card rules: logged-in users never see it. Logged-out users see it only when
            // the offer has both a title and a description, and see its button only when button
            // text is present.
            if(AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn, false)) {
                UiHelper.hideViews(offerCard);
            }else {
                if(fcInfo.getOffer()==null){
                    UiHelper.hideViews(offerCard);
                }else{
                    // The offer id is kept whenever an offer exists, even when a missing title or
                    // description keeps the card hidden.
                    offerId= fcInfo.getOffer().getId();
                    if(TextUtils.isEmpty(fcInfo.getOffer().getTitle())||
                            TextUtils.isEmpty(fcInfo.getOffer().getDescription())){
                        UiHelper.hideViews(offerCard);
                    }else{
                        UiHelper.showViews(offerCard);
                        offerTitleView.setText(fcInfo.getOffer().getTitle());
                        offerDescriptionView.setText(fcInfo.getOffer().getDescription());
                        if(TextUtils.isEmpty(fcInfo.getOffer().getButtonTxt())){
                            UiHelper.hideViews(offerButton);
                        }else{
                            UiHelper.showViews(offerButton);
                            offerButton.setText(fcInfo.getOffer().getButtonTxt());
                        }
                    }
                }
            }
            // Testimonials show only when showTransformations is exactly "1"; null or any other
            // value hides the button and its divider.
            if(fcInfo.getShowTransformations()==null){
                UiHelper.hideViews(testimonialsButton,testimonialsDivider);
            }else{
                if(fcInfo.getShowTransformations().equals("1")) {
                    UiHelper.showViews(testimonialsButton,testimonialsDivider);
                }else{
                    UiHelper.hideViews(testimonialsButton,testimonialsDivider);
                }
            }
            // For one specific application package, the trainers button and its divider are hidden
            // regardless of the response.
            if (getPackageName().equalsIgnoreCase("com.ydl.smartflexfitness")) {
                UiHelper.hideViews(trainersButton,trainersDivider);
            }
        } catch (Exception e) {
            Log.e("Exception", "FCInfoActivity, setUpView: " + e.getMessage());
        }
    }

    /**
     * Routes each bound view by its id. Cases ending in return and cases ending in break act the
     * same, because nothing follows the switch.
     */
    @Override
    public void onClick(View view) {
        List<String> arrayAdapter;
        Intent intent;
        switch (view.getId()) {
            case R.id.btnDirections:
                // Opens a maps URL at the stored coordinates with ACTION_VIEW. Before any info
                // arrives both values are empty, giving "loc:," with no numbers.
                String uri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;
                Intent locIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(locIntent);
                break;
            case R.id.callBtn:
                // The phone and email buttons share one chooser dialog; the button id picks its
                // title and the intent fired on tap.
                arrayAdapter = callNumbers;
                showContactChooser(view.getId(), arrayAdapter);
                return;
            case R.id.mailBtn:
                arrayAdapter = emails;
                showContactChooser(view.getId(), arrayAdapter);
                return;
            case R.id.backBtn:
                finish();
                return;
            // Opens the sign-in screen without any extras.
            case R.id.signUpCard:
                intent = new Intent(this, ArcSignIn.class);
                startActivity(intent);
                break;
            case R.id.btnWebsite:
                // Opens the stored URL exactly as the response gave it; no scheme is added here.
                intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(websiteUrl));
                startActivity(intent);
                break;
            case R.id.viewVideo:
                intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(videoUrl));
                startActivity(intent);
                break;
            case R.id.servicesLabel:
            case R.id.services:
                // logged-in users of apps with memberships enabled see the gym's own memberships
                if((AppApplication.showMemberships || AppApplication.showFcMemberships)&& AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn, false)){
                    // The gym's own memberships screen receives the trainer id and pending screen
                    // value held in AppApplication.
                    intent = new Intent(this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.otTrainerId);
                    intent.putExtra("categoryId", AppApplication.pendingScreen);
                    intent.putExtra("from", "signup");
                    intent.putExtra("isFromSignUp", true);
                    intent.putExtra("from", "Settings");
                }else{
                    // Otherwise the subscription categories open. The sign-up extras are added
                    // only while the membership card is visible, and isFromFCInfo marks this
                    // screen as the caller.
                    intent = new Intent(this, SubscriptionCategoryActivity.class);
                    if (buyMembershipCard.getVisibility() == View.VISIBLE) {
                        intent.putExtra("from", "signup");
                        intent.putExtra("isFromSignUp", true);
                    }
                    intent.putExtra("isFromFCInfo", true);
                }
                startActivity(intent);
                break;
            case R.id.btnTestimonials:
                intent = new Intent(this, ClientTestimonials.class);
                startActivity(intent);
                break;
            case R.id.btnTrainers:
                intent = new Intent(this, TrainersListActivity.class);
                startActivity(intent);
                break;
            case R.id.browseMemberShipsBtn:
                // Same routing as the services case, except that the category screen always gets
                // the sign-up extras and no isFromFCInfo flag.
                if((AppApplication.showMemberships || AppApplication.showFcMemberships)&& AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn, false)){
                    intent = new Intent(this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.otTrainerId);
                    intent.putExtra("categoryId", AppApplication.pendingScreen);
                    intent.putExtra("from", "signup");
                    intent.putExtra("isFromSignUp", true);
                    intent.putExtra("from", "Settings");
                }else{
                    intent = new Intent(this, SubscriptionCategoryActivity.class);
                    intent.putExtra("from", "signup");
                    intent.putExtra("isFromSignUp", true);
                }
                startActivity(intent);
                break;
            case R.id.btnTiming:
                intent = new Intent(this, FCTimingsActivity.class);
                // The timing list goes to FCTimingsActivity as a JSON string under "data". The
                // TypeToken gives Gson the full List<FCTimingDO> type rather than a raw List.
                Gson gson = new Gson();
                Type listOfmyObject = new TypeToken<List<FCTimingDO>>() {
                }.getType();
                intent.putExtra("data", gson.toJson(fcInfo.getFitnessCenterTimmings(), listOfmyObject));
                startActivity(intent);
                break;
            case R.id.btnLogout:
                // Logout asks for confirmation first, and only the positive button acts.
                UiHelper.showConfirmDialog(FCInfoActivity.this,"Are you sure?", "Logout","YES", "NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            {
                                if(which==DialogInterface.BUTTON_POSITIVE) {
                                    // After preferences are wiped, the universal app, and the app
                                    // whose package name matches, get the API key set again from
                                    // resources. Then sign-in opens with isSignIn and this screen
                                    // finishes.
                                    AppPreferences.getInstance().resetPreferences();
                                    if(AppApplication.isUniversalApp || AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
                                        FitnessCenterConfig.getInstance()
                                                .setApiKey(getResources().getString(R.string.YDL_API_KEY));
                                    }
                                    Intent intent = new Intent(FCInfoActivity.this, ArcSignIn.class);
                                    intent.putExtra("isSignIn", true);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    });
                break;
            case R.id.btnOffer:
                // A logged-in user claims the stored offerId for the saved user id, or "0" if none
                // is saved. The call runs asynchronously through ClaimOfferCallback, and the
                // FCClaimOfferDO subscriber dismisses the wait dialog shown right after
                // enqueueing.
                if(AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn,false)) {
                    FitnessCenterService fitnessCenterService = new FitnessCenterService(this);
                    String offerId = this.offerId;
                    String userId = AppPreferences.getInstance().getString(AppPreferences.userId,"0");
                    FitnessCenterService.api.claimFCOffer(AppConstants.currentUrl,
                            "application/x-www-form-urlencoded", userId, offerId).
                            enqueue(new ClaimOfferCallback(fitnessCenterService));
                    UiHelper.showWaitProgress(this);
                }else{
                    // Logged-out users get a login prompt instead of a claim, and its listener
                    // finishes this screen.
                    UiHelper.showConfirmDialog(FCInfoActivity.this,"Login/Sign Up to avail the offer", "Alert","Login/Sign Up Now", "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                }
                break;
            case R.id.contactGymBtn:
                intent = new Intent(this, ContactActivity.class);
                startActivity(intent);
                break;
            case R.id.btnViewTimeline:
                // Opens the gym's community profile with its user id and the "Gym" type, but only
                // when the response carried a user id.
                if(fcInfo.getFitnessCenterUserId()!=null){
                    intent = new Intent(this, CommunityProfileActivity.class);
                    intent.putExtra("profileUserId",fcInfo.getFitnessCenterUserId());
                    intent.putExtra("profileUserType","Gym");
                    startActivity(intent);
                }
                break;
            }
    }

    /**
     * Builds a list dialog from the given entries; the same button id decides the title here and
     * the intent on tap.
     */
    public final void showContactChooser(int buttonId, final List<String> arrayAdapter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FCInfoActivity.this);
        if (buttonId == R.id.callBtn) {
            builder.setTitle("Contact No");
        } else {
            builder.setTitle("Email");
        }
        // toArray copies the list into an array, so a tap's index refers to the entries present
        // when the dialog was built.
        String[] strings = new String[arrayAdapter.size()];
        strings = arrayAdapter.toArray(strings);
        final String[] finalStrings = strings;
        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                // Any id other than callBtn is treated as email: ACTION_SENDTO with a bare mailto:
                // and the chosen address in EXTRA_EMAIL, shown through a chooser. The call path
                // uses ACTION_DIAL, which fills in the dialer without placing the call.
                if (buttonId != R.id.callBtn) {
                    intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    String[] receiver = {finalStrings[which]};
                    intent.putExtra(Intent.EXTRA_EMAIL, receiver);
                    startActivity(Intent.createChooser(intent, "Send mail"));
                } else {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalStrings[which]));
                    startActivity(intent);
                }
            }
        });
        builder.show();
    }

    /**
     * Dismisses any wait dialog still showing from a pending load or claim, so it is not left
     * attached to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(FCInfoActivity.this);
    }

    /**
     * Acts only when the error names this class, so errors for other screens posted on the same
     * bus are ignored. With errorReported false the user gets a RETRY action that reruns
     * fetchFcInfo. With it true the flag is reset and a plain message is shown instead.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(FCInfoActivity.class.getName())) {
            UiHelper.dismissProgress(FCInfoActivity.this);
            if (!errorReported) {
                UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FCInfoActivity.fetchFcInfo(FCInfoActivity.this);
                    }
                });
            } else {
                errorReported = false;
                UiHelper.showSnackbar(mainContainer, "Something went wrong", Snackbar.LENGTH_LONG);
            }
        }
    }

    /**
     * Event delivery is tied to the visible lifetime: onStart registers and onStop unregisters, so
     * events posted while the activity is stopped are not delivered here.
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
     * Handles a successful offer claim. An action of "HOME" clears the task and opens the home
     * page. Anything else hides the offer card and shows the server message, or "Offer has been
     * redeemed" when the message is null or empty.
     */
    @Subscribe
    public void onSuccessEvent(FCClaimOfferDO model) {
        UiHelper.dismissProgress(FCInfoActivity.this);
        errorReported = false;
        if(model.getAction()!=null && model.getAction().equals("HOME")) {
            Intent intent = new Intent(this, AppHomePageActitvity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else{
            UiHelper.hideViews(offerCard);
            UiHelper.showAlert(this, (model.getMessage()!=null&& !model.getMessage().equals(""))?
                            model.getMessage():"Offer has been redeemed", "Alert");
        }
    }

    /**
     * Bold goes on titles and buttons; regular goes on body text, the open status, the branch name
     * and the labels.
     */
    public final void applyFonts() {
        UiHelper.applyBoldFont(this, nameView, aboutUsLabelView, servicesLabelView,
                trainersButton, facilitiesLabelView, addressTitleView,
                directionsButton, timingButton,websiteButton,
                socialLabelView, videoLabelView, galleryLabelView,browseMembershipsButton,signUpButton,
                testimonialsButton,offerButton,offerTitleView,contactGymButton,viewTimelineButton);
        UiHelper.applyBoldFont(this, nameView, aboutUsLabelView, servicesLabelView,
                 facilitiesLabelView, addressTitleView,
                directionsButton, timingButton,websiteButton,
                socialLabelView, videoLabelView, galleryLabelView,browseMembershipsButton,signUpButton,
                testimonialsButton,offerButton,offerTitleView,contactGymButton,viewTimelineButton);
        UiHelper.applyRegularFont(this, branchNameView, tagLineView, openStatusView, aboutUsView,
                servicesView, addressView, timingView, websiteView,
                signUpLabel, membershipLabel,offerDescriptionView,alreadyMemberLabel);
    }

    /**
     * Binds facility rows into facilities_row_item. It keeps the list reference it was given, so
     * its count follows that list.
     */
    public class FacilitiesAdapter extends RecyclerView.Adapter {
        public List<FitnessCenterFacilityDO> facilities;
        public Context context;

        public FacilitiesAdapter(List<FitnessCenterFacilityDO> facilities, Context context) {
            this.facilities = facilities;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.facilities.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.facilities_row_item, parent, false);
            return new FacilityViewHolder(view);
        }

        /**
         * Loads the facility image on every bind, but writes the title only for a non-empty name.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            FacilityViewHolder facilityViewHolder = (FacilityViewHolder) viewHolder;
            UiHelper.loadImage(context, facilityViewHolder.imageView, facilities.get(i).getFacilityImage());
            if (!facilities.get(i).getFacilityName().equals("")) {
                facilityViewHolder.titleView.setText(facilities.get(i).getFacilityName());
            }
        }

        public class FacilityViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView imageView;

            /**
             * Looks up the row's views once and applies the regular font when the holder is
             * created, not on each bind.
             */
            public FacilityViewHolder(View view) {
                super(view);
                titleView = (TextView) view.findViewById(R.id.title);
                imageView = (ImageView) view.findViewById(R.id.image);
                UiHelper.applyRegularFont(context, titleView);
            }
        }
    }

    /**
     * Reuses the facilities row layout for social links. Its activity field gives code holding the
     * adapter a reference to the enclosing screen.
     */
    public class SocialLinksAdapter extends RecyclerView.Adapter {
        public List<FitnessCenterSocialLinkDO> links;
        public Context context;
        public final FCInfoActivity activity = FCInfoActivity.this;

        public SocialLinksAdapter(List<FitnessCenterSocialLinkDO> links, Context context) {
            this.links = links;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.links.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.facilities_row_item, parent, false);
            return new SocialViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            SocialViewHolder socialViewHolder = (SocialViewHolder) viewHolder;
            UiHelper.loadImage(context, socialViewHolder.imageView, links.get(i).getSocialImage());
            if (!links.get(i).getSocialName().equals("")) {
                socialViewHolder.titleView.setText(links.get(i).getSocialName());
            }
            // The row position is stored as the container's tag, and this adapter is handed to a
            // new WebsiteClickListener, so the listener has both the position and the public links
            // list.
            socialViewHolder.containerLayout.setTag(i);
            socialViewHolder.containerLayout.setOnClickListener(new WebsiteClickListener(this));
        }

        public class SocialViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView imageView;
            public LinearLayout containerLayout;

            public SocialViewHolder(View view) {
                super(view);
                titleView = (TextView) view.findViewById(R.id.title);
                imageView = (ImageView) view.findViewById(R.id.image);
                containerLayout = (LinearLayout) view.findViewById(R.id.container);
                UiHelper.applyRegularFont(context, titleView);
            }
        }
    }

    /**
     * Shows gallery image URLs as horizontal cards, sized from the screen width passed in at
     * construction.
     */
    public class GalleryAdapter extends RecyclerView.Adapter {
        public List<String> images;
        public Context context;
        public int screenWidth;

        public GalleryAdapter(List<String> images, Context context, int screenWidth) {
            this.images = images;
            this.context = context;
            this.screenWidth=screenWidth;
        }

        @Override
        public int getItemCount() {
            return this.images.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gallery_list_item, parent, false);
            return new GalleryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) viewHolder;
            // With more than one image, each card is 90% of the screen width, worked out in
            // integer steps. Width 1080 gives 1080/100*10 = 100, so cards are 980 px wide with 16
            // px margins on every side; 1079 truncates to the same 100, giving 979. A single image
            // keeps the layout's own size.
            int dp10=screenWidth/100*10;
            int imageWidth=screenWidth-dp10;
            if(images.size()>1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
                int margin=16;
                layoutParams.setMargins(margin, margin, margin, margin);
                galleryViewHolder.cardLayout.setLayoutParams(layoutParams);
            }
            UiHelper.loadImage(context, galleryViewHolder.imageView, images.get(i));
            // On every bind, the position goes into the card's tag and this adapter into a new
            // ImageClickListener.
            galleryViewHolder.cardLayout.setTag(i);
            galleryViewHolder.cardLayout.setOnClickListener(new ImageClickListener(this));
        }

        public class GalleryViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public LinearLayout cardLayout;

            public GalleryViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.image);
                cardLayout = (LinearLayout) view.findViewById(R.id.galleryCard);
            }
        }
    }
}
