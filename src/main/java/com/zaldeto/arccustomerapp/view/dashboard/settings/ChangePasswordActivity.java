/*
 * Lets the signed-in user set a new password. The submit button checks the two inputs locally; if
 * they pass, it sends a form-encoded change request through the authentication service's HTTP
 * interface. The reply arrives as an EventBus event, so the activity registers in onStart and
 * unregisters in onStop. A BaseResponseDO with status "success" shows a confirm dialog that closes
 * the screen. An ErrorResponse tagged with this class shows a snackbar instead. A contact link
 * opens ContactActivity.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.nutrivibes.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.util.Logger;
import app.authentication.callbacks.AuthenticationService;
import app.authentication.callbacks.BaseResponseCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePasswordActivity extends AppCompatActivity {


    public RelativeLayout mainContainer;
    public TextView contactButton;
    public TextView contactSecondLine;
    public TextView contactFirstLine;
    public Button submitButton;
    public TextInputLayout confirmPasswordLayout;
    public EditText confirmPasswordInput;
    public TextInputLayout newPasswordLayout;
    public EditText passwordInput;
    public TextView headerText;
    public TextView titleText;
    public ImageView titleImage;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppApplication.isScreenshotRestricted){
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_change_password);
       // Any exception while wiring views is logged and swallowed, leaving the screen open.
       try{
           mainContainer = findViewById(R.id.mainContainer);
           contactButton = findViewById(R.id.contactBtn);
           contactSecondLine = findViewById(R.id.contactSecLine);
           contactFirstLine = findViewById(R.id.contactFirstLine);
           submitButton = findViewById(R.id.submitBtn);
           confirmPasswordLayout = findViewById(R.id.confirmPasswordLayout);
           confirmPasswordInput = findViewById(R.id.etConfirmPassword);
           newPasswordLayout = findViewById(R.id.newPasswordLayout);
           passwordInput = findViewById(R.id.etPassword);
           headerText = findViewById(R.id.txtHeader);
           titleText = findViewById(com.ydl.nutrivibes.R.id.title);
           titleImage = findViewById(R.id.titleImg);
           backButton = findViewById(R.id.backBtn);

           backButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   finish();
               }
           });

           submitButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                   // This error shows only when both trimmed inputs are under four characters. In
                   // every other case control moves on to the equality check.
                   if (passwordInput.getText().toString().trim().length() < 4 && confirmPasswordInput.getText().toString().trim().length() < 4) {
                       passwordInput.setError("Enter minimum four characters");
                   } else {
                       // Trimmed values are compared exactly, case sensitive. On a match, both
                       // error marks are cleared before the request is sent.
                       if (passwordInput.getText().toString().trim().equals(confirmPasswordInput.getText().toString().trim())) {
                           passwordInput.setError(null);
                           confirmPasswordInput.setError(null);
                           // The new service instance is handed to BaseResponseCallback to handle
                           // the reply. The request itself goes through the static authInterface
                           // field.
                           AuthenticationService authenticationService = new AuthenticationService(ChangePasswordActivity.this);

                           String password = passwordInput.getText().toString().trim();
                           // Falls back to "0" when no user id is stored in preferences.
                           String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                           // Sends the same trimmed password as both the new and the confirming
                           // value, addressed to AppConstants.currentUrl. The call is enqueued and
                           // runs asynchronously. The wait dialog shown next is dismissed by
                           // either event handler.
                           AuthenticationService.authInterface.changePassword(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                                   userId, password.trim(), password.trim()).enqueue(new BaseResponseCallback(authenticationService));
                           UiHelper.showWaitProgress(ChangePasswordActivity.this);
                       } else {
                           passwordInput.setError("Password mismatched. Enter same password in both inputs");
                       }
                   }
               }

           });

           contactButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(ChangePasswordActivity.this, ContactActivity.class);
                   startActivity(intent);
               }
           });

           // Masks the confirm field's text from code rather than through the layout.
           confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
           applyViewStyles();
       }catch (Exception ex){
           Logger.logError(ex.getLocalizedMessage());
       }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any wait dialog still up, so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
       // Only errors tagged with this class's name are handled; error events for other screens are
       // ignored.
       if(errorResponse.getClassName().equals(ChangePasswordActivity.class.getName())){
           UiHelper.dismissProgress(this);
           UiHelper.showSnackbar(mainContainer, "Failed to change your password", Snackbar.LENGTH_LONG);
       }

    }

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

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        if (baseResponseDO.getStatus().equals("success")) {
            UiHelper.showConfirmDialog(this,
                    "New password has been set", "Success!",
                    "Ok","",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            passwordInput.setText("");
            confirmPasswordInput.setText("");
        }

    }

    /**
     * Applies bold and regular typefaces to the title, buttons, text lines and both inputs.
     */
    public final void applyViewStyles() {

        UiHelper.applyBoldFont(this,   titleText,contactButton,submitButton);
        UiHelper.applyRegularFont(this,headerText,contactFirstLine,contactSecondLine,passwordInput,confirmPasswordInput);
    }

}
