/*
 * Runs phone-number sign-in and sign-up for a fitness-center customer app: Firebase phone
 * verification first, then a backend login or sign-up request, then navigation onward. onCreate
 * binds the views and picks sign-in or sign-up mode from intent extras. It then builds the
 * Firebase callbacks and either starts verification at once (OTP flow), fetches an offer, or shows
 * a cached one. Clicks are validated in onClick, which calls startPhoneVerification or
 * resendVerification; Firebase answers through callbacks, which feed numbered states into
 * showState. Backend results come back as EventBus events, received only between onStart and
 * onStop. The handlers share isSignInMode, verificationId, resendToken and isRetryPending.
 */
package com.zaldeto.arccustomerapp.view.signin;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.authentication.AuthenticationDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.starter.FCListingActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.ydl.nutrivibes.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.UiHelper;
import app.authentication.callbacks.AuthenticationService;
import app.authentication.callbacks.LoginCallback;
import app.fitness.callback.FitnessCenterService;
import app.signin.dialog.SignInApplyOfferListener;
import app.signin.dialog.SignInDialogDismissListener;
import app.signin.dialog.SignInDialogDismissListenerAlt;
import app.common.StringBuilderUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the single click listener for every button and for the birth-date field; onClick
 * dispatches on the view id.
 */
public class ArcSignIn extends AppCompatActivity
        implements View.OnClickListener {


    /**
     * isSignInMode decides which form is visible and which phone and country-code fields
     * verification, resend and state 6 read. isOtpFlow, read from an extra, makes onCreate start
     * verification immediately. When makeOfferCall is false, fetchFcOffer returns without doing
     * anything.
     */
    public boolean isSignInMode = true, isOtpFlow = false, makeOfferCall = true;

    /**
     * verificationId is filled by onCodeSent and is needed to turn a typed code into a credential.
     * firstName and lastName are filled by sign-up validation. gender becomes "male" or "female"
     * when a radio button is checked.
     */
    public String verificationId, firstName = "", lastName = "", gender;
    /**
     * isRetryPending is true while the offer request from fetchFcOffer is outstanding;
     * onErrorEvent uses it to tell an offer-fetch error from a login failure.
     */
    public boolean isVerifying, isRetryPending = false;
    public RelativeLayout signUpBg, loginBg;
    public CardView signUpOfferLayout;
    public Calendar calendar;
    public FirebaseAuth firebaseAuth;
    /**
     * Created in onCreate with this activity; used for the sign-up request and handed to
     * LoginCallback for the sign-in request.
     */
    public AuthenticationService authService;
    // UI component fields

    public EditText codeEditText, authCodeEditText,
            phoneEditText, firstNameEditText, lastNameEditText, emailEditText,
            phoneNumberEditText, codePhoneNumberEditText, dobEditText, referenceEditText;
    public RadioGroup genderGroup;
    public RadioButton femaleRadio, maleRadio;
    public SpinKitView loader;
    public TextView loaderMsg, selectGenderLabel, firstNameLabel, lastNameLabel, phoneLabel, emailLabel, bdayLabel, gotoSignInLabel, referenceLabel,
            authCodeInfoText, phoneNoUseLabel, termsLabel, branchName, changeBranchButton,termsButton, offerTitle, offerDescription, goToSignInButton,phoneNumHeader, signUpHeader;
    public RelativeLayout msgDetectionLayout, mainContainer;
    public View signInBottomBg;
    public LinearLayout changeBranchLayout, authCodeLayout,phoneNumberLayout;
    public Button notAMemberButton, needHelpButton, signInButton, signUpButton, resendButton, verifyCodeButton, enableAuthButton;
    public ImageView gymLogo;
    public NestedScrollView signUpScroll;
    public ImageButton signUpBackButton;
    /**
     * Null until onCodeSent stores the token Firebase returns; resendVerification passes it back
     * so a second SMS can be forced.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Assigned inside onCreate's try block and shared by both the first send and the resend, so it
     * must exist before either is called.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    /**
     * Steps run in a fixed order: views are bound before fonts, listeners and visibility are
     * applied, and callbacks is assigned before the OTP branch at the end calls
     * startPhoneVerification.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_sign_in);

        signUpOfferLayout=findViewById(R.id.signUpOfferLayout);
        offerDescription=findViewById(R.id.offerDescription);
        offerTitle=findViewById(R.id.offerTitle);
        changeBranchLayout = findViewById(R.id.changeBranchLayout);
        changeBranchButton = findViewById(R.id.changeBranchBtn);
        branchName = findViewById(R.id.branchName);
        termsButton = findViewById(R.id.btnTerms);
        termsLabel = findViewById(R.id.termsLabel);
        signUpBg = findViewById(R.id.signUpBg);
        loginBg = findViewById(R.id.loginBg);

        // The login background gets half the screen height in pixels; for example, a
        // 1920-pixel-tall display gives it 960 pixels, at full width.
        WindowManager mWinMgr = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWinMgr.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
               RelativeLayout.LayoutParams.MATCH_PARENT,   height/2);

        loginBg.setLayoutParams(lp);

        // If any step in this block throws, the rest of the block is skipped and the exception is
        // only logged. Views bound later would then stay null and callbacks would stay unset.
        try
        {
            calendar = Calendar.getInstance();
            authService = new AuthenticationService(this);
            mainContainer = findViewById(R.id.mainContainer);
            firebaseAuth = FirebaseAuth.getInstance();
            goToSignInButton = findViewById(R.id.btnGoToSignIn);

            phoneNumHeader = findViewById(R.id.phoneNumHeader);
            authCodeLayout = findViewById(R.id.authCodeLayout);
            resendButton = findViewById(R.id.resendBtn);
            verifyCodeButton = findViewById(R.id.btnVerifyCode);
            authCodeEditText = findViewById(R.id.authCodeEditTxt);
            notAMemberButton = findViewById(R.id.notAMemberBtn);
            phoneNumberLayout=findViewById(R.id.phoneNumberLayout);
            signInButton = findViewById(R.id.btnSigin);
            phoneEditText = findViewById(R.id.phoneEditTxt);
            codeEditText = findViewById(R.id.codeEditTxt);
            gymLogo = findViewById(R.id.gymLogoImg);
            authCodeInfoText = findViewById(R.id.authCodeInfoTxt);
            phoneNoUseLabel = findViewById(R.id.phoneNoUseLabel);
            needHelpButton = findViewById(R.id.needHelpBtn);
            signUpBackButton = findViewById(R.id.signUpBackBtn);
            signUpScroll = findViewById(R.id.signUp);
            signUpButton = findViewById(R.id.btnSignUp);

            emailEditText = findViewById(R.id.emailEditTxt);
            phoneNumberEditText = findViewById(R.id.phoneNumberEditTxt);
            codePhoneNumberEditText = findViewById(R.id.codePhoneNumberEditTxt);
            lastNameEditText = findViewById(R.id.lastNameEditTxt);
            firstNameEditText = findViewById(R.id.firstNameEditTxt);
            dobEditText = findViewById(R.id.dobEditTxt);
            genderGroup = findViewById(R.id.genderRadioGroup);
            femaleRadio = findViewById(R.id.femaleRadio);
            maleRadio = findViewById(R.id.maleRadio);
            signInBottomBg = findViewById(R.id.signInBottomBg);
            gotoSignInLabel = findViewById(R.id.gotoSignInLabel);
            bdayLabel = findViewById(R.id.bdayLabel);
            emailLabel = findViewById(R.id.emailLabel);
            phoneLabel = findViewById(R.id.phoneLabel);
            selectGenderLabel = findViewById(R.id.selectGenderLabel);
            lastNameLabel = findViewById(R.id.lastNameLabel);
            firstNameLabel = findViewById(R.id.firstNameLabel);
            signUpHeader = findViewById(R.id.signUpHeader);

            msgDetectionLayout = findViewById(R.id.msgDetectionLayout);
            enableAuthButton = findViewById(R.id.btnEnableAuthLay);
            loader = findViewById(R.id.loader);
            loaderMsg = findViewById(R.id.loaderMsg);

            referenceLabel = findViewById(R.id.refrenceLabel);
            referenceEditText = findViewById(R.id.refrenceEditTxt);
            String welcomeText = "Welcome to \n"+AppConstants.gender;
            signUpHeader.setText(welcomeText);

            UiHelper.loadImage(this,gymLogo,AppConstants.height);

            applyFonts();

            // This only changes the label; the click still opens FCInfoActivity through the
            // needHelpBtn case in onClick.
            if (AppApplication.showAboutUsLabel)
            {
                needHelpButton.setText("About Us");
            }

            // Sets a baseline of phone entry, login background and sign-in button only; the intent
            // branch below then adds views or swaps to the sign-up form.
            UiHelper.hideViews(notAMemberButton, authCodeLayout, signUpBackButton, signUpScroll, needHelpButton, signUpBg, signInBottomBg, msgDetectionLayout,changeBranchLayout,signUpOfferLayout);
            UiHelper.showViews(phoneNumberLayout,loginBg,signInButton);

            // When email is enabled, the reference field is hidden in its place; otherwise both
            // keep the visibility set in the layout.
            if(AppApplication.showEmailOnSignUp)
            {
                UiHelper.showViews(emailEditText, emailLabel);
                UiHelper.hideViews(referenceEditText, referenceLabel);
            }

            // Each view registered here reaches onClick. Ids with no case there, such as
            // signUpBackBtn and btnGoToSignIn, fall to the default branch and finish the activity.
            signInButton.setOnClickListener(ArcSignIn.this);
            notAMemberButton.setOnClickListener(ArcSignIn.this);
            verifyCodeButton.setOnClickListener(ArcSignIn.this);
            resendButton.setOnClickListener(ArcSignIn.this);
            signUpButton.setOnClickListener(ArcSignIn.this);
            needHelpButton.setOnClickListener(ArcSignIn.this);
            signUpBackButton.setOnClickListener(ArcSignIn.this);
            dobEditText.setOnClickListener(ArcSignIn.this);
            goToSignInButton.setOnClickListener(ArcSignIn.this);
            enableAuthButton.setOnClickListener(ArcSignIn.this);
            termsButton.setOnClickListener(ArcSignIn.this);
            changeBranchButton.setOnClickListener(this);

            UiHelper.elevateViews(signUpButton, signInButton, verifyCodeButton);
            // Clears the error on both radio buttons on any change, because sign-up validation
            // sets the missing-gender error on femaleRadio alone.
            genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    maleRadio.setError(null);
                    femaleRadio.setError(null);
                }
            });

            Intent intent = getIntent();
            // The isSignIn extra defaults to false, so an intent without it opens the sign-up
            // form.
            if (intent.getBooleanExtra("isSignIn", false)) {
                UiHelper.showViews(notAMemberButton, needHelpButton, loginBg, signInButton,signInBottomBg);
                isSignInMode = true;
            } else {
                UiHelper.showViews(signUpScroll, signUpBackButton, signUpBg);
                UiHelper.hideViews(phoneNumberLayout, loginBg, signInButton);
                isSignInMode = false;

                // The number and countryCode extras are what onErrorEvent's "Register Now" path
                // sends. Without a countryCode the sign-up code field defaults to "+91".
                if (intent.getStringExtra("number") != null) {
                    phoneNumberEditText.setText(intent.getStringExtra("number"));
                }

                if (intent.getStringExtra("countryCode") != null) {
                    codePhoneNumberEditText.setText(intent.getStringExtra("countryCode"));
                } else {
                    codePhoneNumberEditText.setText("+91");
                }
            }

            // Read after the mode branch. If true, the OTP block later forces sign-in mode even
            // when isSignIn was false.
            isOtpFlow = getIntent().getBooleanExtra("isOtpFlow",false);
            makeOfferCall=getIntent().getBooleanExtra("makeOfferCall",true);

            // Plain sign-in hands off to a screen chosen by the login type. onCreate keeps running
            // after the handoff, so the rest of setup, including the offer logic at the end, still
            // executes.
            if(isSignInMode && !isOtpFlow)
            {
                navigateToLoginScreen();
            }

            // Each of the three preference URLs adds its clickable label only when it is non-blank
            // after trimming.
            String privacyPolicy = AppPreferences.getInstance().getString(AppPreferences.fitnessCenterPrivacyTermUrl, "");
            String temsAndCondition = AppPreferences.getInstance().getString(AppPreferences.fitnessCenterTermUserUrl, "");
            String appTerms = AppPreferences.getInstance().getString(AppPreferences.ydlTerms, "");
            String privacyPolicyText = "", termsAndConditionText = "", appTermsText = "" ;

            if(!privacyPolicy.trim().equalsIgnoreCase(""))
            {
                privacyPolicyText = "Fitness Center Privacy Policy";
            }

            if(!temsAndCondition.trim().equalsIgnoreCase(""))
            {
                termsAndConditionText = "Fitness Center Terms";
            }

            if(!appTerms.trim().equalsIgnoreCase(""))
            {
                appTermsText = "App Terms & Privacy Policy";
            }

            SpannableStringBuilder str = new SpannableStringBuilder();

            // The preamble is added and coloured black only if at least one label will follow;
            // with all three URLs blank, the terms text stays empty.
            if(!privacyPolicyText.trim().equalsIgnoreCase("")
                    || !termsAndConditionText.trim().equalsIgnoreCase("")
                    || !appTermsText.trim().equalsIgnoreCase(""))
            {
                str.append("By clicking on Sign Up, you agree that you are above 18 Years and also accept our ");
                str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), 0);
            }

            if(!privacyPolicyText.trim().equalsIgnoreCase(""))
            {

                str.append(privacyPolicyText);

                // The span covers only the label just appended. With a preamble of N characters,
                // "Fitness Center Privacy Policy" (29 characters) gets the span from N to N+29.
                str.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(ArcSignIn.this, ArcWebViewActivity.class);
                        // The URL is read again from preferences when tapped, not taken from the
                        // value checked during setup.
                        intent.putExtra("url", AppPreferences.getInstance().getString(AppPreferences.fitnessCenterPrivacyTermUrl, "").trim());
                        startActivity(intent);
                    }
                }, str.length() - privacyPolicyText.length(), str.length(), 0);

                // A separator follows each of the first two labels, so when the app-terms URL is
                // blank the text ends with " , ".
                str.append(" , ");
            }

            if(!termsAndConditionText.trim().equalsIgnoreCase(""))
            {

                str.append(termsAndConditionText);

                str.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(ArcSignIn.this, ArcWebViewActivity.class);
                        intent.putExtra("url", AppPreferences.getInstance().getString(AppPreferences.fitnessCenterTermUserUrl, "").trim());
                        startActivity(intent);
                    }
                }, str.length() - termsAndConditionText.length(), str.length(), 0);

                str.append(" , ");
            }

            if(!appTermsText.trim().equalsIgnoreCase(""))
            {

                str.append(appTermsText);

                str.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(ArcSignIn.this, ArcWebViewActivity.class);
                        intent.putExtra("url", AppPreferences.getInstance().getString(AppPreferences.ydlTerms, "").trim());
                        startActivity(intent);
                    }
                }, str.length() - appTermsText.length(), str.length(), 0);
            }

            // LinkMovementMethod is what lets the ClickableSpans receive taps inside the TextView.
            termsButton.setMovementMethod(LinkMovementMethod.getInstance());
            termsButton.setText(str, TextView.BufferType.SPANNABLE);

            callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                @Override
                public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                    // The SMS verification code has been sent; the user now enters it on the code screen.
                    Log.d("PhoneAuthActivity", "onCodeSent:" + verificationId);

                    // Save verification ID and resending token so we can use them later
                    ArcSignIn.this.verificationId = verificationId;
                    resendToken = token;

                    // State 2 hides the entry form for the current mode and shows the
                    // message-detection layout with the phone info text.
                    setState(ArcSignIn.this, 2);
                }

                @Override
                public void onVerificationCompleted(PhoneAuthCredential credential) {
                    // Firebase can call this without the user typing a code, when it verifies or
                    // retrieves the SMS automatically. showState has no branch for 4, so only the
                    // following signInWithCredential call acts.
                    Log.d("PhoneAuthActivity", "onVerificationCompleted:" + credential);
                    isVerifying = false;

                    showState(4, credential);

                    signInWithCredential(credential);
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    Log.w("PhoneAuthActivity", "onVerificationFailed", e);

                    isVerifying = false;
                    AppLog.logError(e.getClass().toString());
                    AppLog.logError(e.getMessage());
                    // Invalid credentials lead to state 7, which marks the phone field and
                    // re-enables the button. Too many requests lead to state 9, an alert. Any
                    // other failure leads to state 3. An auth exception with exactly the quoted
                    // app-validation message first runs state 8's snackbar and then state 3 as
                    // well.
                    if (e instanceof FirebaseAuthInvalidCredentialsException) {
                        setState(ArcSignIn.this, 7);
                    } else if (e instanceof FirebaseTooManyRequestsException) {
                        setState(ArcSignIn.this, 9);
                    } else {
                        if (e instanceof FirebaseAuthException && e.getMessage().contains("This app is not authorized to use Firebase Authentication. Please verifythat the correct package name and SHA-1 are configured in the Firebase Console. [ App validation failed. Is app running on a physical device? ]")) {
                            setState(ArcSignIn.this, 8);
                        }
                        setState(ArcSignIn.this, 3);
                    }
                }
            };
        }
        catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }

        // OTP flow: the phone comes from the "phone" extra and the code from "countryCode",
        // falling back to "+91". Verification then starts without a button press.
        if(isOtpFlow){

            isSignInMode = true;

            String phone=getIntent().getStringExtra("phone");
            phoneEditText.setText(phone);
            phoneEditText.setError(null);
            String countryCode = getIntent().getStringExtra("countryCode");
            if (countryCode != null && !countryCode.equalsIgnoreCase("")) {
                codeEditText.setText(countryCode);
            } else {
                codeEditText.setText("+91");
            }
            codeEditText.setError(null);
            // The country code needs at least two characters and must either contain '+' or begin
            // with "00". "+91" and "0044" pass; "91" fails. The length test comes first, so
            // substring(0, 2) never sees a one-character string.
            if (codeEditText.getText().length() > 1 && (codeEditText.getText().toString().contains("+") || codeEditText.getText().toString().substring(0, 2).equalsIgnoreCase("00"))) {
            } else {
                codeEditText.setError("Enter a valid country code.");
                return;
            }
            if (!UiHelper.isNumeric(phoneEditText.getText().toString().trim())) {
                phoneEditText.setError("Enter a valid phone number.");
                return;
            }

            UiHelper.showWaitProgress(this);
            UiHelper.disableViews(signInButton);
            // The number sent is the code field joined to the phone field; for example, "+44" and
            // "7700900123" become "+447700900123".
            startPhoneVerification(codeEditText.getText().toString() + phoneEditText.getText().toString());

            // isSignInMode was set to true just above, so here only the first branch runs.
            if (isSignInMode) {
                UiHelper.hideViews(phoneNumberLayout, notAMemberButton, needHelpButton, loginBg, signInButton,signInBottomBg);
            } else {
                UiHelper.hideViews(signUpScroll, notAMemberButton, needHelpButton, signUpBackButton, signUpBg,signInBottomBg);
            }

            // Unlike state 2, both the message-detection layout and the code layout stay hidden
            // here until onCodeSent triggers state 2.
            UiHelper.hideViews(msgDetectionLayout);
            UiHelper.hideViews(authCodeLayout);

            String infoText = getResources().getString(R.string.authCodeInfoTxt, StringBuilderUtil.newBuilder(" ").append(phoneEditText.getText().toString()).toString());
            authCodeInfoText.setText(infoText);
        }else if(isSignInMode  ||(!isSignInMode && AppApplication.activeOffer == null)){
            fetchFcOffer();

        } else if (!isSignInMode && AppApplication.activeOffer != null && getIntent().getBooleanExtra("applyOffer",false)) {
                if(AppApplication.activeOffer.getOfferTitle().equals("") && AppApplication.activeOffer.getOfferDescription().equals("")) {
                    UiHelper.hideViews(signUpOfferLayout);
                } else {
                    UiHelper.showViews(signUpOfferLayout);
                    offerTitle.setText(AppApplication.activeOffer.getOfferTitle());
                    offerDescription.setText(AppApplication.activeOffer.getOfferDescription());
                }
        } else {
            UiHelper.hideViews(signUpOfferLayout);
        }
    }

    /**
     * Asks Firebase to send a code to the full international number with a 60-second timeout,
     * bound to this activity. Outcomes arrive in callbacks; an exception here is only logged.
     */
    public final void startPhoneVerification(String phoneNumber) {
        try {
            PhoneAuthProvider provider = PhoneAuthProvider.getInstance();
            TimeUnit unit = TimeUnit.SECONDS;
            provider.verifyPhoneNumber(phoneNumber, 60L, unit, this, this.callbacks);
        }
        catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void offerRecieved(OfferDO offerDO){
        isRetryPending = false;
        UiHelper.showViews(mainContainer);
        UiHelper.dismissProgress(this);

        // Returns without caching only when both primary fields are non-null and empty; a null gif
        // or image does not trigger this return.
        if (offerDO.getOfferPrimaryGif() != null && offerDO.getOfferPrimaryGif().equals("") && offerDO.getOfferPrimaryImg() != null && offerDO.getOfferPrimaryImg().equals("")) {
            return;
        }

        // An offer whose primary image equals this fixed URL is also dropped without being cached.
        if("https://images.pexels.com/photos/1954524/pexels-photo-1954524.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500".equals(offerDO.getOfferPrimaryImg())) {
            return;
        }

        // Cached on the application so that onCreate can show it when a sign-up instance opens
        // with the applyOffer extra, without fetching again.
        AppApplication.activeOffer = offerDO;

         if(isSignInMode) {
            String primaryOfferGif = offerDO.getOfferPrimaryGif();
            String primaryOfferImage = offerDO.getOfferPrimaryImg();
            String secondaryOfferGif = offerDO.getOfferSecondaryGif();
            String secondaryOfferImage = offerDO.getOfferSecondaryImg();
            String offerBgImage = offerDO.getOfferBackgroundImg();

            // Full-screen and not cancelable by back press or an outside tap; only the listeners
            // attached to its views act on it.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.signin_signup_dialog);

            RelativeLayout logInRelative = dialog.findViewById(R.id.logInRelative);
            ImageView logInImg = dialog.findViewById(R.id.logInImg);
            TextView txtSignIn = dialog.findViewById(R.id.txtSignIn);

            RelativeLayout signUpRelative = dialog.findViewById(R.id.signUpRelative);
            ImageView signUpImg = dialog.findViewById(R.id.signUpImg);
            TextView txtSignUp = dialog.findViewById(R.id.txtSignUp);
            ImageView backgroundImg = dialog.findViewById(R.id.backgroundImg);
            ImageView imgClose = dialog.findViewById(R.id.imgClose);

            UiHelper.applyBoldFont(this,txtSignIn, txtSignUp);

            // A URL counts as missing if it is null, blank, or equal to the fixed base path. The
            // background falls back to black. Each image slot prefers the rounded gif over the
            // static image and is left as laid out when both are missing.
            if ((offerBgImage != null) && !offerBgImage.trim().equalsIgnoreCase("")&& !offerBgImage.trim().equalsIgnoreCase("https://www.appvendor.example/static/")) {
                UiHelper.loadImage(this,backgroundImg, offerBgImage);
            } else {
                backgroundImg.setBackgroundColor(getResources().getColor(R.color.black));
            }

            if ((primaryOfferGif != null) && !primaryOfferGif.trim().equalsIgnoreCase("")&& !primaryOfferGif.trim().equalsIgnoreCase("https://www.appvendor.example/static/")) {
                UiHelper.loadRoundedImage(this,signUpImg, primaryOfferGif);
            } else if ((primaryOfferImage != null) && !primaryOfferImage.trim().equalsIgnoreCase("") && !primaryOfferImage.trim().equalsIgnoreCase("https://www.appvendor.example/static/")) {
                UiHelper.loadImage(this,signUpImg, primaryOfferImage);
            }

            if ((secondaryOfferGif != null) && !secondaryOfferGif.trim().equalsIgnoreCase("")&& !secondaryOfferGif.trim().equalsIgnoreCase("https://www.appvendor.example/static/")) {
                UiHelper.loadRoundedImage(this,logInImg,secondaryOfferGif);
            } else if ((secondaryOfferImage != null) && !secondaryOfferImage.trim().equalsIgnoreCase("") && !secondaryOfferImage.trim().equalsIgnoreCase("https://www.appvendor.example/static/")) {
                UiHelper.loadImage(this,logInImg, secondaryOfferImage);
            }

            logInRelative.setOnClickListener(new SignInDialogDismissListener(this, dialog));
            signUpRelative.setOnClickListener(new SignInApplyOfferListener(this));
            imgClose.setOnClickListener(new SignInDialogDismissListenerAlt(this, dialog));

            dialog.show();
        }else if(!isSignInMode && AppApplication.activeOffer != null) {
            if(!(AppApplication.activeOffer.getOfferTitle().equals("") && AppApplication.activeOffer.getOfferDescription().equals(""))) {
                UiHelper.showViews(signUpOfferLayout);
                offerTitle.setText(offerDO.getOfferTitle());
                offerDescription.setText(offerDO.getOfferDescription());
            }
        }
    }

    @Override
    public void onClick(final View v) {

        if (!UiHelper.isNetworkAvailable(this)) {
            UiHelper.showSnackbar(mainContainer, "Please connect to Internet", 0);

            return;
        }
        boolean validationResult = false;
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btnSigin :
                phoneEditText.setError(null);
                // Same country-code rule as in the OTP flow. On failure the method returns before
                // progress is shown or the button is disabled.
                if (codeEditText.getText().length() > 1 && (codeEditText.getText().toString().contains("+") || codeEditText.getText().toString().substring(0, 2).equalsIgnoreCase("00"))) {
                } else {
                    codeEditText.setError("Enter a valid country code.");
                    return;
                }
                if (!UiHelper.isNumeric(phoneEditText.getText().toString().trim())) {
                    phoneEditText.setError("Enter a valid phone number.");
                    return;
                }

                UiHelper.showWaitProgress(this);
                // In showState, only state 7 re-enables the sign-in button.
                UiHelper.disableViews(signInButton);
                startPhoneVerification(codeEditText.getText().toString() + phoneEditText.getText().toString());
                break;
            case R.id.btnSignUp :

                // Validation starts true, and each check below can only set it to false. Every
                // check runs, so all field errors show at once rather than only the first.
                validationResult = true;

                if (StringBuilderUtil.textLength(firstNameEditText) < 2 && StringBuilderUtil.isBlank(firstNameEditText)) {
                    firstNameEditText.setError("Enter a valid Name");
                    validationResult = false;
                } else if (!UiHelper.isValidName(firstNameEditText.getText().toString())) {
                    firstNameEditText.setError("Enter a valid last name. The name can contain only alphabets and apostrophe.");
                    validationResult = false;
                } else {
                    firstNameEditText.setError(null);
                    // "John Smith" splits into firstName "John" and lastName "Smith". Any third
                    // word is dropped; a one-word name takes lastName from the separate
                    // last-name field.
                    if(firstNameEditText.getText().toString().trim().contains(" ")) {
                        String[] nameSplit = firstNameEditText.getText().toString().trim().split(" ");
                        firstName = nameSplit[0];
                        lastName = nameSplit[1];
                    } else {
                        firstName = StringBuilderUtil.trimmedText(firstNameEditText);
                        lastName = StringBuilderUtil.trimmedText(lastNameEditText);
                    }
                }

                // The last-name field is checked even when the first-name field already supplied
                // lastName by splitting on a space.
                if (StringBuilderUtil.textLength(lastNameEditText) > 0 && StringBuilderUtil.isBlank(lastNameEditText)) {
                    lastNameEditText.setError("Enter a valid Last Name");
                    validationResult = false;
                } else if (!UiHelper.isValidName(lastNameEditText.getText().toString())) {
                    lastNameEditText.setError("Enter a valid last name. The name can contain only alphabets and apostrophe.");
                    validationResult = false;
                } else {
                    lastNameEditText.setError(null);
                }
                // Email is optional: an empty field passes, and a non-empty one must match
                // Patterns.EMAIL_ADDRESS after trimming.
                if (emailEditText.getText().toString().length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString().trim()).matches()) {
                    emailEditText.setError("Enter a valid Email Id");
                    validationResult = false;
                } else {
                    emailEditText.setError(null);
                }
                if (!UiHelper.isNumeric(phoneNumberEditText.getText().toString().trim())) {
                    phoneNumberEditText.setError("Enter a valid Phone Number");
                    validationResult = false;
                } else {
                    phoneNumberEditText.setError(null);
                }
                // Same country-code rule as sign-in, applied to the sign-up code field, and it
                // flags an error without returning early.
                if (codePhoneNumberEditText.getText().length() > 1 && (codePhoneNumberEditText.getText().toString().contains("+") || codePhoneNumberEditText.getText().toString().substring(0, 2).equalsIgnoreCase("00"))) {
                    codePhoneNumberEditText.setError(null);
                } else {
                    codePhoneNumberEditText.setError("Enter a valid country code.");
                    validationResult = false;
                }
                // getCheckedRadioButtonId returns -1 when nothing is checked. Any checked id other
                // than maleRadio's maps to "female".
                if (genderGroup.getCheckedRadioButtonId() < 0) {
                    femaleRadio.setError("Please select a gender");
                    validationResult = false;
                } else {
                    maleRadio.setError(null);
                    femaleRadio.setError(null);
                    gender = genderGroup.getCheckedRadioButtonId() == R.id.maleRadio ? "male" : "female";
                }
                // An empty birth date is accepted; a filled one must parse and show an age of 18 or more
                if (StringBuilderUtil.textLength(dobEditText) > 0) {
                    if (!StringBuilderUtil.isBlank(dobEditText)) {
                        dobEditText.setError(null);
                        try {
                            Date birthDate = UiHelper.parseDate(dobEditText.getText().toString().trim(), "dd/MM/yyyy");
                            Date currentDate = new Date();

                            Calendar birthCalender = Calendar.getInstance(Locale.US);
                            birthCalender.setTime(birthDate);

                            Calendar currentCalender = Calendar.getInstance(Locale.US);
                            currentCalender.setTime(currentDate);

                            // The age is the difference in years, lowered by one if the birthday
                            // has not yet come this year. With 18 years between the year fields, a
                            // birth month later than the current month, or the same month with a
                            // later day, gives 17 and fails. On the birthday itself, 18 passes.
                            int difference = currentCalender.get(Calendar.YEAR) - birthCalender.get(Calendar.YEAR);
                            int month1 = birthCalender.get(Calendar.MONTH);
                            int month2 = currentCalender.get(Calendar.MONTH);
                            if (month1 > month2) {
                                difference--;
                            } else if (month1 == month2) {
                                int day1 = birthCalender.get(Calendar.DAY_OF_MONTH);
                                int day2 = currentCalender.get(Calendar.DAY_OF_MONTH);
                                if (day1 > day2) {
                                    difference--;
                                }
                            }
                            if (difference < 18) {
                                validationResult = false;
                                dobEditText.setError("You have to be above 18 years to use this application.");
                                UiHelper.showAlert(this, "You have to be above 18 years to use this application.", "ALERT");
                            }
                        } catch (Exception e) {
                            dobEditText.setError("Enter a valid Birth Date");
                            validationResult = false;
                        }
                    } else {
                        dobEditText.setError("Enter a valid Birth Date");
                        validationResult = false;
                    }
                }
                // Unlike sign-in, the sign-up button is not disabled while verification runs.
                if (validationResult) {
                    UiHelper.showWaitProgress(this);
                     startPhoneVerification(codePhoneNumberEditText.getText().toString() + phoneNumberEditText.getText().toString());
                }
                break;
            case R.id.btnVerifyCode :
                authCodeEditText.setError(null);
                // The code is sent as typed, without trimming; only an empty field is rejected
                // here.
                String code = authCodeEditText.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    authCodeEditText.setError("Cannot be empty.");
                    return;
                }
                UiHelper.showWaitProgress(this);
                try {
                    // verificationId is null until onCodeSent fires. A code entered before then
                    // throws; the exception is logged and state 5 dismisses the wait progress.
                    signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code));
                }
                catch (Exception e){
                    AppLog.logError(e.getLocalizedMessage());
                    setState(this, 5);
                }
                break;
            case R.id.resendBtn :
                // Passes resendToken, which stays null if onCodeSent has not run.
                UiHelper.showWaitProgress(this);
                // The resend prepends the country-code field to the local phone field, as the
                // first send did.
                resendVerification((isSignInMode ? codeEditText : codePhoneNumberEditText).getText().toString() + StringBuilderUtil.trimmedText(isSignInMode ? phoneEditText : phoneNumberEditText), resendToken);
                break;
            case R.id.btnEnableAuthLay :
                // Switches from the message-detection layout to manual code entry.
                UiHelper.showViews(authCodeLayout);
                UiHelper.hideViews(msgDetectionLayout);
                break;
            case R.id.needHelpBtn :
                Intent intent = new Intent(this, FCInfoActivity.class);
                intent.putExtra("isFromSignUp", true);
                startActivity(intent);
                break;
            case R.id.notAMemberBtn :
                // Reuses and edits this activity's own intent, so extras such as isOtpFlow and
                // makeOfferCall carry over. This screen stays on the back stack beneath the new
                // sign-up instance.
                intent = getIntent();
                intent.putExtra("isSignIn", false);
                intent.putExtra("applyOffer", false);
                startActivity(intent);
                break;
            case R.id.dobEditTxt :
                // This local calendar hides the field of the same name; the picker opens on the
                // current date.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        String dateFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

                        dobEditText.setText(sdf.format(calendar.getTime()));

                    }
                };
                DatePickerDialog d = new DatePickerDialog(this, R.style.CustomDatePickerDialogTheme, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The latest selectable date is one day (86,400,000 ms) after the current time.
                d.getDatePicker().setMaxDate(calendar.getTimeInMillis() + (1000 * 60 * 60 * 24));
                d.show();
                break;
            case R.id.changeBranchBtn :
                intent = new Intent(this, FCListingActivity.class);
                startActivity(intent);
                break;
            case R.id.btnTerms :
                // This click handler opens the fixed privacyPolicyUrl, separate from the per-link
                // spans built in onCreate.
                intent = new Intent(this, ArcWebViewActivity.class);
                intent.putExtra("url", AppConstants.privacyPolicyUrl);
                intent.putExtra("title", "Terms and Privacy Policy");
                startActivity(intent);
                break;
            default :
                // Any registered view without its own case, such as the sign-up back button,
                // closes the activity.
                finish();
                break;
        }
    }

    /**
     * Same request as startPhoneVerification plus the stored token, which asks Firebase to send a
     * new SMS for the same number.
     */
    public final void resendVerification(String phoneNumber, PhoneAuthProvider.ForceResendingToken token) {

        try {
            PhoneAuthProvider provider = PhoneAuthProvider.getInstance();
            TimeUnit unit = TimeUnit.SECONDS;
            provider.verifyPhoneNumber(phoneNumber, 60L, unit, this, this.callbacks, token);
        }
        catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Signs in to Firebase with the credential. Success goes through state 6, which starts the
     * backend request. Failure marks the code field when the credential is invalid, then state 5
     * dismisses progress and shows a snackbar.
     */
    public final void signInWithCredential(PhoneAuthCredential credential) {

        try {
            Task<AuthResult> signInTask = firebaseAuth.signInWithCredential(credential);
            OnCompleteListener completeListener = new OnCompleteListener<AuthResult>() {

                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        Log.d("PhoneAuthActivity", "signInWithCredential:success");

                        AuthResult authResult = task.getResult();
                        FirebaseUser user = authResult.getUser();
                        setStateForUser(ArcSignIn.this, 6, user);
                    } else {
                        Log.w("PhoneAuthActivity", "signInWithCredential:failure", task.getException());
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            authCodeEditText.setError("Invalid code.");
                        }
                        setState(ArcSignIn.this, 5);
                    }
                }
            };
            // Registers the listener on the task, bound to this activity's lifecycle
            signInTask.addOnCompleteListener(this, completeListener);
        }
        catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Both static helpers only forward the state to showState with a null credential; the user
     * argument is not read.
     */
    public static void setStateForUser(ArcSignIn activity, int state, FirebaseUser user) {
        activity.showState(state, null);
    }

    public static void setState(ArcSignIn activity, int state) {

        FirebaseUser cridential = activity.firebaseAuth.getCurrentUser();
        activity.showState(state, null);
    }

    /**
     * Dispatches numbered states to UI changes. A number with no case, such as 4, changes nothing.
     * Each branch catches and logs its own exceptions.
     */
    public final void showState(int state, PhoneAuthCredential credential) {

        switch (state) {
            case 2 :

                try {
                    if (isSignInMode) {
                        UiHelper.hideViews(phoneNumberLayout, notAMemberButton, needHelpButton, loginBg, signInButton,signInBottomBg);
                    } else {
                        UiHelper.hideViews(signUpScroll, notAMemberButton, needHelpButton, signUpBackButton, signUpBg,signInBottomBg);
                    }

                    UiHelper.showViews(msgDetectionLayout);
                    UiHelper.hideViews(authCodeLayout);
                    // Progress from startPhoneVerification or resendVerification is dismissed once
                    // the code is sent.
                    UiHelper.dismissProgress(this);

                    String infoText = getResources().getString(R.string.authCodeInfoTxt, " " + phoneEditText.getText().toString());
                    authCodeInfoText.setText(infoText);
                }
                catch (Exception e){
                    AppLog.logError(e.getLocalizedMessage());
                }
                break;
            case 3 :

                try
                {
                    // Shows the manual code layout with an error, so the user can type the code
                    // after a verification failure.
                    UiHelper.dismissProgress(this);
                    UiHelper.hideViews(msgDetectionLayout);
                    UiHelper.showViews(authCodeLayout);
                    authCodeEditText.setError("Authentication code is incorrect");
                }
                catch (Exception e){
                    AppLog.logError(e.getLocalizedMessage());
                }
                break;

            case 5 :

                try{
                    UiHelper.dismissProgress(this);
                    UiHelper.showSnackbar(mainContainer, "Unable to sign in", 0);
                }
                catch (Exception e){

                    AppLog.logError(e.getLocalizedMessage());
                }

                break;

            case 6 :
                try {
                    // State 6 does not dismiss progress. onSuccessEvent and onErrorEvent do that
                    // when the backend result arrives. Sign-in sends only the local phone field;
                    // sign-up sends the validated names and gender, "1" or "0" from the applyOffer
                    // extra, and the country code.
                    if (isSignInMode) {
                        AuthenticationService.authInterface
                                .loginCustomer(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                                        phoneEditText.getText().toString())
                                .enqueue(new LoginCallback(authService));
                    } else {
                        authService
                                .signUp(firstName, lastName,
                                        phoneNumberEditText.getText().toString(),
                                        emailEditText.getText().toString(), gender,
                                        dobEditText.getText().toString().trim(),
                                        (getIntent().getBooleanExtra("applyOffer", false) ? "1" : "0"),
                                        referenceEditText.getText().toString(),codePhoneNumberEditText.getText().toString());
                    }
                }
                catch (Exception e){

                    AppLog.logError(e.getLocalizedMessage());
                }
                break;

            case 7:
                try
                {
                    UiHelper.dismissProgress(this);

                    // Re-enables the action button for the current mode and marks that mode's
                    // phone field, so the user can correct the number and send again.
                    if (isSignInMode) {

                            View[] views = {signInButton};
                            for (int i = 0; i < 1; i++) {
                                views[i].setEnabled(true);
                            }
                            phoneEditText.setError("Phone number is incorrect");

                    } else {

                            View[] views = {signUpButton};
                            for (int i = 0; i < 1; i++) {
                                views[i].setEnabled(true);
                            }
                            phoneNumberEditText.setError("Phone number is incorrect");

                    }
                }
                catch (Exception e){

                    AppLog.logError(e.getLocalizedMessage());
                }
                break;
            case 8 :

                try{
                    UiHelper.dismissProgress(this);
                    // The snackbar is attached to the form visible in the current mode.
                    UiHelper.showSnackbar(isSignInMode ? phoneNumberLayout : signUpScroll, "Failed to connect to server", -1);
                }
                catch (Exception e){

                    AppLog.logError(e.getLocalizedMessage());
                }
                break;

            case 9 :

                try{
                    UiHelper.dismissProgress(this);
                    UiHelper.showAlert(this, "You have made multiple failed Login requests to Server. Please try again in some time.", "Login Error");
                }
                catch (Exception e){

                    AppLog.logError(e.getLocalizedMessage());
                }

                break;
        }

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(ArcSignIn.class.getName())) {

            UiHelper.dismissProgress(this);
            if (isRetryPending) {
                isRetryPending = false;
                UiHelper.showViews(mainContainer);
            } else {

                // Any other error is treated as a login failure, and the logged-in flag is
                // cleared.
                AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, false);

                // The message is compared literally, including the HTML apostrophe entity.
                if (errorResponse.getMessage().equals("You don&#39;t have an account registered with us.")) {
                    if (AppApplication.isUniversalApp) {
                        UiHelper.showCancelableConfirmDialog(this, "You don't have an account registered with us. Please ask your trainer/admin to create your account", "",
                                "Ok", "", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        // The universal app closes this screen and starts a fresh
                                        // sign-in instance, clearing the task.
                                        finish();

                                        Intent intent = new Intent(ArcSignIn.this, ArcSignIn.class);
                                        intent.putExtra("isSignIn", true);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);

                                    }
                                }, true);
                    } else {
                        UiHelper.showConfirmDialog(this, "You don't have an account registered with us", "", "Register Now", "Cancel",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // "Register Now" opens a sign-up instance prefilled
                                        // through the number and countryCode extras that onCreate
                                        // reads; Cancel does nothing.
                                        if (arg1 == DialogInterface.BUTTON_POSITIVE) {

                                            Intent intent = new Intent(ArcSignIn.this, ArcSignIn.class);
                                            intent.putExtra("isSignIn", false);
                                            intent.putExtra("number", phoneEditText.getText().toString());
                                            intent.putExtra("countryCode", codeEditText.getText().toString());
                                            startActivity(intent);
                                        }
                                    }
                                });
                    }
                } else {
                    // If the screen still shows the message-detection layout, manual code entry is
                    // shown before the retry dialog appears.
                    if (msgDetectionLayout.getVisibility() == View.VISIBLE) {
                        UiHelper.hideViews(msgDetectionLayout);
                        UiHelper.showViews(authCodeLayout);
                    }

                    UiHelper.showConfirmDialog(this, "Failed to Sign In", "Authentication Issue", "Retry", "Cancel",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Retry repeats only the backend request from state 6; the
                                    // phone is not verified again.
                                    if (arg1 == DialogInterface.BUTTON_POSITIVE) {
                                        UiHelper.showWaitProgress(ArcSignIn.this);
                                        if (isSignInMode) {
                                            AuthenticationService.authInterface
                                                    .loginCustomer(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                                                            phoneEditText.getText().toString())
                                                    .enqueue(new LoginCallback(authService));
                                        } else {
                                            // The retry passes the entered country code, as the
                                            // first sign-up call in showState does.
                                            authService.signUp(firstName, lastName,
                                                    phoneNumberEditText.getText().toString(),
                                                    emailEditText.getText().toString(), gender,
                                                    StringBuilderUtil.trimmedText(dobEditText),
                                                    (getIntent().getBooleanExtra("applyOffer", false) ? "1" : "0"),
                                                    referenceEditText.getText().toString(), codePhoneNumberEditText.getText().toString());
                                        }
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!getString(R.string.YDL_MULTI_BRANCH_KEY).equals("")) {
            UiHelper.showViews(changeBranchLayout);
            StringBuilderUtil.appendAndShow(StringBuilderUtil.newBuilder("Your selected branch is "), AppConstants.mobile, branchName);
        }

        if (AppApplication.isUniversalApp) {
            UiHelper.hideViews(notAMemberButton, needHelpButton);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers receive events only while registered, so events posted after onStop are not
        // delivered to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(AuthenticationDO authenticationDO) {

        UiHelper.dismissProgress(this);
        AppPreferences.getInstance().saveAuthenticatedUser(authenticationDO);
        Intent intent = null;
        if (AppApplication.isUniversalApp || AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
            if (authenticationDO.getPayload() == null || authenticationDO.getPayload().equals("")) {
                finish();
                intent = new Intent(this, FCListingActivity.class);
                intent.putExtra("goToHome",true);
            } else {
                FitnessCenterConfig.getInstance().setApiKey(authenticationDO.getPayload());
                AppConstants.currentUrl = authenticationDO.getPayload();
                finish();
                intent = new Intent(this, AppHomePageActitvity.class);
            }
        } else {
            finish();
            intent = new Intent(this, AppHomePageActitvity.class);
        }

        // These flags clear the task, so the sign-in screens are not left on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * When makeOfferCall is false, it returns with no progress and the container still visible.
     * Otherwise it requests the offer, shows progress, hides the container and sets
     * isRetryPending. offerRecieved or onErrorEvent later clears the flag.
     */
    public final void fetchFcOffer() {

        if(!makeOfferCall){
            return;
        }

        FitnessCenterService fcService = new FitnessCenterService(this);
        fcService.getFCOffer();

        UiHelper.showWaitProgress(this);

        isRetryPending = true;
        UiHelper.hideViews(mainContainer);

    }

    /**
     * Each known login type opens its screen and finishes this one. Only the two slider types
     * forward makeOfferCall. Any other value leaves this activity open in its current state.
     */
    public final void navigateToLoginScreen(){

        String fcLoginType = FitnessCenterConfig.getInstance().getFcLoginType();

        switch (fcLoginType){
            case "SLIDER_LOGIN":{
                Intent intent = new Intent(this,SlidersSignInActivity.class);
                intent.putExtra("makeOfferCall",makeOfferCall);
                startActivity(intent);
                finish();
                break;
            }
            case "MEMBER_ID_LOGIN":{

                Intent intent = new Intent(this,MemberIdSignInActivity.class);
                startActivity(intent);
                finish();

                break;
            }

            case "SLIDER_MEMBER_ID_LOGIN":{
                Intent intent = new Intent(this,SlidersSignInActivity.class);
                intent.putExtra("Type","SLIDER_MEMBER_ID_LOGIN");
                intent.putExtra("makeOfferCall",makeOfferCall);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Needs the views bound first; onCreate calls it right after the findViewById block.
     */
    public final void applyFonts(){

        UiHelper.applyBoldFont(this,signInButton,signUpButton,signUpHeader,verifyCodeButton,resendButton,enableAuthButton);
        UiHelper.applySemiBoldFont(this,notAMemberButton,needHelpButton,goToSignInButton);
        UiHelper.applyRegularFont(this,phoneEditText,phoneNumHeader,firstNameLabel,firstNameEditText,lastNameEditText,lastNameLabel,
                selectGenderLabel,phoneEditText,phoneLabel,phoneNumberEditText,emailEditText,emailLabel,femaleRadio,maleRadio,
                bdayLabel,dobEditText,gotoSignInLabel,authCodeInfoText,authCodeEditText,loaderMsg);
        UiHelper.applyMediumFont(this,phoneNoUseLabel,termsLabel,termsButton);
    }

}
