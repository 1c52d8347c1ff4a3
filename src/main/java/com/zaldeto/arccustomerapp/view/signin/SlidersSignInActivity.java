/*
 * Shows a horizontal carousel of intro slides above a sign-in form that works in one of two modes,
 * chosen by the "Type" intent extra. In member-id mode it validates a user id and password and
 * sends them to the login endpoint. In phone mode it validates a country code and number and hands
 * them to ArcSignIn for the one-time-password flow. On creation it may also request fitness center
 * info, when AppApplication.introSliders is not cached, and a current offer. Every reply comes
 * back as an EventBus event, handled by the @Subscribe methods while the activity is started.
 * offerLoadingFlag and loginAttempted record what is pending, so the handlers know when to dismiss
 * progress, reveal the hidden container and which alert text to show.
 */
package com.zaldeto.arccustomerapp.view.signin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.authentication.callbacks.AuthenticationService;
import app.authentication.callbacks.LoggingLoginCallback;
import app.fitness.callback.FitnessCenterService;
import app.common.StringBuilderUtil;
import app.signin.dialog.SignInContactSupportListener;
import app.signin.dialog.SlidersSignInApplyOfferListener;
import app.signin.dialog.SlidersSignInDialogDismissListener;
import app.signin.dialog.SlidersSignInDialogDismissListenerAlt;
import app.signin.slider.IntroSliderAdapter;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.Logger;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.authentication.AuthenticationDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.starter.FCListingActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SlidersSignInActivity extends AppCompatActivity {


    //Outer containers
    public RelativeLayout mainContainer;
    public LinearLayout memberIdLayout, changeBranchLayout;

    //Input text fields
    public EditText phoneNumberInput, passwordInput, userIdInput, countryCodeInput;

    //Input text field containers
    public TextInputLayout phoneNoLayout, userIdLayout, passwordLayout, countryCodeLayout;

    //Buttons and labels
    public TextView signInButton, notAMemberButton, needHelpButton, changeBranchButton, phoneNoUseLabel, welcomeText, offerText, offerDescription;

    //Toolbar components
    public TextView branchName;
    public CardView offerLayout;

    //Recycler and indicator
    public RecyclerView slidersRecycler;
    public PageIndicatorView pageIndicator;

    /**
     * Index of the slide the carousel is on. The scroll listener from setupSliders keeps it
     * current, and pauseCurrentVideo reads it to find the playing video.
     */
    public int currentPosition = 0;
    /**
     * Holds the "Type" intent extra. Only "SLIDER_MEMBER_ID_LOGIN" selects member-id mode; null,
     * the empty default or any other value selects phone mode.
     */
    public String loginType = "";
    /**
     * makeOfferCall defaults to true and is overwritten from the intent. loginAttempted becomes
     * true only after a member login request is enqueued, and it picks the credential error text
     * in onErrorEvent.
     */
    public boolean makeOfferCall = true, loginAttempted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliders_sign_in);
        try {
            //region Initialize
            memberIdLayout = (LinearLayout) findViewById(R.id.memberIdLayout);
            passwordLayout = (TextInputLayout) findViewById(R.id.etPasswordLayout);
            passwordInput = (EditText) findViewById(R.id.etPassword);
            userIdLayout = (TextInputLayout) findViewById(R.id.etUserIdLayout);
            userIdInput = (EditText) findViewById(R.id.etUserId);
            offerLayout = (CardView) findViewById(R.id.offerLayout);
            offerDescription = (TextView) findViewById(R.id.offerDescription);
            offerText = (TextView) findViewById(R.id.offerTxt);
            signInButton = (TextView) findViewById(R.id.btnSigin);
            pageIndicator = (PageIndicatorView) findViewById(R.id.pageIndicator);
            notAMemberButton = (TextView) findViewById(R.id.notAMemberBtn);
            needHelpButton = (TextView) findViewById(R.id.needHelpBtn);
            changeBranchLayout = (LinearLayout) findViewById(R.id.changeBranchLayout);
            changeBranchButton = (TextView) findViewById(R.id.changeBranchBtn);
            branchName = (TextView) findViewById(R.id.branchName);
            phoneNoUseLabel = (TextView) findViewById(R.id.phoneNoUseLabel);
            phoneNoLayout = (TextInputLayout) findViewById(R.id.etPhoneNoLayout);
            phoneNumberInput = (EditText) findViewById(R.id.etPhoneNumber);
            countryCodeLayout = (TextInputLayout) findViewById(R.id.etCountryCodeLayout);
            countryCodeInput = (EditText) findViewById(R.id.etCountryCode);
            welcomeText = (TextView) findViewById(R.id.welcomeTxt);
            slidersRecycler = (RecyclerView) findViewById(R.id.recyclerView);
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            welcomeText.setText("Welcome to " + AppConstants.gender);
            welcomeText.setText("");
            //endregion Initialize

            //region Hide Views
            UiHelper.hideViews(offerLayout, welcomeText);
            // In the universal build the help and sign-up/forgot-password buttons are hidden,
            // though their click listeners are still attached below.
            if (AppApplication.isUniversalApp) {
                UiHelper.hideViews(needHelpButton, notAMemberButton);
            }

            //endregion Hide Views

            //region Set Fonts
            UiHelper.applyBoldFont(this, signInButton, changeBranchButton, welcomeText, offerText, notAMemberButton, needHelpButton);
            UiHelper.applySecondaryFont(this, phoneNoUseLabel);
            UiHelper.applyRegularFont(this, phoneNumberInput, offerDescription);
            //endregion Set Fonts

            //region Set Listeners
            try {
                // getStringExtra returns null when the extra is absent, which is why every later
                // check of loginType tests for null first.
                loginType = getIntent().getStringExtra("Type");
            } catch (Exception ex) {

            }
            // A missing extra means the offer is requested.
            makeOfferCall = getIntent().getBooleanExtra("makeOfferCall", true);

            signInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loginType != null && loginType.equals("SLIDER_MEMBER_ID_LOGIN")) {
                        if (!userIdInput.getText().toString().trim().isEmpty()) {
                            // Same rule as the member-id screen: the user id must be non-blank
                            // after trimming, and the password must be non-blank with a textLength
                            // above 3.
                            if (!passwordInput.getText().toString().trim().isEmpty() && StringBuilderUtil.textLength(passwordInput) > 3) {
                                AuthenticationService authenticationService = new AuthenticationService(SlidersSignInActivity.this);
                                String userId = StringBuilderUtil.textOf(userIdInput);
                                String password = StringBuilderUtil.textOf(passwordInput);
                                AuthenticationService.authInterface.loginMember(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, password).enqueue(new LoggingLoginCallback(authenticationService));
                                UiHelper.showWaitProgress(SlidersSignInActivity.this);
                                // Set only after the request is enqueued, so an ErrorResponse that
                                // follows is reported as a wrong password or user id.
                                loginAttempted = true;
                            } else {
                                passwordInput.setError("Enter a valid password");
                            }
                        } else {
                            userIdInput.setError("Enter a valid User Id");
                        }
                    } else {
                        // The country code needs at least two characters and either a "+" anywhere
                        // or a leading "00". For example "+1" and "0044" pass, while "44" and "+"
                        // fail. The length test comes first, so substring(0, 2) never runs on a
                        // shorter string. The test reads the untrimmed text, while the extra sent
                        // on is trimmed.
                        if (countryCodeInput.getText().length() > 1 && (countryCodeInput.getText().toString().contains("+") || countryCodeInput.getText().toString().substring(0, 2).equalsIgnoreCase("00"))) {
                            if (UiHelper.isNumeric(phoneNumberInput.getText().toString().trim())) {
                                // No request is made here, so loginAttempted stays unchanged.
                                // ArcSignIn receives the trimmed phone and country code with
                                // isSignIn and isOtpFlow both true.
                                Intent intent = new Intent(SlidersSignInActivity.this, ArcSignIn.class);
                                intent.putExtra("isSignIn", true);
                                intent.putExtra("isOtpFlow", true);
                                intent.putExtra("phone", phoneNumberInput.getText().toString().trim());
                                intent.putExtra("countryCode", countryCodeInput.getText().toString().trim());
                                startActivity(intent);
                            } else {
                                phoneNumberInput.setError("Enter a valid mobile number");
                            }
                        } else {
                            countryCodeInput.setError("Enter a valid country code.");
                        }
                    }

                }
            });

            notAMemberButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pauses the current slide's video before another screen or dialog takes over;
                    // the help and offer buttons do the same.
                    pauseCurrentVideo();
                    Intent intent;
                    if (loginType != null && loginType.equals("SLIDER_MEMBER_ID_LOGIN")) {
                        // In member-id mode this button is labelled Forgot Password and opens a
                        // confirm dialog handled by SignInContactSupportListener. In phone mode it
                        // opens ArcSignIn with isSignIn false.
                        UiHelper.showConfirmDialog(SlidersSignInActivity.this, "Contact your fitness center for renewing your password", "Forgot Password", "Contact Now", "", new SignInContactSupportListener(SlidersSignInActivity.this));
                    } else {
                        intent = new Intent(SlidersSignInActivity.this, ArcSignIn.class);
                        intent.putExtra("isSignIn", false);
                        startActivity(intent);
                    }
                }
            });

            needHelpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pauseCurrentVideo();
                    Intent intent = new Intent(SlidersSignInActivity.this, FCInfoActivity.class);
                    intent.putExtra("isFromSignUp", true);
                    startActivity(intent);
                }
            });

            changeBranchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SlidersSignInActivity.this, FCListingActivity.class);
                    startActivity(intent);
                }
            });

            offerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pauseCurrentVideo();
                    Intent intent = new Intent(SlidersSignInActivity.this, ArcSignIn.class);
                    intent.putExtra("isSignIn", false);
                    intent.putExtra("applyOffer", true);
                    startActivity(intent);
                }
            });
            //endregion Set Listeners

            //region Setup Ui
            if (AppApplication.introSliders != null) {
                setupSliders();
            } else {
                new FitnessCenterService(SlidersSignInActivity.this).getFitnessCenterInfo(true);
                UiHelper.showWaitProgress(this);
            }
            // While the offer is pending, the main container is hidden and offerLoadingFlag is
            // raised. offerRecieved or onErrorEvent clears the flag and shows the container again.
            // With makeOfferCall false, the container is shown straight away.
            if (makeOfferCall) {
                new FitnessCenterService(SlidersSignInActivity.this).getFCOffer();
                UiHelper.showWaitProgress(this);
                offerLoadingFlag = true;
                UiHelper.hideViews(mainContainer);
            } else {
                UiHelper.showViews(mainContainer);
            }

            // Member-id mode shows the id and password block and relabels the second button. Phone
            // mode shows the phone and country code fields and hides the member-id block.
            if (loginType != null && loginType.equals("SLIDER_MEMBER_ID_LOGIN")) {
                UiHelper.showViews(memberIdLayout);
                UiHelper.hideViews(phoneNoLayout, countryCodeLayout, phoneNoUseLabel);
                notAMemberButton.setText("Forgot Password");
                passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                UiHelper.showViews(phoneNoLayout, phoneNumberInput, countryCodeLayout, countryCodeInput, phoneNoUseLabel);
                UiHelper.hideViews(memberIdLayout);
                notAMemberButton.setText("Sign Up");
            }

            //endregion Setup Ui
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Declared here but initialised at construction, so it is false before onCreate runs.
     * onSuccessEvent reads it to keep the progress up while the offer is still loading.
     */
    public boolean offerLoadingFlag = false;

    @Subscribe
    public void offerRecieved(OfferDO offerResponse) {
        // Whatever the offer holds, the flag is cleared, the progress dismissed and the main
        // container shown before the dialog is considered.
        offerLoadingFlag = false;
        UiHelper.dismissProgress(this);
        UiHelper.showViews(mainContainer);

        // The dialog is skipped only when both the primary gif and the primary image are non-null
        // and empty. If either is null or non-empty, the method goes on; for example, gif "" with
        // image null still builds the dialog.
        if (!((offerResponse.getOfferPrimaryGif() != null && offerResponse.getOfferPrimaryGif().equals("")) && (offerResponse.getOfferPrimaryImg() != null && offerResponse.getOfferPrimaryImg().equals("")))) {

            // Placeholder offer image: no dialog
            if ("https://images.pexels.com/photos/1954524/pexels-photo-1954524.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500".equals(offerResponse.getOfferPrimaryImg()))
                return;

            // The placeholder check above returns before this line, so in that case the previous
            // AppApplication.activeOffer stays in place.
            AppApplication.activeOffer = offerResponse;
            // The local names do not follow the getters. The primary gif and image feed the
            // sign-up image, and the secondary gif and image feed the sign-in image.
            String gifImageBlue = offerResponse.getOfferPrimaryGif();
            String gifImageRed = offerResponse.getOfferPrimaryImg();
            String offerMessage = offerResponse.getOfferSecondaryGif();
            String offerMessage_blue = offerResponse.getOfferSecondaryImg();


            //region  Initialize Dialog
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancelling and outside-touch cancelling off, Back and taps outside do not close
            // the dialog; only the listeners attached below act on it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.signin_signup_dialog);
            RelativeLayout signedInRelative = (RelativeLayout) dialog.findViewById(R.id.logInRelative);
            ImageView signedInImage = (ImageView) dialog.findViewById(R.id.logInImg);
            TextView signedInText = (TextView) dialog.findViewById(R.id.txtSignIn);
            RelativeLayout signedUpRelative = (RelativeLayout) dialog.findViewById(R.id.signUpRelative);
            ImageView signedUpImage = (ImageView) dialog.findViewById(R.id.signUpImg);
            TextView signedUpText = (TextView) dialog.findViewById(R.id.txtSignUp);
            ImageView closeButton = (ImageView) dialog.findViewById(R.id.imgClose);
            UiHelper.applyBoldFont(this, signedInText, signedUpText);
            //endregion Initialize Dialog

            //region Load Dialog Images
            if (gifImageBlue != null && !gifImageBlue.trim().equalsIgnoreCase("") && !gifImageBlue.trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadRoundedImage(this, signedUpImage, gifImageBlue);
            } else if (gifImageRed != null && !gifImageRed.trim().equalsIgnoreCase("") && !gifImageRed.trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadImage(this, signedUpImage, gifImageRed);
            }

            if (offerMessage != null && !offerMessage.trim().equalsIgnoreCase("") && !offerMessage.trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadRoundedImage(this, signedInImage, offerMessage);
            } else if (offerMessage_blue != null && !offerMessage_blue.trim().equalsIgnoreCase("") && !offerMessage_blue.trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadImage(this, signedInImage, offerMessage_blue);
            }
            //endregion Load Dialog Images

            //region Set Dialog Listeners
            signedInRelative.setOnClickListener(new SlidersSignInDialogDismissListener(this, dialog));
            signedUpRelative.setOnClickListener(new SlidersSignInApplyOfferListener(this));
            closeButton.setOnClickListener(new SlidersSignInDialogDismissListenerAlt(this, dialog));
            //endregion Set Dialog Listeners

            dialog.show();
            // The dialog fills the screen, so the slide video is paused while it is open.
            pauseCurrentVideo();
        }
    }

    /**
     * Looks up the item view at currentPosition through the layout manager, finds its PlayerView
     * and sets playWhenReady to false. This pauses playback without releasing the player. Failures
     * are caught and logged at debug level, so callers may invoke it at any time. Examples are a
     * null adapter before setupSliders runs, or findViewByPosition returning null for a view that
     * is not laid out.
     */
    public final void pauseCurrentVideo() {
        try {
            if (slidersRecycler.getAdapter().getItemCount() > 0) {
                PlayerView playerView = (PlayerView) slidersRecycler.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.videoView);
                if (playerView.getPlayer() != null) {
                    SimpleExoPlayer videoPlayer = (SimpleExoPlayer) playerView.getPlayer();
                    videoPlayer.setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onDataRecieved(AuthenticationDO authenticationDO) {
        UiHelper.dismissProgress(this);
        try {
            // Reset on success so the flag no longer marks a pending login.
            loginAttempted = false;
            AppPreferences.getInstance().saveAuthenticatedUser(authenticationDO);
            // finish() plus NEW_TASK and CLEAR_TASK leaves the home page as the only activity in
            // its task, so Back does not return to sign-in.
            finish();
            Intent homePageIntent = new Intent(this, AppHomePageActitvity.class);
            homePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homePageIntent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress this screen left showing, for example when it is destroyed with
        // the offer or info request still pending.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Every ErrorResponse is handled here, with no class-name check. If the offer was loading,
        // the hidden main container is revealed so the form stays usable after a failed offer
        // request.
        if (offerLoadingFlag) {
            offerLoadingFlag = false;
            UiHelper.showViews(mainContainer);
        }
        UiHelper.dismissProgress(SlidersSignInActivity.this);
        String message,title;
        // The alert text follows loginAttempted: the credential message after a member login
        // request, otherwise a server error.
        if(loginAttempted){
            message = "Wrong password or user id";
            title ="Alert";
        }else{
            message = "Something went wrong!";
            title ="Server Error";
        }
        UiHelper.showAlert(SlidersSignInActivity.this, message, title);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops the slide video whenever the activity leaves the foreground.
        pauseCurrentVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so the branch label refreshes when the user
        // returns from FCListingActivity. A non-empty YDL_MULTI_BRANCH_KEY resource shows the row,
        // with AppConstants.mobile in the label.
        if (!getString(R.string.YDL_MULTI_BRANCH_KEY).equals("")) {
            UiHelper.showViews(changeBranchLayout);
            branchName.setText("Your selected branch is " + AppConstants.mobile);
        } else {
            UiHelper.hideViews(changeBranchLayout);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so replies that arrive while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(FCInfoDO fitnessCenterDO) {
        // Copies the reply into AppApplication, FitnessCenterConfig and AppPreferences. When the
        // reply has slides, the next creation of this activity finds introSliders set and skips
        // the request.
        AppApplication.fcInfo = fitnessCenterDO;
        FitnessCenterConfig.getInstance().setFcName(fitnessCenterDO.getFitnessCenterName());
        FitnessCenterConfig.getInstance().setFcImage(fitnessCenterDO.getFitnessCenterLogo());
        FitnessCenterConfig.getInstance().setFcLat(fitnessCenterDO.getFitnessCenterLat());
        FitnessCenterConfig.getInstance().setFcLng(fitnessCenterDO.getFitnessCenterLng());
        FitnessCenterConfig.getInstance().setFcLoginType(fitnessCenterDO.getLoginType());
        AppApplication.introSliders = fitnessCenterDO.getIntroSliders();
        AppPreferences.getInstance().putString(AppPreferences.termMessage, fitnessCenterDO.getTermsMessage());
        AppPreferences.getInstance().putString(AppPreferences.fitnessCenterPrivacyTermUrl, fitnessCenterDO.getFitnessCenterPrivacyTermsURL());
        AppPreferences.getInstance().putString(AppPreferences.fitnessCenterTermUserUrl, fitnessCenterDO.getFitnessCenterTermsUserURL());
        AppPreferences.getInstance().putString(AppPreferences.ydlTerms, fitnessCenterDO.getyDLTermsURL());
        // The carousel is built only once. A second setupSliders call would attach another
        // PagerSnapHelper, which fails because the RecyclerView already has a fling listener. It
        // would also add a second scroll listener.
        if (slidersRecycler.getAdapter() == null) {
            setupSliders();
        }
        // While the offer is pending the progress stays up; offerRecieved or onErrorEvent
        // dismisses it.
        if (!offerLoadingFlag) {
            UiHelper.dismissProgress(this);
        }
    }

    public final void setupSliders() {
        // A horizontal LinearLayoutManager with a PagerSnapHelper makes the list swipe one
        // full-width slide at a time.
        slidersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        slidersRecycler.setAdapter(new IntroSliderAdapter(this, AppApplication.introSliders));
        slidersRecycler.setItemAnimator(new DefaultItemAnimator());
        PagerSnapHelper linearPagerSnapHelper = new PagerSnapHelper();
        linearPagerSnapHelper.attachToRecyclerView(slidersRecycler);

        // The indicator is shown only for two or more slides. With a null list its visibility is
        // left as the layout set it.
        if (AppApplication.introSliders != null) {
            if (AppApplication.introSliders.size() > 1) {
                pageIndicator.setCount(AppApplication.introSliders.size());
                UiHelper.showViews(pageIndicator);
            } else {
                UiHelper.hideViews(pageIndicator);
            }
        }
        slidersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // At rest the snap helper has aligned one slide, so the first visible position is
                // the current slide.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    pageIndicator.setSelection(currentPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // During a drag the first visible position is the page still partly on screen.
                // Swiping from slide 0 to 1 keeps reporting 0 until slide 0 has fully left, so the
                // indicator lags until the scroll settles.
                currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                pageIndicator.setSelection(currentPosition);
            }
        });
    }

}
