/*
 * Collects free-text feedback and sends it, with the stored user id, through FeedbackService's
 * HTTP interface. The reply comes back as an EventBus event; a BaseResponseDO with status
 * "success" shows an alert and clears the input. The screen also loads the center's email
 * addresses, from the app-wide cache or from an FCInfoDO event after a fetch. With those, the
 * contact button can mail the center directly when AppApplication.useDirectEmailContact is set, or
 * else open ContactActivity. Events are received only between onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import app.feedback.FeedbackCallback;
import app.feedback.FeedbackService;
import app.fitness.callback.FitnessCenterService;
import app.settings.EmailChooserListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedbackActivity extends AppCompatActivity {

    public RelativeLayout mainContainer;
    public EditText feedbackInput;
    public Button submitButton;
    public FCInfoDO fitnessCenterInfo;
    public List<String> phoneNumbers = new ArrayList<>();
    public List<String> emailAddresses = new ArrayList<>();
    public TextView headerText;
    public ImageView titleImage;
    public TextView titleText;
    public ImageButton backButton;
    public TextView navBarTitle;
    public TextView contactButton;
    public TextView contactFirstLine;
    public TextView contactSecondLine;
    public Intent lastIntent;
    public TextView hintLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_feedback);


        contactSecondLine = findViewById(R.id.contactSecLine);
        contactButton = findViewById(R.id.contactBtn);
        contactFirstLine = findViewById(R.id.contactFirstLine);
        hintLabel = findViewById(R.id.hintLabel);
        titleText = findViewById(com.ydl.nutrivibes.R.id.title);
        titleImage = findViewById(R.id.titleImg);
        mainContainer = findViewById(R.id.mainContainer);
        submitButton = findViewById(R.id.submitBtn);
        feedbackInput = findViewById(R.id.inputField);
        headerText = findViewById(R.id.txtHeader);
        backButton = findViewById(R.id.backBtn);
        navBarTitle = findViewById(R.id.navBarTitle);
        // In direct email mode the hint label's text is replaced.
        if (AppApplication.useDirectEmailContact) {
            hintLabel.setText("Write Us");
        }
        // No wait dialog is shown for this fetch, so the form stays usable while it runs.
        if (AppApplication.fcInfo == null) {
            FitnessCenterService fitnessCenterService = new FitnessCenterService(this);
            fitnessCenterService.getFitnessCenterInfo(true);
        } else {
            fitnessCenterInfo = AppApplication.fcInfo;
            populateContacts();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks the raw length without trimming, so text made only of spaces counts as
                // feedback and is sent.
                if (feedbackInput.getText().length() > 0) {
                    // Focus is cleared and the keyboard hidden, using the container's window
                    // token, before the wait dialog appears.
                    feedbackInput.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mainContainer.getWindowToken(), 0);
                    UiHelper.showWaitProgress(FeedbackActivity.this);
                    FeedbackService feedbackService = new FeedbackService(FeedbackActivity.this);
                    String feedback = feedbackInput.getText().toString();
                    // Falls back to "0" when no user id is stored.
                    String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                    // Sends the feedback text and user id form-encoded to AppConstants.currentUrl.
                    // FeedbackCallback gets the service instance to report the outcome.
                    FeedbackService.service.sendFeedback(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                            feedback, userId)
                            .enqueue(new FeedbackCallback(feedbackService));

                } else {
                    UiHelper.showSnackbar(mainContainer, "Please enter your feedback or complaint before hitting the submit button", Snackbar.LENGTH_SHORT);

                }

            }
        });
        contactButton.setOnClickListener(new EmailClickListener(this));
        applyViewStyles();
    }

    /**
     * Both this method and onErrorEvent subscribe to ErrorResponse, so each such event reaches
     * both. This one dismisses the dialog for any error; onErrorEvent adds the snackbar only for
     * errors tagged with this class.
     */
    @Subscribe
    public void errorResponse(ErrorResponse errorResponse) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any wait dialog still up when the activity is destroyed.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(FeedbackActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to send your response", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts delivery of the contact-info, submission and error events to this
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks the handler by parameter type. This overload takes the fetched center info
     * and fills the contact lists; the BaseResponseDO overload handles the feedback reply.
     */
    @Subscribe
    public void onSuccessEvent(FCInfoDO fitnessCenterInfo) {
        UiHelper.dismissProgress(this);
        this.fitnessCenterInfo = fitnessCenterInfo;
        populateContacts();
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        // Any non-success status only dismisses the dialog, leaving the text in place so it can be
        // sent again.
        if (baseResponseDO.getStatus().equals("success")) {
            UiHelper.showAlert(FeedbackActivity.this, "Feedback Submitted.", "Success!");
            feedbackInput.setText("");
        }
    }

    /**
     * Appends one email and one number per call, read from fitnessCenterInfo, which must already
     * be set.
     */
    public final void populateContacts() {
        emailAddresses.add(fitnessCenterInfo.getFitnessCenterEmail());
        phoneNumbers.add(fitnessCenterInfo.getFitnessCenterMobile());

    }

    private void applyViewStyles() {
        // Applies bold and regular typefaces to the title, buttons, text lines, hint and input.
        UiHelper.applyBoldFont(this, titleText, contactButton, submitButton);
        UiHelper.applyRegularFont(this, headerText, contactFirstLine, contactSecondLine, hintLabel, feedbackInput);
    }

    /**
     * The contact button: mails the fitness center directly, through a chooser when it has several
     * addresses, or opens the contact screen.
     */
    public class EmailClickListener implements View.OnClickListener {
        public final FeedbackActivity activity;

        public EmailClickListener(FeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            try {

                // In direct mode, more than one address gives a titled chooser, and
                // EmailChooserListener handles the pick. Otherwise the first entry is mailed. With
                // no addresses, reading items[0] throws; the catch below logs it and nothing
                // opens.
                if (AppApplication.useDirectEmailContact) {
                    if (emailAddresses.size() > 1) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackActivity.this);
                        builder.setTitle("Email");


                        final String items[] = emailAddresses.toArray(new String[emailAddresses.size()]);

                        // this is the EmailClickListener, whose activity the chooser sends from.
                        builder.setItems(items, new EmailChooserListener(this, items));
                        builder.show();
                    } else {

                        String items[] = emailAddresses.toArray(new String[emailAddresses.size()]);
                        // The intent is kept in the outer activity's lastIntent field. The bare
                        // mailto: URI limits handlers to email apps.
                        lastIntent = new Intent(Intent.ACTION_SENDTO);
                        lastIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                        lastIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{items[0]});
                        startActivity(Intent.createChooser(lastIntent, "Send mail"));
                    }
                } else {
                    // Outside direct mode the button opens the contact screen instead of an email
                    // app.
                    lastIntent = new Intent(FeedbackActivity.this, ContactActivity.class);
                    startActivity(lastIntent);
                }
            } catch (Exception ex) {
                // Any exception from building or starting the intent is logged, and the click does
                // nothing further.
                Logger.logError(ex.getLocalizedMessage());
            }
        }
    }
}
