/*
 * Lets a new member complete a profile. It loads the stored profile and the goal and level
 * options, fills the form, checks the names, birth date and email, and sends the whole profile
 * back with every other field copied from the loaded profile. Results reach four @Subscribe
 * handlers, chosen by payload type, and only while the activity is registered between onStart and
 * onStop. A picked image (request 200) is cropped, rescaled to 500 by 500, size-checked,
 * Base64-encoded and uploaded. After that, a profile reload refreshes only the picture, because
 * pendingAction is set to updateProfilePic. Submitting needs customerProfile to be loaded, and the
 * goal id it sends comes from the bottom-sheet selection.
 */
package com.zaldeto.arccustomerapp.view.newMember;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.model.profile.GoalLevelWorkoutPlanDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.utils.CustomInputLayout;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MedicalHistoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileEditActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.nutrivibes.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import app.dashboard.options.BirthDateListener;
import app.dashboard.options.CompleteProfilePermissionCallback;
import app.dashboard.options.FinishOnClickListener;
import app.dashboard.options.GoalLevelSheetFragment;
import app.network.callback.GoalLevelPlanCallback;
import app.network.callback.ProfileRepository;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for the fixed buttons and as the selection listener of the goal
 * and level bottom sheets, whose picks land in onSelected.
 */
public class CompleteProfileActivity extends AppCompatActivity implements View.OnClickListener, GoalLevelSheetFragment.SelectionListener {

    /**
     * goalId holds the id of the goal chosen in the sheet and is sent on submit; it stays empty
     * until a goal is picked. pendingAction is set to updateProfilePic after an upload so the next
     * profile event refreshes only the picture, and that handler clears it again.
     */
    public String goalId = "", pendingAction = "";
    public LinearLayout mainContainer;
    public NestedScrollView scrollView;
    public ImageButton backButton;
    public TextView headingLabel, submitButton, additionalLabel, addMedicalHistoryLabel;
    public ImageView userImage, editProfileImage;
    public CustomInputLayout firstNameField, lastNameField, dobField, emailField, weightField, heightField,
            heightInInchesField, heightInCmField, goalField, fitnessLevelField;
    public CustomerProfileDO customerProfile;
    /**
     * encodedImage holds the Base64 JPEG of the last cropped picture; heightText is the height in
     * feet that submit sends, rebuilt on every submit from whichever height field is visible.
     */
    public String encodedImage, heightText = "";
    /**
     * Image waiting for the storage-read grant; onRequestPermissionsResult crops it once granted.
     */
    public Uri pendingImageUri;
    // for profile edit
    public int editProfileRequestCode = 124, editProfileStatus = 0;
    /**
     * Options for the goal and level sheets; null until the plan event arrives, so a sheet opened
     * earlier is built from null.
     */
    public GoalLevelWorkoutPlanDO goalLevelWorkoutPlan;
    /**
     * Both written by isImageSizeAllowed as a side effect: the encoded size rounded to two
     * decimals, and its unit, kb, mb or gb.
     */
    public float fileSize;
    public String fileSizeUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the application flag is on, FLAG_SECURE keeps the window out of screenshots and
        // screen recordings.
        if (AppApplication.isScreenshotRestricted) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_complete_profile);
        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        headingLabel = (TextView) findViewById(R.id.lblScreenHeading);
        userImage = (ImageView) findViewById(R.id.userImg);
        editProfileImage = (ImageView) findViewById(R.id.profileEditImg);
        firstNameField = (CustomInputLayout) findViewById(R.id.firstNameField);
        lastNameField = (CustomInputLayout) findViewById(R.id.lastNameField);
        dobField = (CustomInputLayout) findViewById(R.id.dobField);
        emailField = (CustomInputLayout) findViewById(R.id.emailField);
        weightField = (CustomInputLayout) findViewById(R.id.weightField);
        heightField = (CustomInputLayout) findViewById(R.id.heightField);
        heightInInchesField = (CustomInputLayout) findViewById(R.id.heightFieldInInches);
        heightInCmField = (CustomInputLayout) findViewById(R.id.heightFieldInCm);
        goalField = (CustomInputLayout) findViewById(R.id.fitnessGoalField);
        fitnessLevelField = (CustomInputLayout) findViewById(R.id.fitnessLevelField);
        additionalLabel = (TextView) findViewById(R.id.lblAdditional);
        addMedicalHistoryLabel = (TextView) findViewById(R.id.lblAddMedicalHistory);
        submitButton = (TextView) findViewById(R.id.btnSubmit);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        // The back, submit, two link labels and picture-edit views are handled by the switch in
        // onClick, keyed by view id.
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        additionalLabel.setOnClickListener(this);
        addMedicalHistoryLabel.setOnClickListener(this);
        editProfileImage.setOnClickListener(this);
        dobField.setOnClickListener(this);


        UiHelper.applyBoldFont(this, headingLabel, submitButton);
        UiHelper.applySemiBoldFont(this, additionalLabel, addMedicalHistoryLabel);

        // Input types pick the soft keyboard: plain text for names, whole numbers for centimetres,
        // decimals for feet and weight, and an email layout for the address.
        firstNameField.setType(InputType.TYPE_CLASS_TEXT);
        lastNameField.setType(InputType.TYPE_CLASS_TEXT);
        heightInCmField.setType(InputType.TYPE_CLASS_NUMBER);
        heightField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        weightField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        emailField.setType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        firstNameField.setEdtHintTxt("");
        lastNameField.setEdtHintTxt("");
        emailField.setEdtHintTxt("");
        goalField.setEdtHintTxt("");
        fitnessLevelField.setEdtHintTxt("");
        // Feet and centimetres use two fields of which only one is visible at a time; each button
        // text names the unit of the other field.
        heightInCmField.setChangeBtnTxt("Change to feet");
        heightField.setChangeBtnTxt("Change to cm");
        heightField.setEdtHintTxt("0.0");
        // The birth date is shown as a label, set by the picker or the loaded profile, and submit
        // reads it back with getLabelValue.
        dobField.showLabel();
        dobField.removeClickListener();
        goalField.removeClickListener();
        goalField.setListener(this);
        fitnessLevelField.removeClickListener();
        fitnessLevelField.setListener(this);

        // Height starts in feet; the centimetre field stays hidden until its toggle is used.
        UiHelper.hideViews(heightInCmField);
        // Two requests start here, one for the goal and level plan and one for the stored profile.
        // The onSuccessEvent handlers for GoalLevelWorkoutPlanDO and CustomerProfileDO each
        // dismiss the progress shown here.
        UiHelper.showWaitProgress(this);
        ProfileRepository profileRepository = new ProfileRepository(this);
        // The plan request uses the currently configured base URL and a form-encoded content type,
        // and its response goes to GoalLevelPlanCallback.
        ProfileRepository.profileApi.getLevelGoalForPlan(AppConstants.currentUrl, "application/x-www-form-urlencoded")
                .enqueue(new GoalLevelPlanCallback(profileRepository));

        new ProfileRepository(this).loadProfile();

        // pendingAction is still empty on a fresh create, so this shows the progress again for the
        // profile load.
        if (!pendingAction.equalsIgnoreCase("updateProfilePic")) {
            UiHelper.showWaitProgress(this);
        }
        // Each toggle swaps which height field is visible; submit converts only when the
        // centimetre field is the visible one.
        heightField.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiHelper.showViews(heightInCmField);
                UiHelper.hideViews(heightField);
            }
        });

        heightInCmField.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiHelper.hideViews(heightInCmField);
                UiHelper.showViews(heightField);
            }
        });

        // The sheet is built from goalLevelWorkoutPlan with type goal, and its pick returns
        // through onSelected.
        goalField.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide the keyboard
                try {
                    // Keeps the keyboard hidden while the sheet is open; a failure here is only
                    // logged, so the sheet still opens.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception ex) {
                    Logger.logDebug(ex.getLocalizedMessage());
                }
                GoalLevelSheetFragment goalLevelSheetFragment = GoalLevelSheetFragment.newInstance(goalLevelWorkoutPlan, "goal");
                goalLevelSheetFragment.show(getSupportFragmentManager(), "");
            }
        });

        // Same as the goal sheet but with type level; onSelected then sets only the level label
        // and keeps no id.
        fitnessLevelField.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide the keyboard
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception ex) {
                    Logger.logDebug(ex.getLocalizedMessage());
                }
                GoalLevelSheetFragment levelSheetFragment = GoalLevelSheetFragment.newInstance(goalLevelWorkoutPlan, "level");
                levelSheetFragment.show(getSupportFragmentManager(), "");
            }
        });

        // DateOfBirthPicker opens the date dialog, and BirthDateListener receives the chosen day.
        dobField.setListener(new DateOfBirthPicker(this));
    }

    /**
     * Dispatches on view id. The submit case runs every check before deciding, so all field errors
     * are shown at once rather than stopping at the first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnSubmit:
                // Each flag starts false and is set true only by its passing branch, so any field
                // that fails blocks the update.
                boolean isFNameValid = false, isLNameValid = false, isDOBValid = false, isEmailValid = false;
                // check for first name
                if (firstNameField.getValue().trim().length() < 2 && TextUtils.isEmpty(firstNameField.getValue().toString().trim())) {
                    firstNameField.showError("Enter a valid First Name");
                    isFNameValid = false;
                } else {
                    // Only an empty trimmed value takes the branch above, since any empty string
                    // also has length below 2; a one-letter name reaches isValidName here, which
                    // decides it.
                    if (UiHelper.isValidName(firstNameField.getValue().trim())) {
                        isFNameValid = true;
                        firstNameField.showError(null);
                    } else {
                        isFNameValid = false;
                        firstNameField.showError("Enter a valid first name. The name can contain only alphabets and apostrophe.");
                    }
                }
                // last name check
                if (lastNameField.getValue().trim().length() < 2 && TextUtils.isEmpty(lastNameField.getValue().toString().trim())) {
                    lastNameField.showError("Enter a valid Last Name");
                    isLNameValid = false;
                } else {
                    // The last name follows the same rules as the first name, with its own error
                    // message.
                    if (UiHelper.isValidName(lastNameField.getValue().trim())) {
                        isLNameValid = true;
                        lastNameField.showError(null);
                    } else {
                        isLNameValid = false;
                        lastNameField.showError("Enter a valid last name. The name can contain only alphabets and apostrophe.");
                    }
                }
                // date of birth check
                if (!TextUtils.isEmpty(dobField.getLabelValue().toString().trim())) {
                    // The error is cleared first and set again below if the date fails parsing or
                    // the age check.
                    dobField.showError(null);
                    try {
                        // The label must be in MM/dd/yyyy; text that cannot be parsed falls to the
                        // catch below and is shown as invalid.
                        Date userDate = UiHelper.parseDate(dobField.getLabelValue().toString().trim(), "MM/dd/yyyy");
                        Date today = new Date();
                        //create calendar object for birth day
                        Calendar birthDay = Calendar.getInstance(Locale.US);
                        birthDay.setTime(userDate);
                        //create calendar object for current day
                        Calendar now = Calendar.getInstance(Locale.US);
                        now.setTime(today);
                        //Get difference between years
                        int age = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
                        if ((birthDay.get(Calendar.MONTH) > now.get(Calendar.MONTH)) ||
                                (birthDay.get(Calendar.MONTH) == now.get(Calendar.MONTH) && birthDay.get(Calendar.DATE) > now.get(Calendar.DATE))) {
                            age--;
                        }
                        // An age under 18 is rejected with both a field error and a snackbar.
                        if (age < 18) {
                            dobField.showError("Please enter a valid Birth Date.");
                            isDOBValid = false;
                            UiHelper.showSnackbar(mainContainer, "Please enter a valid Birth Date.", -1);

                        } else {
                            isDOBValid = true;
                        }
                    } catch (Exception ex) {
                        // the date could not be read
                        dobField.showError("Enter a valid Birth Date");
                        isDOBValid = false;
                        UiHelper.showSnackbar(mainContainer, "Enter a valid Birth Date", -1);
                    }
                } else {
                    dobField.showError("Enter a valid Birth Date");
                    isDOBValid = false;
                    UiHelper.showSnackbar(mainContainer, "Enter a valid Birth Date", -1);

                }
                // email validation
                if (!emailField.getValue().trim().toString().equalsIgnoreCase("")) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getValue().toString().trim()).matches()) {
                        emailField.showError("Enter a valid Email Id");
                        isEmailValid = false;
                    } else {
                        emailField.showError(null);
                        isEmailValid = true;
                    }
                } else {
                    isEmailValid = true;
                }
                // check which type of height selected
                if (heightField.getVisibility() == View.VISIBLE) {
                    heightText = heightField.getValue().trim();
                } else {
                    // The field turns centimetres into inches, which are then turned into feet
                    // with at most two decimals. US symbols keep the separator a dot. 66 inches
                    // gives 5.5, and 70 inches gives 5.83.
                    double inches = heightInCmField.getCmToInches();

                    double value = inches / 12;

                    String parsedStr = String.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
                    heightText = parsedStr;
                }


                // Nothing is sent until the profile has loaded. Names, email, birth date, level,
                // height, weight and goalId come from this screen, and every other field is copied
                // from customerProfile through trimOrEmpty. The progress is shown only when the
                // request is made.
                if (isEmailValid && isFNameValid && isLNameValid && isDOBValid && customerProfile != null) {
                    new ProfileRepository(this).updateWholeProfile(firstNameField.getValue().toString().trim(), lastNameField.getValue().toString().trim(),
                            emailField.getValue().toString().trim(), trimOrEmpty(customerProfile.getCustomerMobile()), trimOrEmpty(customerProfile.getCustomerGender()),
                            dobField.getLabelValue().toString().trim(), trimOrEmpty(customerProfile.getCustomerStreetAddr1()), trimOrEmpty(customerProfile.getCustomerStreetAddr2()),
                            trimOrEmpty(customerProfile.getCustomerLandmark()), trimOrEmpty(customerProfile.getCustomerCity()), trimOrEmpty(customerProfile.getCustomerState()),
                            trimOrEmpty(customerProfile.getCustomerPincode()), trimOrEmpty(customerProfile.getCustomerCountry()), trimOrEmpty(customerProfile.getCustomerEmergencyFirstName()),
                            trimOrEmpty(customerProfile.getCustomerEmergencyLastName()), trimOrEmpty(customerProfile.getCustomerEmergencyPhoneNo()), trimOrEmpty(customerProfile.getCustomerEmergencyEmail()),
                            trimOrEmpty(customerProfile.getCustomerEmergencyRelation()), trimOrEmpty(customerProfile.getCustomerSourceOfPromo()),
                            trimOrEmpty(customerProfile.getCustomerEmploymentStatus()),
                            trimOrEmpty(customerProfile.getCustomerOrganizationName()), trimOrEmpty(customerProfile.getMotivationStatus()),
                            fitnessLevelField.getLabelValue().toString().trim(), heightText, weightField.getValue().toString().trim(), goalId);
                    UiHelper.showWaitProgress(this);
                }
                break;
            case R.id.lblAddMedicalHistory:
                // Opens the medical history screen with an empty Type extra and expects no result
                // back.
                Intent addMedicalHistoryIntent = new Intent(this, MedicalHistoryActivity.class);
                addMedicalHistoryIntent.putExtra("Type", "");
                startActivity(addMedicalHistoryIntent);
                break;
            case R.id.lblAdditional:
                // Started for a result under request code 124.
                Intent profileEditIntent = new Intent(this, ProfileEditActivity.class);
                startActivityForResult(profileEditIntent, editProfileRequestCode);
                break;
            case R.id.profileEditImg:
                // Asks for storage and camera permissions, and CompleteProfilePermissionCallback
                // receives the outcome. The denied title, message and settings button text
                // configure TedPermission's prompt for a refused permission.
                CompleteProfilePermissionCallback completeProfilePermissionCallback = new CompleteProfilePermissionCallback(this);
                TedPermission.Builder permissionBuilder = TedPermission.with(this);
                permissionBuilder.setPermissionListener(completeProfilePermissionCallback);
                permissionBuilder.setDeniedTitle("Permission denied");
                permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                permissionBuilder.setGotoSettingButtonText("Go To Settings");
                permissionBuilder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                permissionBuilder.check();
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // for profile edit activity
            if (resultCode == editProfileRequestCode) {
                data.getIntExtra("status", 0);
            }
            // image picked from the chooser
            if (requestCode == 200 && resultCode == RESULT_OK) {
                // The picked image is cropped at once, unless reading it needs the storage
                // permission. In that case the URI is kept in pendingImageUri and
                // onRequestPermissionsResult continues the flow.
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    pendingImageUri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    startCrop(imageUri);
                }
            }
            // result of the crop screen
            if (requestCode == 203) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        // The crop is read and rescaled to 500 by 500 pixels. This copy, not the
                        // displayed one, is what gets encoded and uploaded, so the size check
                        // measures the re-encoded JPEG.
                        final Bitmap bitmap = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri), 500, 500, true);
                        // Glide loads the cropped URI into the avatar; the work below runs once
                        // that bitmap is ready.
                        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
                        builder.load(resultUri);
                        builder.into(new BitmapImageViewTarget(userImage) {
                            @Override
                            public void onResourceReady(Bitmap object, Transition<? super Bitmap> transition) {
                                super.onResourceReady(object, transition);
                                try {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    // JPEG at quality 100; Base64.DEFAULT output includes line
                                    // breaks.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    byte[] byteArray = stream.toByteArray();
                                    // Kept in encodedImage, the value passed to uploadPicture
                                    // below.
                                    encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    Resources res = getResources();
                                    // The loaded bitmap is shown as a circle in place of the plain
                                    // one set by the superclass call.
                                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(res, object);
                                    roundedBitmapDrawable.setCircular(true);
                                    userImage.setImageDrawable(roundedBitmapDrawable);
                                    // check for image size with 5MB
                                    if (isImageSizeAllowed(CompleteProfileActivity.this, byteArray)) {
                                        UiHelper.showWaitProgress(CompleteProfileActivity.this);
                                        new ProfileRepository(CompleteProfileActivity.this, "UPLOAD_PIC").uploadPicture(encodedImage, ".jpg");
                                    } else {

                                        // Over the limit, the avatar is put back to the saved
                                        // picture address when one is stored, and an alert tells
                                        // the user; its Ok button goes through
                                        // FinishOnClickListener.
                                        if (!AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "").trim().equalsIgnoreCase("")) {
                                            UiHelper.loadImageWithPlaceholder(CompleteProfileActivity.this, userImage, AppPreferences.getInstance().getString(AppPreferences.userDpUrl, ""));
                                        }
                                        String message = "Image size should not exceed more than 5 MB.";
                                        String title = "Alert";
                                        UiHelper.showOptionsConfirmDialog(CompleteProfileActivity.this, message, title, "Ok", "", new FinishOnClickListener(new AlertBuilder(CompleteProfileActivity.this)), false, false);
                                    }
                                } catch (Exception ex) {
                                    Logger.logError(ex.getLocalizedMessage());
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == 204) {
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception exception) {
            Logger.logDebug(exception.getLocalizedMessage());
        }
    }

    /**
     * Measures the encoded bytes in binary units: under 1,048,576 bytes it is kb, under
     * 1,073,741,824 it is mb, otherwise gb. Any kb size passes, any gb size fails, and an mb size
     * passes up to 5.00. 3,145,728 bytes gives 3.0 mb and passes, 6,291,456 gives 6.0 mb and
     * fails, and 512,000 gives 500.0 kb and passes.
     */
    public static boolean isImageSizeAllowed(CompleteProfileActivity activity, byte[] imageBytes) {
        long imageSize = imageBytes.length;//returns Bytes
        // US symbols keep the decimal point a dot, so Float.parseFloat can read the formatted text
        // back in any locale. Rounding happens first, so 5.004 mb becomes 5.00 and still passes.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        float size = imageSize;

        if (size < (1024 * 1024)) {
            float kb = size / 1024.0f;
            String sizeAsString = df.format(kb);
            activity.fileSize = Float.parseFloat(sizeAsString);
            activity.fileSizeUnit = "kb";
        } else if (size < (1024 * 1024 * 1024)) {
            float mb = size / (1024 * 1024);
            String sizeAsString = df.format(mb);
            activity.fileSize = Float.parseFloat(sizeAsString);
            activity.fileSizeUnit = "mb";
        } else if (size < (1024f * 1024 * 1024 * 1024)) {
            float gb = size / (1024 * 1024 * 1024);
            String sizeAsString = df.format(gb);
            activity.fileSize = Float.parseFloat(sizeAsString);
            activity.fileSizeUnit = "gb";
        }
        boolean result = true;

        // check file is not greater than 5mb
        if (activity.fileSizeUnit.equalsIgnoreCase("gb")) {
            result = false; // exceed more than 5mb
        } else if (activity.fileSizeUnit.equalsIgnoreCase("kb")) {
            result = true;
        } else if (activity.fileSizeUnit.contains("mb")) {
            if (activity.fileSize > 5) {
                result = false; // exceed more than 5mb
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still shown so it does not outlive the activity window.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO successMsg) {
        UiHelper.dismissProgress(this);
        pendingAction = "updateProfilePic";
        new ProfileRepository(this).loadProfile();
        if (!pendingAction.equalsIgnoreCase("updateProfilePic")) {
            UiHelper.showWaitProgress(this);
        }
    }

    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO goalLevelWorkoutPlan) {
        UiHelper.dismissProgress(this);
        try {
            this.goalLevelWorkoutPlan = goalLevelWorkoutPlan;
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(String successMsg) {
        UiHelper.dismissProgress(this);
        if (successMsg.equals("OK")) {
            String message = "Profile has been updated";
            String title = "Successful";
            String okayButton = "OK";
            String cancelButton = "Add More Details";
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The positive button returns status 1 under result code 124 and closes the
                    // screen. The other button opens ProfileEditActivity for more details and
                    // leaves this screen open beneath it.
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        editProfileStatus = 1;
                        Intent intent = new Intent();
                        intent.putExtra("status", editProfileStatus);
                        setResult(editProfileRequestCode, intent);
                        finish();
                    } else {
                        // navigate one more to profile edit
                        Intent profileEditIntent = new Intent(CompleteProfileActivity.this, ProfileEditActivity.class);
                        startActivityForResult(profileEditIntent, editProfileRequestCode);
                    }
                }
            };
            // Cancelable dialog whose OK and Add More Details buttons both go to the listener
            // above.
            UiHelper.showCancelableConfirmDialog(this, message, title, okayButton, cancelButton, onClickListener, true);
        }
    }

    @Subscribe
    public void onSuccessEvent(CustomerProfileDO customerProfileDO) {
        UiHelper.dismissProgress(this);
        customerProfile = customerProfileDO;
        try {
            if (pendingAction.equalsIgnoreCase("updateProfilePic")) {
                // An empty address or the bare static base address means no picture, so the
                // default icon shows. Otherwise the address is saved in preferences, where the
                // oversize alert path restores from it, and then loaded.
                if (customerProfile.getCustomerProfilePic().trim().equals("") || customerProfile.getCustomerProfilePic().trim().equals("https://www.profile-host.example/static/")) {
                    UiHelper.loadImageResource(this, userImage, R.drawable.ic_user_color);
                } else {
                    AppPreferences.getInstance().putString(AppPreferences.userDpUrl, customerProfile.getCustomerProfilePic().trim());
                    UiHelper.loadImageWithPlaceholder(this, userImage, customerProfile.getCustomerProfilePic().trim());
                }
                // Cleared so the next profile event fills the form again.
                pendingAction = "";
            } else {
                if (customerProfile.getCustomerProfilePic().trim().equals("") || customerProfile.getCustomerProfilePic().trim().equals("https://www.profile-host.example/static/")) {
                    UiHelper.loadImageResource(this, userImage, R.drawable.ic_user_color);
                } else {
                    AppPreferences.getInstance().putString(AppPreferences.userDpUrl, customerProfile.getCustomerProfilePic().trim());
                    UiHelper.loadImageWithPlaceholder(this, userImage, customerProfile.getCustomerProfilePic().trim());
                }
                // Each field is filled only from a non-empty value, so a blank value leaves the
                // field as it is.
                if (customerProfile.getCustomerFirstName() != null && !customerProfile.getCustomerFirstName().trim().equalsIgnoreCase("")) {
                    AppPreferences.getInstance().putString(AppPreferences.userFirstName, customerProfile.getCustomerFirstName().trim());
                    firstNameField.setEdtValue(customerProfile.getCustomerFirstName());
                }
                if (customerProfile.getCustomerLastName() != null && !customerProfile.getCustomerLastName().trim().equalsIgnoreCase("")) {
                    lastNameField.setEdtValue(customerProfile.getCustomerLastName());
                }
                if (customerProfile.getCustomerEmail() != null && !customerProfile.getCustomerEmail().trim().equalsIgnoreCase("")) {
                    emailField.setEdtValue(customerProfile.getCustomerEmail());
                }
                if (customerProfile.getCustomerDOB() != null && !customerProfile.getCustomerDOB().trim().equalsIgnoreCase("")) {
                    dobField.setLabelValue(customerProfile.getCustomerDOB());
                }
                // Unit suffixes are stripped so the fields hold bare numbers: 72 kg becomes 72,
                // and 5.5 ft becomes 5.5. A value without the suffix is used as it is.
                if (customerProfile.getCustomerWeightKg() != null && !customerProfile.getCustomerWeightKg().trim().equalsIgnoreCase("")) {
                    if (customerProfile.getCustomerWeightKg().trim().contains("kg")) {
                        weightField.setEdtValue(customerProfile.getCustomerWeightKg().replace("kg", "").trim());
                    } else {
                        weightField.setEdtValue(customerProfile.getCustomerWeightKg());
                    }
                }
                if (customerProfile.getCustomerHeight() != null && !customerProfile.getCustomerHeight().trim().equalsIgnoreCase("")) {
                    if (customerProfile.getCustomerHeight().trim().contains("ft")) {
                        heightField.setEdtValue(customerProfile.getCustomerHeight().replace("ft", "").trim());
                    } else {
                        heightField.setEdtValue(customerProfile.getCustomerHeight());
                    }
                }
                if (customerProfile.getCustomerLevel() != null && !customerProfile.getCustomerLevel().trim().equalsIgnoreCase("")) {
                    fitnessLevelField.setLabelValue(customerProfile.getCustomerLevel());
                }
                if (customerProfile.getCustomerGoal() != null && !customerProfile.getCustomerGoal().trim().equalsIgnoreCase("")) {
                    goalField.setLabelValue(customerProfile.getCustomerGoal());
                }
                // The stored user name is first and last joined with a space when both are
                // present, otherwise the first name alone.
                if (customerProfile.getCustomerFirstName() != null && !customerProfile.getCustomerFirstName().trim().equalsIgnoreCase("") &&
                        customerProfile.getCustomerLastName() != null && !customerProfile.getCustomerLastName().trim().equalsIgnoreCase("")) {
                    AppPreferences.getInstance().putString(AppPreferences.userName, customerProfile.getCustomerFirstName().trim() + " " + customerProfile.getCustomerLastName().trim());
                } else {
                    AppPreferences.getInstance().putString(AppPreferences.userName, customerProfile.getCustomerFirstName().trim());
                }
            }
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onSelected(String value, String id, String type) {
        if (type.equalsIgnoreCase("goal")) {
            goalId = id;
            goalField.setLabelValue(value);
        } else {
            fitnessLevelField.setLabelValue(value);
        }
    }

    /**
     * Null becomes an empty string and any other value its trimmed text, so the update receives no
     * null for a copied field.
     */
    private static String trimOrEmpty(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery to while the screen
        // is started; non-sticky events posted while stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, which matches the single storage permission
        // requested in onActivityResult, and the request code is not examined.
        if (pendingImageUri != null && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            startCrop(pendingImageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the crop screen with a locked aspect ratio, no guidelines, single touch, no auto zoom
     * and a Next button. The cropped result comes back through onActivityResult's crop branch.
     */
    public final void startCrop(Uri imageUri) {
        CropImage.ActivityBuilder cropBuilder = CropImage.activity(imageUri);
        cropBuilder.setCropMenuCropButtonTitle("Next");
        cropBuilder.setActivityTitle("Crop Image");
        cropBuilder.setGuidelines(CropImageView.Guidelines.OFF);
        cropBuilder.setMultiTouchEnabled(false);
        cropBuilder.setFixAspectRatio(true);
        cropBuilder.setAutoZoomEnabled(false);
        cropBuilder.start(this);
    }

    /**
     * The date of birth field: a date picker whose day BirthDateListener writes into it.
     */
    public class DateOfBirthPicker implements View.OnClickListener {
        /**
         * Set to the activity that created the picker; the picker itself is what gets handed to
         * BirthDateListener.
         */
        public final CompleteProfileActivity activity;

        public DateOfBirthPicker(CompleteProfileActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // hide the keyboard
            try {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } catch (Exception ex) {
                Logger.logDebug(ex.getLocalizedMessage());
            }
            // The dialog opens on today's date, taken from the current time.
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(CompleteProfileActivity.this, R.style.CustomDatePickerDialogTheme, new BirthDateListener(this, calendar), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The latest pickable date is one day, 86,400,000 milliseconds, after now; the 18-year
            // rule is enforced only on submit.
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis() + ((1000 * 60 * 60 * 24) * 1)); // day
            dialog.show();
        }
    }

    /**
     * Holds the screen for FinishOnClickListener, whose button closes it after a rejected picture.
     */
    public class AlertBuilder {
        public final CompleteProfileActivity activity;

        public AlertBuilder(CompleteProfileActivity activity) {
            this.activity = activity;
        }
    }
}
