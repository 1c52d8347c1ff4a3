/*
 * Validates a user id and password, sends them to the member login endpoint at
 * AppConstants.currentUrl, and waits for the outcome on the default EventBus. A successful
 * AuthenticationDO is saved in AppPreferences, and the home page then replaces the whole task. An
 * ErrorResponse tagged with this class's name dismisses the wait dialog and shows an alert. The
 * subscribers receive events only between onStart and onStop, so a response that arrives while the
 * screen is stopped is not handled here. Two text buttons open the fitness center details or,
 * through a confirm dialog, the contact screen.
 */
package com.zaldeto.arccustomerapp.view.signin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.authentication.callbacks.AuthenticationService;
import app.authentication.callbacks.LoggingLoginCallback;
import app.common.StringBuilderUtil;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.Logger;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.authentication.AuthenticationDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.nutrivibes.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sign-in screen where a member logs in with a user id and password for the fitness center whose
 * API key is in AppConstants.currentUrl. Results arrive as EventBus events, not as a return value of the
 * request.
 */
public class MemberIdSignInActivity extends AppCompatActivity implements View.OnClickListener {
    //Outer containers
    public NestedScrollView mainContainer;

    //Input text fields
    public EditText passwordInput, userIdInput;

    //Input text field containers
    public TextInputLayout passwordLayout, userIdLayout;

    //Buttons
    public Button signInButton;
    public TextView forgotPasswordButton, goToFcDetailsButton;

    //Toolbar components
    public ImageView fcLogoImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_member_id_sign_in);
        // Any exception during setup, such as a failed view cast, is logged. The setup steps after
        // it are skipped, leaving the screen partly wired.
        try {
            //region Initialize
            mainContainer = (NestedScrollView) findViewById(R.id.mainContainer);
            signInButton = (Button) findViewById(R.id.btnSignIn);
            passwordLayout = (TextInputLayout) findViewById(R.id.passwordInputLayout);
            passwordInput = (EditText) findViewById(R.id.etPassword);
            userIdLayout = (TextInputLayout) findViewById(R.id.userIdInputLayout);
            userIdInput = (EditText) findViewById(R.id.etUserId);
            fcLogoImage = (ImageView) findViewById(R.id.fcLogoImg);
            goToFcDetailsButton = (TextView) findViewById(R.id.btnGoToFCDetails);
            forgotPasswordButton = (TextView) findViewById(R.id.btnForgotPassword);
            //endregion Initialize

            //region Set Fonts
            UiHelper.applyBoldFont(this, new View[]{signInButton});
            UiHelper.applyRegularFont(this, passwordInput, userIdInput, forgotPasswordButton, goToFcDetailsButton);
            //endregion Set Fonts

            //region Set Data
            UiHelper.loadImage(this, fcLogoImage, FitnessCenterConfig.getInstance().getFcImage());
            //endregion Set Data

            //region Set Listeners
            signInButton.setOnClickListener(this);
            forgotPasswordButton.setOnClickListener(this);
            goToFcDetailsButton.setOnClickListener(this);

            passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            //endregion Set Listeners
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves all three clickable views, so the view id picks the action; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.btnSignIn: {
                // The user id only has to be non-blank after trimming. The password must be
                // non-blank after trimming, and StringBuilderUtil.textLength must report more than
                // 3. If textLength counts characters, "abcd" (4) passes and "abc" (3) gets the
                // password error.
                if (!userIdInput.getText().toString().trim().isEmpty()) {
                    if (!passwordInput.getText().toString().trim().isEmpty() && StringBuilderUtil.textLength(passwordInput) > 3) {
                        AuthenticationService authenticationService = new AuthenticationService(this);
                        String userId = StringBuilderUtil.textOf(userIdInput);
                        String password = StringBuilderUtil.textOf(passwordInput);
                        AuthenticationService.authInterface.loginMember(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, password).enqueue(new LoggingLoginCallback(authenticationService));
                        // enqueue returns at once, so the progress is shown after the request is
                        // queued. It stays up until onDataRecieved or a matching onError dismisses
                        // it.
                        UiHelper.showWaitProgress(this);
                    } else {
                        passwordInput.setError("Enter a valid password");
                    }
                } else {
                    userIdInput.setError("Enter a valid User Id");
                }
                break;
            }
            case R.id.btnGoToFCDetails: {
                Intent intent = new Intent(this, FCInfoActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btnForgotPassword: {
                UiHelper.showConfirmDialog(this, "Contact your fitness center for renewing your password", "Forgot Password", "Contact Now", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses MemberIdSignInActivity.this because plain this would be the
                        // anonymous dialog listener, not a Context.
                        Intent intent = new Intent(MemberIdSignInActivity.this, ContactActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            }
        }
    }

    @Subscribe
    public void onDataRecieved(AuthenticationDO authenticationDO) {
        // Progress is dismissed before the try block, so it closes even if saving or navigation
        // throws.
        UiHelper.dismissProgress(this);
        try {
            AppPreferences.getInstance().saveAuthenticatedUser(authenticationDO);
            finish();
            Intent homePageIntent = new Intent(this, AppHomePageActitvity.class);
            // NEW_TASK with CLEAR_TASK removes every activity already in the task, so Back from
            // the home page does not return to sign-in; finish() above ends this instance as well.
            homePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homePageIntent);
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void onError(ErrorResponse error) {
        // Every ErrorResponse posted to the default bus reaches this method. Only errors tagged
        // with this class's fully qualified name are handled; others leave the progress showing.
        if (error.getClassName().equals(MemberIdSignInActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showAlert(this, "Wrong password or user id", "Alert");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep the calls paired, so the
        // activity is never registered twice and is released by the bus once it stops.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
