/*
 * Shows a form for one child and an optional second child, fills it with any saved values from the
 * server, checks the input and uploads it. onCreate binds the views, hides the second-child
 * section and calls loadForm. The activity is the listener for each repository it creates, so the
 * load reply fills the fields in showChildForm. onClick handles the second-child toggle, the date
 * pickers and submit. Submit checks every field, stores converted dates and genders in fields, and
 * only then calls submitForm. On a failure, navigateTo offers a retry, but only in edit mode.
 */
package com.zaldeto.arccustomerapp.view.dashboard.childyogis;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.ydl.nutrivibes.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.network.callback.AddChildFormCallback;
import app.network.callback.ProfileRepository;
import app.network.callback.ShowChildFormCallback;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

/**
 * One click handler serves every clickable view, and the repository listener methods receive
 * network results. Only showAddChildForm, showChildForm and navigateTo act; the other callbacks
 * are left empty.
 */
public class AddChildFormActivity extends AppCompatActivity implements View.OnClickListener, ProfileRepository.ProfileFormListener {

    public LinearLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public EditText referenceCodeField;
    public EditText firstChildNameField;
    public EditText firstChildLocationField;
    public EditText firstChildDobField;
    public RadioGroup firstChildRadioGroup;
    public RadioButton firstMaleRadio;
    public RadioButton firstFemaleRadio;
    public TextView secondChildLabel;
    public LinearLayout secondChildLayout;
    public TextView removeLabel;
    public EditText secondChildNameField;
    public EditText secondChildDobField;
    public RadioGroup secondChildRadioGroup;
    public RadioButton secondMaleRadio;
    public RadioButton secondFemaleRadio;
    public Button submitButton;

    /**
     * Read from the "editForm" intent extra in onCreate; its only use is deciding whether
     * navigateTo shows the retry snackbar.
     */
    public boolean editMode = false;
    /**
     * Holds the record most recently passed to showChildForm.
     */
    public ChildFormDO childForm;

    /**
     * Set by the submit checks: gender becomes "Male" or "Female" and dates become yyyy-MM-dd.
     * submitForm reads these fields rather than the views, so they must be filled before it runs.
     * A retry from navigateTo reuses whatever the last check stored.
     */
    public String firstGender = "";
    public String firstBirthDate = "";
    public String secondGender = "";
    public String secondBirthDate = "";


    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; the ids match the listeners registered in
        // onCreate.
        switch (v.getId()) {
            // Collapses the second child and shows the add label again. The name, date text and
            // secondGender are cleared so a later submit does not carry them.
            case R.id.lblRemove:
                UiHelper.showViews(secondChildLabel);
                UiHelper.hideViews(secondChildLayout);
                secondChildNameField.setText("");
                secondChildDobField.setText("");
                secondGender = "";
                break;
            // Opens the second-child section and clears leftover error markers, so errors from an
            // earlier submit do not reappear.
            case R.id.lblSecondChild:
                UiHelper.hideViews(secondChildLabel);
                UiHelper.showViews(secondChildLayout);
                secondChildNameField.setError(null);
                secondChildDobField.setError(null);
                secondGender = "";
                secondMaleRadio.setError(null);
                secondFemaleRadio.setError(null);
                break;
            case R.id.backBtn:
                finish();
                break;
            // Birth dates are picked from a dialog rather than typed; the old error is cleared
            // before the picker opens.
            case R.id.etFirstChildDOB:
                firstChildDobField.setError(null);
                showDatePicker(true);
                break;
            case R.id.etSecondChildDOB:
                secondChildDobField.setError(null);
                showDatePicker(false);
                break;
            case R.id.btnSubmit:
                // isValid collects the result of every check, and no check returns early, so all
                // bad fields get their error markers in one pass.
                boolean isValid = true;
                UiHelper.hideKeyboard(AddChildFormActivity.this, mainContainer);

                // Both conditions must hold, which happens only when the trimmed text is empty, so
                // any non-blank name passes, even a single letter.
                if (firstChildNameField.getText().toString().trim().length() < 2 && firstChildNameField.getText().toString().trim().isEmpty()) {
                    firstChildNameField.setError("Enter a valid Child Name");
                    isValid = false;
                } else {
                    firstChildNameField.setError(null);
                }

                if (firstChildLocationField.getText().toString().trim().length() < 2 && firstChildLocationField.getText().toString().trim().isEmpty()) {
                    firstChildLocationField.setError("Enter a valid Location");
                    isValid = false;
                } else {
                    firstChildLocationField.setError(null);
                }

                if (firstChildDobField.getText().toString().trim().isEmpty()) {
                    firstChildDobField.setError("Enter a valid Birth Date");
                    UiHelper.showErrorToast(AddChildFormActivity.this, "Enter a valid Birth Date");
                    isValid = false;
                } else {
                    firstChildDobField.setError(null);
                    // Turns the displayed form into the request form, for example "05-03-2019"
                    // becomes "2019-03-05"; showDatePicker writes the dd-MM-yyyy text this
                    // expects.
                    firstBirthDate = UiHelper.formatDate(UiHelper.parseDate(firstChildDobField.getText().toString(), "dd-MM-yyyy"), "yyyy-MM-dd");
                }

                // getCheckedRadioButtonId is -1 when nothing is checked. The error is placed on
                // the female button only, and both buttons are cleared when the group's selection
                // changes.
                if (firstChildRadioGroup.getCheckedRadioButtonId() < 0) {
                    firstFemaleRadio.setError("Please select a Gender");
                    isValid = false;
                } else {
                    firstMaleRadio.setError(null);
                    firstFemaleRadio.setError(null);
                    // Any checked id other than the male button counts as Female.
                    if (firstChildRadioGroup.getCheckedRadioButtonId() == R.id.firstMaleRb) {
                        firstGender = "Male";
                    } else {
                        firstGender = "Female";
                    }
                }

                // The second child is checked only while its section is visible. When hidden, its
                // name and date text and secondGender are reset instead.
                if (secondChildLayout.getVisibility() == View.VISIBLE) {

                    if (secondChildNameField.getText().toString().trim().length() < 2 && secondChildNameField.getText().toString().trim().isEmpty()) {
                        secondChildNameField.setError("Enter a valid Child Name");
                        isValid = false;
                    } else {
                        secondChildNameField.setError(null);
                    }

                    if (secondChildDobField.getText().toString().trim().isEmpty()) {
                        secondChildDobField.setError("Enter a valid Birth Date");
                        UiHelper.showErrorToast(AddChildFormActivity.this, "Enter a valid Birth Date");
                        isValid = false;
                    } else {
                        secondChildDobField.setError(null);
                        secondBirthDate = UiHelper.formatDate(UiHelper.parseDate(secondChildDobField.getText().toString(), "dd-MM-yyyy"), "yyyy-MM-dd");
                    }

                    if (secondChildRadioGroup.getCheckedRadioButtonId() < 0) {
                        secondFemaleRadio.setError("Please select a Gender");
                        isValid = false;
                    } else {
                        secondMaleRadio.setError(null);
                        secondFemaleRadio.setError(null);
                        if (secondChildRadioGroup.getCheckedRadioButtonId() == R.id.secondMaleRb) {
                            secondGender = "Male";
                        } else {
                            secondGender = "Female";
                        }
                    }

                } else {
                    secondChildNameField.setText("");
                    secondChildDobField.setText("");
                    secondGender = "";
                }

                // A single failed check stops here and no request is sent.
                if (!isValid) {
                    return;
                }

                submitForm();
                break;
        }
    }


    /**
     * Each call builds a new repository with this activity as listener, so the callback reports
     * back here. Text fields are read as they stand, while dates and genders come from the fields
     * the submit checks filled.
     */
    public final void submitForm() {
        UiHelper.showWaitProgress(this);
        ProfileRepository profileRepository = new ProfileRepository(AddChildFormActivity.this);
        profileRepository.listener = this;

        // The reference code is not checked and is sent exactly as typed.
        String refCode = referenceCodeField.getText().toString();
        String firstChildName = firstChildNameField.getText().toString();
        String firstChildLocation = firstChildLocationField.getText().toString();
        String firstChildDOB = firstBirthDate;
        String firstChildGender = firstGender;
        String secondChildName = secondChildNameField.getText().toString();
        String secondChildDOB = secondBirthDate;
        String secondChildGender = secondGender;

        // Both ids come from stored preferences and fall back to "0" when absent; the second is
        // sent as the token argument.
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        String userToken = AppPreferences.getInstance().getString(AppPreferences.profileId, "0");

        // The result arrives through AddChildFormCallback, which reports to this activity as the
        // repository's listener. That is showAddChildForm on success and navigateTo on
        // failure.
        ProfileRepository.profileApi.addChildForm(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, userToken, refCode, firstChildName, firstChildLocation, firstChildDOB, firstChildGender, secondChildName, secondChildDOB, secondChildGender)
                .enqueue(new AddChildFormCallback(profileRepository));
    }


    /**
     * Same pattern as submitForm: progress is shown, and the reply comes back through the
     * repository's listener, which is this activity.
     */
    public final void loadForm() {
        UiHelper.showWaitProgress(this);
        ProfileRepository profileRepository = new ProfileRepository(AddChildFormActivity.this);
        profileRepository.listener = this;

        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        String userToken = AppPreferences.getInstance().getString(AppPreferences.profileId, "0");

        ProfileRepository.profileApi.showChildForm(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, userToken)
                .enqueue(new ShowChildFormCallback(profileRepository));
    }


    /**
     * Required by the listener interface; this screen has no physiotherapy form, so it does
     * nothing.
     */
    @Override
    public void showPhysiotherapyForm(PhysiotheraphyFormDetailsDO physiotherapyFormDetailsDO) {

    }


    @Override
    public void showAddChildForm(AddChildFormDO addChildFormDO) {
        UiHelper.dismissProgress(AddChildFormActivity.this);

        // Any exception while building the dialog is logged, and the screen then stays open with
        // no dialog.
        try {
            UiHelper.showConfirmDialog(AddChildFormActivity.this, "Form uploaded successfully", "Success", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Only the positive button is handled. The subscriptions screen opens
                            // only while the trial flag is off, and the flag is then set true, so
                            // later uploads just close this screen.
                            if (!AppApplication.isTrialActive) {
                                startActivity(new Intent(AddChildFormActivity.this, UserSubscriptionsActivity.class));
                            }
                            AppApplication.isTrialActive = true;
                            finish();
                            break;
                    }
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void showChildForm(ChildFormDO childFormDO) {
        UiHelper.dismissProgress(AddChildFormActivity.this);

        try {
            // A null record throws on the next line; the catch below logs it and leaves the fields
            // untouched.
            childForm = childFormDO;

            if (childForm.getChildLocation() != null && !childForm.getChildLocation().equalsIgnoreCase("")) {
                firstChildLocationField.setText(childForm.getChildLocation());
            }
            if (childForm.getChildOneName() != null && !childForm.getChildOneName().equalsIgnoreCase("")) {
                firstChildNameField.setText(childForm.getChildOneName());
            }
            if (childForm.getChildOneDOB() != null && !childForm.getChildOneDOB().equalsIgnoreCase("")) {
                // The date is shown exactly as received, and submit later parses this text as
                // dd-MM-yyyy.
                firstChildDobField.setText(childForm.getChildOneDOB());
            }
            if (childForm.getChildOneGender() != null && !childForm.getChildOneGender().equalsIgnoreCase("")) {
                if (childForm.getChildOneGender().equalsIgnoreCase("female")) {
                    firstFemaleRadio.setChecked(true);
                } else {
                    firstMaleRadio.setChecked(true);
                }
            } else {
                firstMaleRadio.setChecked(true);
            }
            // The second-child section is shown only when a second name exists; otherwise it is
            // hidden and its values reset.
            if (childForm.getChildTwoName() != null && !childForm.getChildTwoName().equalsIgnoreCase("")) {
                UiHelper.showViews(secondChildLayout);
                secondChildNameField.setText(childForm.getChildTwoName());
                if (childForm.getChildTwoDOB() != null && !childForm.getChildTwoDOB().equalsIgnoreCase("")) {
                    secondChildDobField.setText(childForm.getChildTwoDOB());
                }
                if (childForm.getChildTwoGender() != null && !childForm.getChildTwoGender().equalsIgnoreCase("")) {
                    if (childForm.getChildTwoGender().equalsIgnoreCase("female")) {
                        secondFemaleRadio.setChecked(true);
                    } else {
                        secondMaleRadio.setChecked(true);
                    }
                } else {
                    secondMaleRadio.setChecked(true);
                }
            } else {
                UiHelper.hideViews(secondChildLayout);
                secondChildNameField.setText("");
                secondChildDobField.setText("");
                secondGender = "";
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Required by the listener interface; nothing to show here.
     */
    @Override
    public void showUpdateResult(BaseResponseDO baseResponseDO) {

    }

    /**
     * Required by the listener interface; unused by this screen.
     */
    @Override
    public void showCustomerFormDetails(CustomerFormDetailsDO customerFormDO) {

    }

    /**
     * Required by the listener interface; unused by this screen.
     */
    @Override
    public void showWorkoutVolumeGraph(WorkoutVolumeGraphDO workoutVolumeGraphDO) {

    }

    @Override
    public void navigateTo(final String destination) {
        UiHelper.dismissProgress(this);
        if (editMode) {
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", BaseTransientBottomBar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry the request that failed: loading the form or submitting it
                    if (destination.equalsIgnoreCase("view-child-yogi-form/")) {
                        // A destination equal to the load path, ignoring case, retries loading.
                        // Any other destination retries submitForm with the last checked dates and
                        // genders.
                        loadForm();
                    } else {
                        submitForm();
                    }

                }
            });
        }

    }

    /**
     * Required by the listener interface; does nothing here.
     */
    @Override
    public void showResponse(BaseResponseDO baseResponseDO) {

    }

    /**
     * The dialog opens on today's date. The chosen date is written into the first or second
     * birth-date field, depending on isFirstChild, as dd-MM-yyyy text, the form the submit checks
     * parse.
     */
    public final void showDatePicker(final boolean isFirstChild) {
        try {
            UiHelper.hideKeyboard(AddChildFormActivity.this, mainContainer);
            final Calendar calendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(AddChildFormActivity.this, R.style.CustomDatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int mYear, int mMonth,
                                              int mDay) {
                            calendar.set(Calendar.YEAR, mYear);
                            calendar.set(Calendar.MONTH, mMonth);
                            calendar.set(Calendar.DAY_OF_MONTH, mDay);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                            if (isFirstChild) {
                                firstChildDobField.setText(dateFormat.format(calendar.getTime()));
                            } else {
                                secondChildDobField.setText(dateFormat.format(calendar.getTime()));
                            }

                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // 24*60*60*1000 is 86,400,000 ms, which fits in an int, so the latest selectable date
            // is one day after now. This runs before any date is set, so the calendar still holds
            // the current time.
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000);
            datePickerDialog.show();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording of this screen when enabled
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_add_child_form);

        // Any exception during setup is logged and the remaining steps are skipped, including
        // loadForm.
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            referenceCodeField = (EditText) findViewById(R.id.etRefrenceCode);
            firstChildNameField = (EditText) findViewById(R.id.etFirstChildName);
            firstChildLocationField = (EditText) findViewById(R.id.etFirstChildLocation);
            firstChildDobField = (EditText) findViewById(R.id.etFirstChildDOB);
            firstChildRadioGroup = (RadioGroup) findViewById(R.id.firstChildRg);
            firstMaleRadio = (RadioButton) findViewById(R.id.firstMaleRb);
            firstFemaleRadio = (RadioButton) findViewById(R.id.firstFemaleRb);
            secondChildLabel = (TextView) findViewById(R.id.lblSecondChild);
            secondChildLayout = (LinearLayout) findViewById(R.id.secondChildLayout);
            removeLabel = (TextView) findViewById(R.id.lblRemove);
            secondChildNameField = (EditText) findViewById(R.id.etSecondChildName);
            secondChildDobField = (EditText) findViewById(R.id.etSecondChildDOB);
            secondChildRadioGroup = (RadioGroup) findViewById(R.id.secondChildRg);
            secondMaleRadio = (RadioButton) findViewById(R.id.secondMaleRb);
            secondFemaleRadio = (RadioButton) findViewById(R.id.secondFemaleRb);
            submitButton = (Button) findViewById(R.id.btnSubmit);

            // The second child starts hidden; showChildForm or the add label may reveal it.
            UiHelper.hideViews(secondChildLayout);

            backButton.setOnClickListener(this);
            firstChildDobField.setOnClickListener(this);
            secondChildLabel.setOnClickListener(this);
            removeLabel.setOnClickListener(this);
            secondChildDobField.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            // Defaults to false when the extra is absent, which turns off the retry snackbar.
            editMode = getIntent().getBooleanExtra("editForm", false);

            // Clears the gender error on both buttons as soon as a choice is made, matching where
            // submit places it.
            firstChildRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    firstMaleRadio.setError(null);
                    firstFemaleRadio.setError(null);
                }
            });

            secondChildRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    secondMaleRadio.setError(null);
                    secondFemaleRadio.setError(null);
                }
            });
            // Called last, after every view and listener is bound, because the reply writes into
            // these fields.
            loadForm();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
