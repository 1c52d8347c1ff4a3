/*
 * Builds the form at run time by appending CustomInputLayout rows to formContainer, then fills
 * them from the saved copy when the repository answers through the ProfileFormListener methods. On
 * submit it sends every field plus one answer per question. Health answers are picked from a Yes
 * or No dialog rather than typed. The photo takes a separate path: permission, pick, square crop,
 * JPEG, Base64, then upload. Its result arrives as an EventBus event, which picUploaded ties to
 * this screen. The bus is joined only between onStart and onStop, so events posted outside that
 * window do not reach this screen.
 */
package com.zaldeto.arccustomerapp.view.dashboard.bleedFit;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.utils.CustomInputLayout;
import com.ydl.nutrivibes.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import app.form.CustomerDateSetListener;
import app.form.CustomerPermissionCallback;
import app.form.FinishDialogClickListener;
import app.network.callback.AddCustomerInfoCallback;
import app.network.callback.CustomerFormDetailsCallback;
import app.network.callback.ProfileRepository;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

/**
 * The BleedFit customer information form: personal details, body measures, goal and level, diet
 * and exercise routine, and the health questions (yes or no), with a profile photo. The saved form
 * is loaded first (bleedfit-customer-profile/) and sent back whole (add-customer-info-form/).
 */
public class CustomerInformationFormActivity extends AppCompatActivity implements ProfileRepository.ProfileFormListener {

    /**
     * Set to this in onCreate, and passed to the helper listeners that need the activity.
     */
    public CustomerInformationFormActivity activity;
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle, changePhotoText;
    public ImageView profileImage;
    public LinearLayout formContainer;
    public Button submitButton;

    /**
     * All of these are created by addInput in onCreate. They are null until then, and remain null
     * if building the form throws first.
     */
    public CustomInputLayout firstNameInput, lastNameInput, dobInputLayout, emailInput, weightInput, heightInput,
            waistInput, goalInput, levelInput, dietInput, exerciseInput;
    /**
     * The health questions in the order the form is sent: each is answered "Yes" or "No".
     */
    public String[] questions = {
            "Are you taking any prescribed drugs?",
            "Do you have a heart condition?",
            "Do you feel pain in your chest during physical activity?",
            "Do you feel pain in your chest when not doing physical activity?",
            "Do you lose your balance because of dizziness, or ever lose consciousness?",
            "Do you have a bone or joint problem?",
            "Is your doctor prescribing drugs for your blood pressure?",
            "Do you know of any other reason why you should not do physical activity?",
            "Do you smoke?",
            "Do you drink alcohol?",
            "Are you on any medicine?",
            "Have you had any surgery?",
            "Are you pregnant?",
            "Do you have any pre-existing injury?"};
    /**
     * Holds one row per entry of questions, in the same order, so index i holds the answer to
     * questions[i]. submitForm and showCustomerFormDetails both depend on that order.
     */
    public ArrayList<CustomInputLayout> answerInputs = new ArrayList<>();
    /**
     * True only while a photo upload started here is waiting for its answer. It is how the event
     * handlers tell that result apart from other BaseResponseDO or error events.
     */
    public boolean picUploaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When screenshots are restricted app-wide, FLAG_SECURE keeps this window's contents out
        // of screenshots and the recent-apps preview.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_customer_information_form);
        activity = this;
        // Any exception while building the form is only logged. A failure part-way through leaves
        // the rows added so far, and no load request is made.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);
            profileImage = findViewById(R.id.profileImg);
            changePhotoText = findViewById(R.id.txtChangePhoto);
            formContainer = findViewById(R.id.formContainer);
            submitButton = findViewById(R.id.btnSubmit);

            navBarTitle.setText("Customer Information");
            UiHelper.applyBoldFont(this, navBarTitle, submitButton);
            UiHelper.applyRegularFont(this, changePhotoText);

            // Rows are appended to formContainer in call order, so the order of these calls is the
            // order the rows appear on screen.
            firstNameInput = addInput("First name", true);
            lastNameInput = addInput("Last name", true);
            dobInputLayout = addInput("Date of birth", false);
            // The row is not editable, so its value comes only from DobClickListener's date
            // picker. It is read with getLabelValue rather than getValue.
            dobInputLayout.setListener(new DobClickListener(this));
            emailInput = addInput("Email", true);
            // Only the keyboard type changes here; isValid still checks the text itself.
            emailInput.setType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            weightInput = addInput("Weight (kg)", true);
            // Sets a decimal number keyboard. The text is sent as typed, without being parsed
            // here, and the same applies to height and waist.
            weightInput.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            heightInput = addInput("Height (cm)", true);
            heightInput.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            waistInput = addInput("Waist (inches)", true);
            waistInput.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            goalInput = addInput("Your fitness goal", true);
            levelInput = addInput("Your fitness level", true);
            dietInput = addInput("Your diet", true);
            exerciseInput = addInput("Your exercise routine", true);
            // Each answer row is read-only and opens a Yes or No dialog. The final copies of
            // question and the row let the anonymous listener use them.
            for (final String question : questions) {
                final CustomInputLayout answerInput = addInput(question, false);
                answerInput.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseAnswer(question, answerInput);
                    }
                });
                answerInputs.add(answerInput);
            }

            // The toolbar button and system back (see onBackPressed) both go through the same
            // leave-confirmation dialog.
            backButton.setOnClickListener(new CloseDialogHandler(this));
            // The photo and its caption share one listener, which starts with the permission
            // check.
            View.OnClickListener photoListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestImagePermission();
                }
            };
            profileImage.setOnClickListener(photoListener);
            changePhotoText.setOnClickListener(photoListener);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isValid marks every bad field at once, and nothing is sent until all of them
                    // pass.
                    if (isValid()) {
                        submitForm();
                    }
                }
            });

            // The load runs after every row exists, because showCustomerFormDetails writes into
            // those rows.
            loadForm();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Creates a row with the given hint, passes editable through, appends it to the bottom of
     * formContainer and returns it so the caller can keep a reference.
     */
    public final CustomInputLayout addInput(String hint, boolean editable) {
        CustomInputLayout input = new CustomInputLayout(this, hint, editable, false);
        formContainer.addView(input);
        return input;
    }

    /**
     * Uses the question as the dialog title and writes the chosen word into the row's label; which
     * is 0 for Yes and 1 for No. Dismissing the dialog without a choice leaves the previous answer
     * in place.
     */
    public final void chooseAnswer(String question, final CustomInputLayout answerInput) {
        final String[] answers = {"Yes", "No"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(question);
        builder.setItems(answers, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                answerInput.setLabelValue(answers[which]);
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Routes system back through the same confirmation as the toolbar button instead of
        // leaving at once.
        backButton.performClick();
    }

    /**
     * Shows the wait progress, then asks for the saved form by user id, using "0" when no id is
     * stored. The answer comes back through the listener set on the repository:
     * showCustomerFormDetails on success, or navigateTo on failure.
     */
    public final void loadForm() {
        UiHelper.showWaitProgress(this);
        ProfileRepository repository = new ProfileRepository(this, CustomerInformationFormActivity.class.getName());
        repository.listener = this;
        ProfileRepository.profileApi.getCustomerDetailForm(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"))
                .enqueue(new CustomerFormDetailsCallback(repository));
    }

    /**
     * Checks every rule without stopping at the first failure, so all errors show together. The
     * first name needs at least two characters: "Al" passes and "A" fails. A date of birth must be
     * picked. The email may be left empty, but if given it must match EMAIL_ADDRESS. No other
     * field is checked.
     */
    public final boolean isValid() {
        boolean valid = true;
        if (firstNameInput.getValue().length() < 2) {
            firstNameInput.showError("Enter your first name");
            valid = false;
        }
        if (dobInputLayout.getLabelValue().equals("")) {
            dobInputLayout.showError("Select your date of birth");
            valid = false;
        }
        if (!emailInput.getValue().equals("") && !android.util.Patterns.EMAIL_ADDRESS.matcher(emailInput.getValue()).matches()) {
            emailInput.showError("Enter a valid email");
            valid = false;
        }
        return valid;
    }

    /**
     * Reads each answer row's label by index and sends it with the text fields, in the fixed
     * argument order of addCustomerDetailsForm. A question never answered goes out as whatever its
     * label holds.
     */
    public final void submitForm() {
        UiHelper.showWaitProgress(this);
        ProfileRepository repository = new ProfileRepository(this, CustomerInformationFormActivity.class.getName());
        repository.listener = this;
        // There is one slot per answer row, 14 with the current questions, and the call below
        // reads indexes 0 to 13. Adding or removing a question means changing that call too.
        String[] answers = new String[answerInputs.size()];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = answerInputs.get(i).getLabelValue();
        }
        ProfileRepository.profileApi.addCustomerDetailsForm(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"),
                firstNameInput.getValue(), lastNameInput.getValue(), dobInputLayout.getLabelValue(), emailInput.getValue(),
                weightInput.getValue(), heightInput.getValue(), waistInput.getValue(), goalInput.getValue(),
                levelInput.getValue(), dietInput.getValue(), exerciseInput.getValue(),
                answers[0], answers[1], answers[2], answers[3], answers[4], answers[5], answers[6], answers[7],
                answers[8], answers[9], answers[10], answers[11], answers[12], answers[13])
                .enqueue(new AddCustomerInfoCallback(repository));
    }

    /**
     * Dismisses the progress before the try, so an exception while filling still releases the wait
     * dialog. Only non-blank saved values are written, so a blank or missing value leaves the row
     * as it was.
     */
    @Override
    public void showCustomerFormDetails(CustomerFormDetailsDO form) {
        UiHelper.dismissProgress(this);
        try {
            setText(firstNameInput, form.getCustomerFirstName());
            setText(lastNameInput, form.getCustomerLastName());
            if (!isEmpty(form.getCustomerDOB())) dobInputLayout.setLabelValue(form.getCustomerDOB());
            setText(emailInput, form.getCustomerEmail());
            setText(weightInput, form.getCustomerWeight());
            setText(heightInput, form.getCustomerHeight());
            setText(waistInput, form.getCustomerWaist());
            setText(goalInput, form.getCustomerGoal());
            setText(levelInput, form.getCustomerLevel());
            setText(dietInput, form.getDietDetails());
            setText(exerciseInput, form.getExerciseRoutine());
            // The getters are listed in the order of questions, so answers[i] goes into
            // answerInputs.get(i). The loop stops at the shorter of the two lists.
            String[] answers = {form.getTakingAnyDrugPrescriptions(), form.getHeartCondition(), form.getPhysicalActivityPain(),
                    form.getNonPhysicalActivityPain(), form.getAnyDizziness(), form.getAnyJointProblem(),
                    form.getDoctorPrescritionForBP(), form.getOtherReasonPhysicalActivity(), form.getSmoking(),
                    form.getAlcohol(), form.getAnyMedicine(), form.getAnySurgery(), form.getPregnancy(),
                    form.getAnyPreExisitingInjury()};
            for (int i = 0; i < answers.length && i < answerInputs.size(); i++) {
                if (!isEmpty(answers[i])) answerInputs.get(i).setLabelValue(answers[i]);
            }
            // With no saved picture, the image view keeps whatever it showed before.
            if (!isEmpty(form.getCustomerProfilePic())) {
                UiHelper.loadImageWithPlaceholder(this, profileImage, form.getCustomerProfilePic());
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Writes the value only when it is non-blank; otherwise the row is left untouched.
     */
    public final void setText(CustomInputLayout input, String value) {
        if (!isEmpty(value)) input.setEdtValue(value);
    }

    /**
     * Null, empty and whitespace-only strings all count as empty: "  " gives true and " a " gives
     * false.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().equalsIgnoreCase("");
    }

    /**
     * Called once the form is saved. The dialog's only button finishes the activity, which returns
     * the user to the previous screen.
     */
    @Override
    public void showUpdateResult(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        UiHelper.showConfirmDialog(this, "Your information has been saved", "Success", "Ok", "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    /**
     * Each failed request lands here with its endpoint, and the progress is dismissed in every
     * case. Any endpoint other than the load endpoint is treated as a failed save.
     */
    @Override
    public void navigateTo(final String navPoint) {
        UiHelper.dismissProgress(this);
        // A form never saved before cannot be loaded; it is simply filled in from scratch.
        if (navPoint.equalsIgnoreCase("bleedfit-customer-profile/")) {
            return;
        }
        // RETRY calls submitForm again, which reads the fields as they are at that moment and does
        // not run isValid again.
        UiHelper.showSnackbarWithAction(mainContainer, "Unable to save the form", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * This callback and the others below belong to other profile screens and are left empty here.
     */
    @Override
    public void showPhysiotherapyForm(PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO) {
    }

    @Override
    public void showChildForm(ChildFormDO childFormDO) {
    }

    @Override
    public void showWorkoutVolumeGraph(WorkoutVolumeGraphDO workoutVolumeGraphDO) {
    }

    @Override
    public void showAddChildForm(AddChildFormDO addChildFormDO) {
    }

    @Override
    public void showResponse(BaseResponseDO baseResponseDO) {
    }

    // ---- Profile photo ----

    public final void requestImagePermission() {
        // Asks for storage read and camera access together. CustomerPermissionCallback receives
        // the outcome, and a denial shows the message pointing to the app's settings.
        TedPermission.with(this)
                .setPermissionListener(new CustomerPermissionCallback(this))
                .setDeniedMessage("If you reject permission, you can not change your photo\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .check();
    }

    /**
     * Handles two steps in turn: the picker's result starts a crop of the chosen image, and the
     * crop's result is uploaded. Any result other than RESULT_OK, such as a cancelled picker, does
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                // Asks for a square crop with a fixed 1:1 ratio and no guidelines. Its result
                // comes back to this method under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.OFF)
                        .setFixAspectRatio(true).setAspectRatio(1, 1).start(this);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 keeps the JPEG at full quality, so the Base64 text grows with the
                // cropped size. Base64.DEFAULT also wraps the output with line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                String base64Image = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                // The new picture shows at once, before the server confirms it, and a failed
                // upload does not bring back the old one.
                profileImage.setImageBitmap(bitmap);
                UiHelper.showWaitProgress(this);
                // Set before the upload starts, so the result event, whenever it arrives, is
                // recognised as belonging to this upload.
                picUploaded = true;
                new ProfileRepository(this, CustomerInformationFormActivity.class.getName()).uploadPicture(base64Image, ".jpg");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The photo upload reports here.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO data) {
        // Any BaseResponseDO that arrives while no upload is pending is ignored. Clearing the flag
        // makes each upload report only once.
        if (!picUploaded) return;
        picUploaded = false;
        UiHelper.dismissProgress(this);
        UiHelper.showSnackbar(mainContainer, "Profile picture updated", Snackbar.LENGTH_LONG);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this activity's class name, the name every ProfileRepository
        // here is created with, are handled. The progress is dismissed for any of them, but the
        // photo message shows only while an upload is pending.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(CustomerInformationFormActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            if (picUploaded) {
                picUploaded = false;
                UiHelper.showSnackbar(mainContainer, "Failed to update profile picture", Snackbar.LENGTH_LONG);
            }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any wait progress still showing, so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    /**
     * The back button: asks before leaving, since what was typed is not kept.
     */
    public class CloseDialogHandler implements View.OnClickListener {
        public final CustomerInformationFormActivity activity;

        public CloseDialogHandler(CustomerInformationFormActivity activity) {
            this.activity = activity;
        }

        /**
         * What the Yes button does is left to FinishDialogClickListener, which is given this
         * handler.
         */
        @Override
        public void onClick(View v) {
            UiHelper.showConfirmDialog(activity, "Your changes will not be saved. Do you want to go back?", "Alert",
                    "Yes", "", new FinishDialogClickListener(this));
        }
    }

    /**
     * The date of birth field: a date picker up to today.
     */
    public class DobClickListener implements View.OnClickListener {
        public final CustomerInformationFormActivity activity;

        public DobClickListener(CustomerInformationFormActivity activity) {
            this.activity = activity;
        }

        /**
         * Hides the keyboard first so it does not cover the dialog, then opens a picker that
         * starts at today's date. setMaxDate with the current time blocks later days, so a birth
         * date can never be in the future. The chosen date goes to CustomerDateSetListener
         * together with the same calendar.
         */
        @Override
        public void onClick(View v) {
            UiHelper.hideKeyboard(activity, activity.mainContainer);
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(activity, R.style.CustomDatePickerDialogTheme,
                    new CustomerDateSetListener(this, calendar), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        }
    }
}
