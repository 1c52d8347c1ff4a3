/*
 * Shows the customer's profile in an editable form and sends the edited profile back through
 * ProfileRepository. onCreate binds the views, fills both spinners from array resources, starts a
 * profile load and shows a progress indicator. While the activity is started it is registered on
 * the default EventBus: a posted CustomerProfileDO fills the form, a posted String "OK" opens a
 * success dialog, and an ErrorResponse tagged with this class name shows a failure snackbar.
 * Submit runs validateAndSubmit, which marks each invalid field, copies the form into the public
 * String fields and calls updateWholeProfile. The back press, the back button and the success
 * dialog each finish with result code 124 and a "status" extra holding updateStatus.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import app.dashboard.listeners.BirthDateSetListener;
import app.network.callback.ProfileRepository;
import app.util.AppLog;
import app.util.UiHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.common.StringBuilderUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileEditActivity extends AppCompatActivity {
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public TextView goalHeader;
    public EditText goalEdit;
    public TextView basicDetailsHeader;

    public EditText heightEdit;
    public EditText weightEdit;

    public EditText dobEdit;
    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    public RadioGroup genderRadioGroup;
    public TextView addressHeader;
    public EditText address1Edit;
    public EditText address2Edit;
    public EditText pincodeEdit;
    public EditText cityEdit;
    public EditText stateEdit, countryEdit;

    public TextView emergencyHeader;
    public EditText emergencyPhoneEdit, emergencyEmailEdit, emergencyRelationEdit;
    public TextView additionalDetailsHeader;
    public RelativeLayout mainContainer;
    /**
     * Last profile received in onSuccessEvent. validateAndSubmit reads the email and mobile from
     * it, so a submit before any profile has arrived throws inside the submit block, is logged
     * there, and nothing is sent.
     */
    public CustomerProfileDO profile;
    public Button submitButton;


    /**
     * Values copied from the form by validateAndSubmit just before the update call; they hold
     * nothing between submits that the form does not already show. Only weight has an initializer;
     * the other fields start as null.
     */
    public String firstName, lastName, email, mobile, gender, dateOfBirth, address1, address2, landmark, city,
                    state, pincode, country, emergencyFirstName, emergencyLastName, emergencyPhone, emergencyEmail,
                    emergencyRelation, employmentStatus, additionalInfo, motivationStatus, height, weight = "";
    /**
     * Sent back to the caller as the "status" extra. It is 0 until the user confirms the success
     * dialog, which sets it to 1.
     */
    public int updateStatus = 0;
    /**
     * Lower-cased text of the selected level spinner item, filled on submit.
     */
    public String level = "";




    public EditText firstNameEdit, lastNameEdit;
    public EditText landmarkEdit, emergencyFirstNameEdit, emergencyLastNameEdit;
    public Calendar calendar;
    public Spinner occupationSpinner;
    public TextView screenTitle, goalLabel, firstNameLabel, lastNameLabel, heightLabel, weightLabel, dobLabel,
                    genderLabel, address1Label, address2Label, landmarkLabel, pincodeLabel, cityLabel, stateLabel,
                    countryLabel, emergencyFirstNameLabel, emergencyLastNameLabel, emergencyPhoneLabel,
                    emergencyEmailLabel, emergencyRelationLabel;
    public TextView levelHeader;
    public Spinner levelSpinner;

    /**
     * Runs super.onBackPressed first, then hides the soft keyboard, then sets the same 124 result
     * that the back button and the success dialog use.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus, and the resulting
            // NullPointerException is what the empty catch absorbs.
            m.hideSoftInputFromWindow(ProfileEditActivity.this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // no focused view to hide the keyboard from
        }

        Intent intent = new Intent();
        intent.putExtra("status", updateStatus);
        // 124 is the result code shared by every exit from this screen; the caller reads the
        // "status" extra to learn whether an update went through.
        setResult(124, intent);
        finish();
    }

    /**
     * Receives the loaded profile from the default EventBus, which only delivers while the
     * activity is registered between onStart and onStop. Each text field is overwritten only when
     * the profile value is non-null and not blank after trimming, so a blank value leaves whatever
     * the view already shows. An exception anywhere stops the remaining views from being filled
     * and is only logged.
     */
    @Subscribe
    public void onSuccessEvent(CustomerProfileDO profileDO) {
        UiHelper.dismissProgress(this);

        // Stored before any view is touched, so submit can still read the email and mobile even if
        // filling the form throws partway.
        profile = profileDO;

        try {
            if (profileDO.getMotivationStatus() != null && !profileDO.getMotivationStatus().trim().equalsIgnoreCase("")) {
                goalEdit.setText(profileDO.getMotivationStatus());
            }

            if (profileDO.getCustomerFirstName() != null && !profileDO.getCustomerFirstName().trim().equalsIgnoreCase("")) {
                firstNameEdit.setText(profileDO.getCustomerFirstName());
            }

            if (profileDO.getCustomerLastName() != null && !profileDO.getCustomerLastName().trim().equalsIgnoreCase("")) {
                lastNameEdit.setText(profileDO.getCustomerLastName());
            }


            if (profileDO.getCustomerHeight() != null && !profileDO.getCustomerHeight().trim().equalsIgnoreCase("")) {
                // Every "ft" is removed, so "5.6ft" is shown as "5.6"; the height check on submit
                // also strips "ft" before parsing.
                heightEdit.setText(profileDO.getCustomerHeight().replace("ft", ""));
            }

            if (profileDO.getCustomerWeightKg() != null && !profileDO.getCustomerWeightKg().trim().equalsIgnoreCase("")) {
                // Same treatment for weight: "70kg" becomes "70". The weight check on submit does
                // not strip "kg", so the plain number is what passes.
                weightEdit.setText(profileDO.getCustomerWeightKg().replace("kg", ""));
            }


            if (profileDO.getCustomerDOB() != null && !profileDO.getCustomerDOB().trim().equalsIgnoreCase("")) {
                // Shown exactly as stored. The submit check parses this text with the MM/dd/yyyy
                // pattern.
                dobEdit.setText(profileDO.getCustomerDOB());
            }


            // Any other non-empty value than "male" (case-insensitive) checks the female button. A
            // null gender leaves both buttons as they were.
            String gender = profileDO.getCustomerGender() != null ? profileDO.getCustomerGender().toLowerCase() : "";

            if(gender.equals("male")){
                maleRadio.setChecked(true);
            }else if (!gender.isEmpty()){
                femaleRadio.setChecked(true);
            }


            if (profileDO.getCustomerStreetAddr1() != null && !profileDO.getCustomerStreetAddr1().trim().equalsIgnoreCase("")) {
                address1Edit.setText(profileDO.getCustomerStreetAddr1());
            }

            if (profileDO.getCustomerStreetAddr2() != null && !profileDO.getCustomerStreetAddr2().trim().equalsIgnoreCase("")) {
                address2Edit.setText(profileDO.getCustomerStreetAddr2());
            }

            if (profileDO.getCustomerLandmark() != null && !profileDO.getCustomerLandmark().trim().equalsIgnoreCase("")) {
                landmarkEdit.setText(profileDO.getCustomerLandmark());
            }

            if (profileDO.getCustomerPincode() != null && !profileDO.getCustomerPincode().trim().equalsIgnoreCase("")) {
                pincodeEdit.setText(profileDO.getCustomerPincode());
            }

            if (profileDO.getCustomerCity() != null && !profileDO.getCustomerCity().trim().equalsIgnoreCase("")) {
                cityEdit.setText(profileDO.getCustomerCity());
            }

            if (profileDO.getCustomerState() != null && !profileDO.getCustomerState().trim().equalsIgnoreCase("")) {
                stateEdit.setText(profileDO.getCustomerState());
            }

            if (profileDO.getCustomerCountry() != null && !profileDO.getCustomerCountry().trim().equalsIgnoreCase("")) {
                countryEdit.setText(profileDO.getCustomerCountry());
            }

            if (profileDO.getCustomerEmergencyFirstName() != null && !profileDO.getCustomerEmergencyFirstName().trim().equalsIgnoreCase("")) {
                emergencyFirstNameEdit.setText(profileDO.getCustomerEmergencyFirstName());
            }

            if (profileDO.getCustomerEmergencyLastName() != null && !profileDO.getCustomerEmergencyLastName().trim().equalsIgnoreCase("")) {
                emergencyLastNameEdit.setText(profileDO.getCustomerEmergencyLastName());
            }

            if (profileDO.getCustomerEmergencyEmail() != null && !profileDO.getCustomerEmergencyEmail().trim().equalsIgnoreCase("")) {
                emergencyEmailEdit.setText(profileDO.getCustomerEmergencyEmail());
            }

            if (profileDO.getCustomerEmergencyPhoneNo() != null && !profileDO.getCustomerEmergencyPhoneNo().trim().equalsIgnoreCase("")) {
                emergencyPhoneEdit.setText(profileDO.getCustomerEmergencyPhoneNo());
            }


            if (profileDO.getCustomerEmergencyRelation() != null && !profileDO.getCustomerEmergencyRelation().trim().equalsIgnoreCase("")) {
                emergencyRelationEdit.setText(profileDO.getCustomerEmergencyRelation());
            }


            // Lower-cased so both the full labels and the short codes match in any case; for
            // example "WK" becomes "wk" and selects position 2. A null employment status throws
            // here, which also skips the level spinner below.
            String occupation = profileDO.getCustomerEmploymentStatus().toLowerCase();


            // both the full labels and the short codes map to a spinner position
            switch (occupation){
                case "student":
                case "st":
                    // Positions are indexes into the R.array.occupation adapter set in onCreate,
                    // which is why the adapters must be in place before the profile arrives.
                    occupationSpinner.setSelection(1);
                    break;
                case "working professional":
                case "working":
                case "wk":
                    occupationSpinner.setSelection(2);
                    break;
                case "not working":
                case "not_working":
                case "nwk":
                    occupationSpinner.setSelection(3);
                    break;
                case "self employed":
                case "self_employed":
                case "se":
                    occupationSpinner.setSelection(4);
                    break;
                case "house wife":
                case "housewife":
                case "hw":
                    occupationSpinner.setSelection(5);
                    break;
                case "uk":
                case "unknown":
                    occupationSpinner.setSelection(0);
                    break;
                default:
                    // Any value not listed, including an empty string, selects position 6.
                    occupationSpinner.setSelection(6);
            }


            // There is no default branch, so a level that matches none of these cases leaves the
            // spinner on its current item, which is position 0 after the adapter was just set.
            switch (profileDO.getCustomerLevel().toLowerCase()){
                case "beginner":
                    levelSpinner.setSelection(1);
                    break;
                case "intermediate":
                    levelSpinner.setSelection(2);
                    break;
                case "advanced":
                case "advance":
                    levelSpinner.setSelection(3);
                    break;
            }

        } catch (Exception ex) {
            // Only the message is logged; the views filled before the failure keep their new text.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds every view, wires the listeners and adapters, then starts the profile load. Both the
     * form data and the submit result arrive later as EventBus events.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.isScreenshotRestricted) {
            // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps
            // preview; it is applied before setContentView.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The whole setup shares one try, so a failure partway is logged and leaves the later
        // views unbound and their listeners unset.
        try {
            setContentView(R.layout.activity_profile_edit);

            levelSpinner = (Spinner) findViewById(R.id.levelSpinner);
            levelHeader = (TextView) findViewById(R.id.levelHEader);
            emergencyRelationLabel = (TextView)  findViewById(R.id.eContactPersonRelationLabel);
            emergencyEmailLabel = (TextView)  findViewById(R.id.eContactPersonEmail);
            emergencyPhoneLabel = (TextView)  findViewById(R.id.edtEmergencyPhoneLabel);
            emergencyLastNameLabel = (TextView)  findViewById(R.id.eContactPersonLName);
            emergencyFirstNameLabel = (TextView)  findViewById(R.id.eContactPersonFName);
            countryLabel = (TextView)  findViewById(R.id.enterCountryLabel);
            stateLabel = (TextView)  findViewById(R.id.enterStateLabel);
            cityLabel = (TextView)  findViewById(R.id.enterCityLabel);
            pincodeLabel = (TextView)  findViewById(R.id.enterPinCodeLabel);
            landmarkLabel = (TextView)  findViewById(R.id.enterLandLabel);
            address2Label = (TextView)  findViewById(R.id.enterAdd2Label);
            address1Label = (TextView)  findViewById(R.id.enterAdd1Label);
            genderLabel = (TextView)  findViewById(R.id.enterGenderLabel);
            dobLabel = (TextView)  findViewById(R.id.enterDOBLabel);
            weightLabel = (TextView)  findViewById(R.id.enterWeightLabel);
            heightLabel = (TextView)  findViewById(R.id.enterHeightLabel);
            lastNameLabel = (TextView)  findViewById(R.id.enterLNameLabel);
            firstNameLabel = (TextView)  findViewById(R.id.enterFNameLabel);
            goalLabel = (TextView)  findViewById(R.id.enterGoalLabel);
            screenTitle = (TextView)  findViewById(R.id.screenTitle);

            occupationSpinner = (Spinner) findViewById(R.id.occupationSpinner);

            emergencyLastNameEdit = (EditText) findViewById(R.id.edtEmergencyLName);
            emergencyFirstNameEdit = (EditText) findViewById(R.id.edtEmergencyFName);
            landmarkEdit = (EditText) findViewById(R.id.edtLandmark);
            lastNameEdit = (EditText) findViewById(R.id.enterLName);
            firstNameEdit = (EditText) findViewById(R.id.enterFName);
            submitButton = (Button) findViewById(R.id.btnSubmit);
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            additionalDetailsHeader = (TextView) findViewById(R.id.additionalDetailsHeader);
            emergencyRelationEdit = (EditText) findViewById(R.id.edtEmergencyRelation);
            emergencyEmailEdit = (EditText) findViewById(R.id.edtEmergencyEmail);
            emergencyPhoneEdit = (EditText) findViewById(R.id.edtEmergencyPhone);
            emergencyHeader = (TextView) findViewById(R.id.emergencyHeader);
            countryEdit = (EditText) findViewById(R.id.edtCountry);
            stateEdit = (EditText) findViewById(R.id.edtState);
            cityEdit = (EditText) findViewById(R.id.edtCity);
            pincodeEdit = (EditText) findViewById(R.id.edtPincode);
            address2Edit = (EditText) findViewById(R.id.edtAddress2);
            address1Edit = (EditText) findViewById(R.id.edtAddress1);
            addressHeader = (TextView) findViewById(R.id.addressHEader);
            genderRadioGroup = (RadioGroup) findViewById(R.id.genderRadioGroup);
            femaleRadio = (RadioButton) findViewById(R.id.femaleRadio);
            maleRadio = (RadioButton) findViewById(R.id.maleRadio);
            dobEdit = (EditText) findViewById(R.id.enterDOBTxt);
            weightEdit = (EditText) findViewById(R.id.enterWeightTxt);
            heightEdit = (EditText) findViewById(R.id.enterHeightTxt);
            basicDetailsHeader = (TextView) findViewById(R.id.basicDetailsHeader);
            goalEdit = (EditText) findViewById(R.id.enterGoalTxt);
            goalHeader = (TextView) findViewById(R.id.goalHeader);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);

            // Must come after the findViewById calls, since it passes the bound fields to the font
            // helpers.
            applyFonts();

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // validateAndSubmit is static, so the activity is passed in explicitly and all
                    // field access goes through that reference.
                    validateAndSubmit(ProfileEditActivity.this);
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Produces the same result as onBackPressed but skips the keyboard hiding and
                    // the call to super.onBackPressed.
                    Intent intent = new Intent();
                    intent.putExtra("status", updateStatus);
                    setResult(124, intent);
                    finish();
                }
            });

            // BirthDateHandler opens a date picker instead of letting the field be typed into by
            // tap.
            dobEdit
                    .setOnClickListener(new BirthDateHandler(this));


            calendar = Calendar.getInstance();


            // Both adapters are set before loadProfile is called, because onSuccessEvent selects
            // positions in these spinners.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.occupation, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            occupationSpinner.setAdapter(adapter); // Set the custom adapter to the spinner

            ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.level, android.R.layout.simple_spinner_item);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            levelSpinner.setAdapter(adapter2);

            ProfileRepository repository = new ProfileRepository(ProfileEditActivity.this);
            // The load result comes back as an event, not a return value. The progress shown next
            // is dismissed by onSuccessEvent, by a matching onErrorEvent, or in onDestroy.
            repository.loadProfile();
            UiHelper.showWaitProgress(this);




        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here too, so no progress indicator stays up after the activity is gone, for
        // example when the user leaves before any event arrives.
        UiHelper.dismissProgress(this);
    }

    /**
     * The class-name check means only errors tagged for this screen are handled; ErrorResponse
     * events meant for other screens on the same bus pass through untouched. The same message is
     * shown whether the load or the update failed.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(ProfileEditActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to update profile", 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so a result posted while the activity is
        // stopped is not delivered to these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus dispatches on the event's type, so String events come here and CustomerProfileDO
     * events go to the other onSuccessEvent. Any status other than "OK" only dismisses the
     * progress. Confirming the dialog sets updateStatus to 1 and finishes with code 124.
     */
    @Subscribe
    public void onSuccessEvent(final String status) {
        UiHelper.dismissProgress(this);
        if (status.equals("OK")) {
            UiHelper.showConfirmDialog(ProfileEditActivity.this, "Profile has been updated", "Successful", "OK", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    updateStatus = 1;
                    Intent intent = new Intent();
                    intent.putExtra("status", updateStatus);
                    setResult(124, intent);
                    finish();
                }
            });
        }
    }


    /**
     * Bold goes to the screen title, the section headers and the submit button; regular goes to
     * the field labels and every edit field. It needs all of these views bound first.
     */
    public final void applyFonts() {
        UiHelper.applyBoldFont(ProfileEditActivity.this, screenTitle, additionalDetailsHeader, basicDetailsHeader, emergencyHeader, goalHeader, addressHeader, submitButton);
        UiHelper.applyRegularFont(ProfileEditActivity.this, goalLabel, firstNameLabel, lastNameLabel, heightLabel, weightLabel, dobLabel, genderLabel, genderLabel, address1Label, address2Label, landmarkLabel, pincodeLabel, cityLabel, stateLabel, countryLabel, emergencyFirstNameLabel, emergencyLastNameLabel, emergencyPhoneLabel, emergencyEmailLabel, emergencyRelationLabel);

        UiHelper.applyRegularFont(ProfileEditActivity.this, firstNameEdit, lastNameEdit, landmarkEdit, emergencyFirstNameEdit, emergencyLastNameEdit, goalEdit, heightEdit, weightEdit, dobEdit, address1Edit, address2Edit, pincodeEdit, cityEdit, stateEdit, countryEdit, emergencyPhoneEdit, emergencyEmailEdit, emergencyRelationEdit);
    }


    /**
     * Runs every check instead of stopping at the first failure, so all bad fields get their error
     * markers in one pass. validationStatus ends false if any check failed. Only when it stays
     * true are the form values collected and the update sent. A field that passes has its earlier
     * error cleared.
     */
    public static void validateAndSubmit(final ProfileEditActivity p) {
        boolean validationStatus = true;


        try {
            InputMethodManager m = (InputMethodManager) p.getSystemService(Context.INPUT_METHOD_SERVICE);
            m.hideSoftInputFromWindow(p.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // no focused view to hide the keyboard from
        }

        if (StringBuilderUtil.getTrimmedLength(p.firstNameEdit) < 2 && StringBuilderUtil.isEmpty(p.firstNameEdit)) {
            p.firstNameEdit.setError("Enter a valid First Name");
            validationStatus = false;
        } else {
            p.firstNameEdit.setError(null);
        }

        if (StringBuilderUtil.getTrimmedLength(p.lastNameEdit) < 2 && StringBuilderUtil.isEmpty(p.lastNameEdit)) {
            p.lastNameEdit.setError("Enter a valid Last Name");
            validationStatus = false;
        } else {
            p.lastNameEdit.setError(null);
        }

        // getCheckedRadioButtonId returns -1 when no button is checked. The error marker goes on
        // the female button only, and both markers are cleared once a choice exists.
        if (p.genderRadioGroup.getCheckedRadioButtonId() < 0) {
            p.femaleRadio.setError("Please select a gender");
            validationStatus = false;
        } else {
            p.maleRadio.setError(null);
            p.femaleRadio.setError(null);


            // This capitalised value does not reach the server; the submit block recomputes gender
            // in lower case from the male button.
            p.gender = (p.genderRadioGroup.getCheckedRadioButtonId() == R.id.maleRadio ? "Male" : "Female");
        }

        // error stays true unless a readable date shows an age of at least 18. underAge picks
        // which message the shared failure branch below may skip, so an under-age date gets its
        // own message instead of the generic one.
        boolean error = true;
        boolean underAge = false;

        if (!StringBuilderUtil.isEmpty(p.dobEdit)) {
            p.dobEdit.setError(null);

            try {
                // The trimmed text is read with the MM/dd/yyyy pattern. Both calendars use
                // Locale.US, so their fields are read the same way.
                Date inputDate = UiHelper.parseDate(p.dobEdit.getText().toString().trim(), "MM/dd/yyyy");
                Date currentDate = new Date();

                Calendar cal1 = Calendar.getInstance(Locale.US);
                cal1.setTime(inputDate);
                Calendar cal2 = Calendar.getInstance(Locale.US);
                cal2.setTime(currentDate);
                // Age is the year difference reduced by one when the birthday is still ahead this
                // year. For example, born in June exactly 18 calendar years back and checked in
                // March, the difference starts at 18 and drops to 17, which fails the check.
                int diff = cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);

                // birthday not reached yet this year
                if (cal1.get(Calendar.MONTH) > cal2.get(Calendar.MONTH) ||
                        (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) && cal1.get(Calendar.DAY_OF_MONTH) > cal2.get(Calendar.DAY_OF_MONTH))){
                    diff--;
                }

                // On the 18th birthday itself the month and day are equal, nothing is subtracted,
                // and the date passes.
                if (diff < 18) {
                    p.dobEdit.setError("Please enter a valid Birth Date.");
                    UiHelper.showErrorToast(p,"Please enter a valid Birth Date.");
                    underAge = true;
                } else {
                    error = false;
                }

            } catch (Exception ex) {
                // an unreadable date counts as invalid
            }
        }

        if (error) {
            // empty or unreadable dates get the generic message
            if (!underAge) {
                p.dobEdit.setError("Enter a valid Birth Date");
                UiHelper.showErrorToast(p,"Enter a valid Birth Date");
            }
            validationStatus = false;
        }

        // Height is optional: empty text skips the check. Otherwise a trailing "ft" is removed and
        // the rest must parse as a double, so "5.6 ft" passes as 5.6 and "tall" fails.
        if (!StringBuilderUtil.isEmpty(p.heightEdit)) {
            String h = StringBuilderUtil.getTrimmedText(p.heightEdit);

            if (h.contains("ft")) {
                h = p.heightEdit.getText().toString().replace("ft", "").trim();
            }
            Double ft = null;

            try {
                ft = Double.parseDouble(h);
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }

            if (ft == null) {
                p.heightEdit.setError("Enter a valid height");
                validationStatus = false;
            } else {
                p.heightEdit.setError(null);
            }
        }

        // Weight is optional as well. A value that does not parse, such as "70kg", or one equal to
        // zero, such as "0" or "0.0", fails.
        if (!StringBuilderUtil.isEmpty(p.weightEdit)) {
            Double kg = null;

            try {
                kg = Double.parseDouble(p.weightEdit.getText().toString());
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }

            // The comparison with 0 unboxes the Double, which is safe here only because the null
            // case is tested first.
            if (kg == null || kg == 0) {
                p.weightEdit.setError("Enter a valid weight");
                validationStatus = false;
            } else {
                p.weightEdit.setError(null);
            }

        }

        if (!StringBuilderUtil.isEmpty(p.address1Edit)) {
            if (StringBuilderUtil.isEmpty(p.address1Edit)) {
                p.address1Edit.setError("Enter a valid input");
                validationStatus = false;
            } else {
                p.address1Edit.setError(null);
            }
        }

        if (!StringBuilderUtil.isEmpty(p.cityEdit)) {
            if (StringBuilderUtil.isEmpty(p.cityEdit)) {
                p.cityEdit.setError("Enter a valid city");
                validationStatus = false;
            } else {
                p.cityEdit.setError(null);
            }
        }

        if (!StringBuilderUtil.isEmpty(p.stateEdit)) {
            if (StringBuilderUtil.isEmpty(p.stateEdit)) {
                p.stateEdit.setError("Enter a valid state");
                validationStatus = false;
            } else {
                p.stateEdit.setError(null);
            }
        }

        if (!StringBuilderUtil.isEmpty(p.countryEdit)) {
            if (StringBuilderUtil.isEmpty(p.countryEdit)) {
                p.countryEdit.setError("Enter a valid country");
                validationStatus = false;
            } else {
                p.countryEdit.setError(null);
            }
        }

        // The emergency email is optional; when it is given, its trimmed text must match the
        // platform's Patterns.EMAIL_ADDRESS.
        if (!StringBuilderUtil.isEmpty(p.emergencyEmailEdit)) {
            if (!Patterns.EMAIL_ADDRESS.matcher(p.emergencyEmailEdit.getText().toString().trim()).matches()) {
                p.emergencyEmailEdit.setError("Enter a valid email");
                validationStatus = false;
            } else {
                p.emergencyEmailEdit.setError(null);
            }
        }

        if (!StringBuilderUtil.isEmpty(p.pincodeEdit)) {
            if (StringBuilderUtil.isEmpty(p.pincodeEdit)) {
                p.pincodeEdit.setError("Enter a valid pincode");
                validationStatus = false;
            } else {
                p.pincodeEdit.setError(null);
            }
        }


        // The emergency phone is optional; non-empty text must pass UiHelper.isNumeric after
        // trimming.
        if (!p.emergencyPhoneEdit.getText().toString().equals("")) {
            if (!UiHelper.isNumeric(p.emergencyPhoneEdit.getText().toString().trim())) {
                p.emergencyPhoneEdit.setError("Enter a valid Phone Number");
                validationStatus = false;
            } else {
                p.emergencyPhoneEdit.setError(null);
            }
        }




        // A failure inside this block is logged, and the update is not sent.
        if (validationStatus) {
            try {

                p.firstName = p.firstNameEdit.getText().toString().trim();
                p.lastName = p.lastNameEdit.getText().toString().trim();
                // Email and mobile cannot be edited on this screen; they come from the loaded
                // profile, so a null profile throws here and reaches the logging catch.
                p.email = p.profile.getCustomerEmail().trim();
                p.mobile = p.profile.getCustomerMobile().trim();
                p.height = p.heightEdit.getText().toString().trim();
                p.weight = p.weightEdit.getText().toString().trim();

                // Recomputed from the male button in lower case, replacing the "Male"/"Female"
                // value set during validation.
                p.gender = p.maleRadio.isChecked()?"male":"female";


                p.dateOfBirth = p.dobEdit.getText().toString().trim();


                p.address1 = p.address1Edit.getText().toString().trim();
                p.address2 = p.address2Edit.getText().toString().trim();
                p.landmark =  p.landmarkEdit.getText().toString().trim();


                p.city = p.cityEdit.getText().toString().trim();
                p.state = p.stateEdit.getText().toString().trim();
                p.pincode = p.pincodeEdit.getText().toString().trim();
                p.country = p.countryEdit.getText().toString().trim();


                p.emergencyFirstName = p.emergencyFirstNameEdit.getText().toString().trim();
                p.emergencyLastName = p.emergencyLastNameEdit.getText().toString().trim();
                p.emergencyPhone = p.emergencyPhoneEdit.getText().toString().trim();

                p.emergencyEmail = p.emergencyEmailEdit.getText().toString().trim();

                p.emergencyRelation = p.emergencyRelationEdit.getText().toString().trim();
                // No form field feeds this, so the update always sends an empty additional info.
                p.additionalInfo = "";

                p.motivationStatus = p.goalEdit.getText().toString().trim();

                // The spinner's label is lower-cased and mapped to a short code; for example
                // "Working Professional" becomes "WK". Any label not listed falls to "UK".
                String occupationImput = p.occupationSpinner.getSelectedItem().toString().toLowerCase();

                // spinner label to employment status code
                switch (occupationImput){

                    case "student":
                        p.employmentStatus = "ST";
                        break;
                    case "working professional":
                    case "working":
                        p.employmentStatus = "WK";
                        break;
                    case "not working":
                    case "not_working":
                        p.employmentStatus = "NWK";
                        break;
                    case "self employed":
                    case "self_employed":
                        p.employmentStatus = "SE";
                        break;
                    case "housewife":
                        p.employmentStatus = "HW";
                        break;
                    default:
                        p.employmentStatus = "UK";

                }

                // Level is sent as the lower-cased label itself, with no mapping to a code.
                p.level = p.levelSpinner.getSelectedItem().toString().toLowerCase();

            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
                // Returning here keeps partly collected values from being sent and keeps the
                // progress indicator from being shown.
                return;
            }

            ProfileRepository pr = new ProfileRepository(p);
            // The arguments are positional, so their order must follow updateWholeProfile's
            // parameter list. The null and the final empty string are passed exactly as given. The
            // outcome comes back as a String or ErrorResponse event.
            pr.updateWholeProfile(p.firstName, p.lastName, p.email, p.mobile, p.gender, p.dateOfBirth, p.address1,
                    p.address2, p.landmark, p.city, p.state, p.pincode, p.country, p.emergencyFirstName,
                    p.emergencyLastName, p.emergencyPhone, p.emergencyEmail, p.emergencyRelation, null,
                    p.employmentStatus, p.additionalInfo, p.motivationStatus, p.level, p.height, p.weight, "");

            // Stays visible until onSuccessEvent(String), a matching onErrorEvent, or onDestroy
            // dismisses it.
            UiHelper.showWaitProgress(p);
        }
    }

    

    /**
     * The date of birth field: a date picker whose day BirthDateSetListener writes into it.
     */
    public class BirthDateHandler implements View.OnClickListener {
        public final ProfileEditActivity activity;

        public BirthDateHandler(ProfileEditActivity activity) {
            this.activity = activity;
        }

        /**
         * Opens the picker at today's date with the custom theme and hands it a
         * BirthDateSetListener built from this handler and the same calendar.
         */
        @Override
        public void onClick(View view) {
            final Calendar c = Calendar.getInstance();
            DatePickerDialog dpd = new DatePickerDialog(ProfileEditActivity.this, R.style.CustomDatePickerDialogTheme,
                    new BirthDateSetListener(this,c),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));

            // latest selectable date is one day ahead of now
            dpd.getDatePicker().setMaxDate(c.getTimeInMillis()+(1000*60*60*24));
            dpd.show();
            dpd.show();
        }
    }
}
