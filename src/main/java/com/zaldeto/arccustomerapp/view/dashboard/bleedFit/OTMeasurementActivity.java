/*
 * Presents a body measurement form that either creates a record or edits one passed in the intent,
 * then sends every value to ProfileRepository.addClientMeasurement. onCreate binds the views,
 * fills them according to the "mode" extra, and only then attaches the click and unit listeners.
 * The fifteen circumference fields are displayed in cm or inches. On submit they are copied into
 * the *Value fields as cm numbers. Success and error results come back asynchronously as EventBus
 * events, which reach the activity only between onStart and onStop. A photo that is picked,
 * cropped and encoded in onActivityResult, or downloaded in edit mode, travels with the request as
 * base64Image plus imageExtension.
 */
package com.zaldeto.arccustomerapp.view.dashboard.bleedFit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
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
import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.profile.ClientAddMeasurementDO;
import com.zaldeto.arccustomerapp.model.profile.ClientsShowMeasurementDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import app.form.OtPermissionCallback;
import app.network.callback.ProfileRepository;

/**
 * Serves as the single click listener for every clickable view wired in onCreate. onClick tells
 * the views apart by id, so a new button needs both a setOnClickListener call and a matching case
 * there.
 */
public class OTMeasurementActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public LinearLayout expandLayout, additionalLayout;
    public ImageView statusImage, measurementImage;
    public Intent intent;
    /**
     * In edit mode, measurementId shows the record id taken from the intent, and submit sends its
     * trimmed text as measure_id. measureDate always holds a dd/MM/yyyy string, set by
     * populateFromIntent or by the date picker.
     */
    public TextView screenHeading, measurementId, measureDate, changeDateButton, calculateBmiText, calculateBmrText, dateLabel, additionalLabel;
    public EditText heightFeet, heightInches, weight, heartRate, bodyFat, bloodPressure, bust, chest, waist, hips, midway, thighs, knees, calves, upperArms, foreArm, neck, shoulder, wrist, upperAbdomen, lowerAbdomen, bmi, bmr, visceralFat, subCutaneousFat, bodyMetabolicAge, muscleMass, note;
    public Button addMeasurementButton;
    public ClientsShowMeasurementDO.ClientMeasurements measurements;
    /**
     * mode is read once from the intent in populateFromIntent. Only the values addMeasurement and
     * editMeasurement (any case) set up the heading, button label and date.
     */
    public String mode, allowedChars = "0123456789/";
    public String currentDate;
    public RadioGroup unitGroup;
    public RadioButton cmRadio, inchRadio;
    public TextView unitSelectLabel;
    public TextInputLayout bustLayout, chestLayout, waistLayout, hipsLayout, midwayLayout, thighsLayout, kneesLayout, calvesLayout, upperArmsLayout, foreArmsLayout, neckLayout, shoulderLayout, wristLayout, upperAbdomenLayout, lowerAbdomenLayout;
    /**
     * The *Value fields are overwritten on every submit with the text to send for each
     * circumference, already in cm. The retry action in onErrorEvent reads them again rather than
     * the views. unit stays "" in add mode until the first submit, and edit mode sets it to "CM"
     * or "IN".
     */
    public String heightValue = "", unit = "", bustValue = "", chestValue = "", waistValue = "", hipsValue = "", midwayValue = "", thighsValue = "", kneesValue = ""
            , calvesValue = "", upperArmsValue = "", foreArmValue = "", neckValue = "", shoulderValue = "", wristValue = "", upperAbdomenValue = "", lowerAbdomenValue = "";

    /**
     * Holds the picked image while the read-storage permission request from onActivityResult is
     * pending, so onRequestPermissionsResult can start the crop once the result arrives.
     */
    public Uri imageUri;
    /**
     * Starts false. When it is true, a tap on the image opens the picker directly and skips the
     * TedPermission check in onClick.
     */
    public boolean hasStoragePermission = false;
    /**
     * base64Image and imageExtension are sent with every submit, and both stay "" when no image
     * was chosen or loaded. Each successful image load replaces all four values together.
     */
    public String imagePath = "", imageExtension = "", encodedImage, base64Image = "";

    @Override
    public void onStart() {
        super.onStart();
        // Registration is needed for onSuccessEvent and onErrorEvent to receive anything. It must
        // be paired with the unregister in onStop, so that a stopped activity is not kept as a
        // subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A success or error event posted while the activity is stopped is not delivered here, so
        // its progress dialog then stays open until onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otmeasurement);
        // Allowing every operation on the main thread lets the edit-mode image download in
        // populateFromIntent open a network connection on the UI thread. Under the default policy
        // that call would throw, and only its catch block would run.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Any exception during setup is logged and the rest of the block is skipped. For example,
        // with no "mode" extra, mode.equalsIgnoreCase throws, and none of the listeners below are
        // attached.
        try {
            bindViews();
            // This runs before the unit listener is set. Its setChecked calls in edit mode
            // therefore fire no conversion, which is why populateFromIntent calls
            // convertFieldsToInches itself.
            populateFromIntent();
            backButton.setOnClickListener(this);
            changeDateButton.setOnClickListener(this);
            calculateBmiText.setOnClickListener(this);
            calculateBmrText.setOnClickListener(this);
            addMeasurementButton.setOnClickListener(this);
            additionalLabel.setOnClickListener(this);
            expandLayout.setOnClickListener(this);
            statusImage.setOnClickListener(this);
            measurementImage.setOnClickListener(this);

            // Switching units rewrites the measurement texts in place rather than keeping one
            // stored value. Toggling back and forth rounds each time, for example 100 cm becomes
            // 39.37 in and then 100 cm again.
            unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rbCm:
                            setCmHints();
                            // Each circumference is rewritten from inches to whole cm, and empty
                            // fields stay empty. Unparsable text is left as it was, because
                            // inchesToCm returns its input on failure.
                            bust.setText((!bust.getText().toString().equals("")) ? inchesToCm(bust.getText().toString()) : "");
                            chest.setText((!chest.getText().toString().equals("")) ? inchesToCm(chest.getText().toString()) : "");
                            waist.setText((!waist.getText().toString().equals("")) ? inchesToCm(waist.getText().toString()) : "");
                            hips.setText((!hips.getText().toString().equals("")) ? inchesToCm(hips.getText().toString()) : "");
                            midway.setText((!midway.getText().toString().equals("")) ? inchesToCm(midway.getText().toString()) : "");
                            thighs.setText((!thighs.getText().toString().equals("")) ? inchesToCm(thighs.getText().toString()) : "");
                            knees.setText((!knees.getText().toString().equals("")) ? inchesToCm(knees.getText().toString()) : "");
                            calves.setText((!calves.getText().toString().equals("")) ? inchesToCm(calves.getText().toString()) : "");
                            upperArms.setText((!upperArms.getText().toString().equals("")) ? inchesToCm(upperArms.getText().toString()) : "");
                            foreArm.setText((!foreArm.getText().toString().equals("")) ? inchesToCm(foreArm.getText().toString()) : "");
                            neck.setText((!neck.getText().toString().equals("")) ? inchesToCm(neck.getText().toString()) : "");
                            shoulder.setText((!shoulder.getText().toString().equals("")) ? inchesToCm(shoulder.getText().toString()) : "");
                            wrist.setText((!wrist.getText().toString().equals("")) ? inchesToCm(wrist.getText().toString()) : "");
                            upperAbdomen.setText((!upperAbdomen.getText().toString().equals("")) ? inchesToCm(upperAbdomen.getText().toString()) : "");
                            lowerAbdomen.setText((!lowerAbdomen.getText().toString().equals("")) ? inchesToCm(lowerAbdomen.getText().toString()) : "");
                            break;
                        // Shares convertFieldsToInches with the edit-mode load. Empty fields stay
                        // empty, and values that cannot be parsed become "".
                        case R.id.rbInches:
                            setInchHints();
                            convertFieldsToInches();
                            break;
                    }
                }
            });
            // Fonts are applied last and need every view bound by bindViews first. If an earlier
            // step throws, the texts keep their layout fonts.
            applyTextStyles();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog that submitMeasurement left open, so it does not outlive the
        // screen when no result event arrived first.
        UiHelper.dismissProgress(OTMeasurementActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnClientAddMeasurement:
                // The checked radio button decides both the unit code sent ("CM" or "IN") and how
                // the *Value fields are read. Cm values go as typed, and inch values go through
                // inchesToCm.
                int selectedId = unitGroup.getCheckedRadioButtonId();
                if (selectedId == R.id.rbCm) {
                    unit = "CM";
                    bustValue = bust.getText().toString();
                    chestValue = chest.getText().toString();
                    waistValue = waist.getText().toString();
                    hipsValue = hips.getText().toString();
                    midwayValue = midway.getText().toString();
                    thighsValue = thighs.getText().toString();
                    kneesValue = knees.getText().toString();
                    calvesValue = calves.getText().toString();
                    upperArmsValue = upperArms.getText().toString();
                    foreArmValue = foreArm.getText().toString();
                    neckValue = neck.getText().toString();
                    shoulderValue = shoulder.getText().toString();
                    wristValue = wrist.getText().toString();
                    upperAbdomenValue = upperAbdomen.getText().toString();
                    lowerAbdomenValue = lowerAbdomen.getText().toString();
                } else {
                    // With inches checked, bust text "39.37" gives bustValue "100". The request
                    // then carries cm numbers together with the unit code "IN".
                    unit = "IN";
                    bustValue = inchesToCm(bust.getText().toString());
                    chestValue = inchesToCm(chest.getText().toString());
                    waistValue = inchesToCm(waist.getText().toString());
                    hipsValue = inchesToCm(hips.getText().toString());
                    midwayValue = inchesToCm(midway.getText().toString());
                    thighsValue = inchesToCm(thighs.getText().toString());
                    kneesValue = inchesToCm(knees.getText().toString());
                    calvesValue = inchesToCm(calves.getText().toString());
                    upperArmsValue = inchesToCm(upperArms.getText().toString());
                    foreArmValue = inchesToCm(foreArm.getText().toString());
                    neckValue = inchesToCm(neck.getText().toString());
                    shoulderValue = inchesToCm(shoulder.getText().toString());
                    wristValue = inchesToCm(wrist.getText().toString());
                    upperAbdomenValue = inchesToCm(upperAbdomen.getText().toString());
                    lowerAbdomenValue = inchesToCm(lowerAbdomen.getText().toString());
                }
                // Submission stops only when every listed field is blank after trimming. The note
                // field is not part of this check, so a note alone shows the snackbar. The *Value
                // fields have already been refreshed above even when nothing is sent.
                if (heightFeet.getText().toString().trim().equals("") &&
                        heightInches.getText().toString().trim().equals("") &&
                        weight.getText().toString().trim().equals("") &&
                        heartRate.getText().toString().trim().equals("") &&
                        bodyFat.getText().toString().trim().equals("") &&
                        bloodPressure.getText().toString().trim().equals("") &&
                        bust.getText().toString().trim().equals("") &&
                        chest.getText().toString().trim().equals("") &&
                        waist.getText().toString().trim().equals("") &&
                        hips.getText().toString().trim().equals("") &&
                        midway.getText().toString().trim().equals("") &&
                        thighs.getText().toString().trim().equals("") &&
                        knees.getText().toString().trim().equals("") &&
                        calves.getText().toString().trim().equals("") &&
                        upperArms.getText().toString().trim().equals("") &&
                        foreArm.getText().toString().trim().equals("") &&
                        neck.getText().toString().trim().equals("") &&
                        shoulder.getText().toString().trim().equals("") &&
                        wrist.getText().toString().trim().equals("") &&
                        upperAbdomen.getText().toString().trim().equals("") &&
                        lowerAbdomen.getText().toString().trim().equals("") &&
                        bmi.getText().toString().trim().equals("") &&
                        bmr.getText().toString().trim().equals("") &&
                        visceralFat.getText().toString().trim().equals("") &&
                        subCutaneousFat.getText().toString().trim().equals("") &&
                        bodyMetabolicAge.getText().toString().trim().equals("") &&
                        muscleMass.getText().toString().trim().equals("")) {
                    UiHelper.showSnackbar(mainContainer, "Fill the details", Snackbar.LENGTH_SHORT);
                    break;
                }

                // The user id comes from shared preferences and is "" when none has been stored.
                // It is not validated before the request.
                String userId = AppPreferences.getInstance().getString("USER_ID", "");
                String mobilePhone = "";
                String measure_id = measurementId.getText().toString().trim();
                // What addClientMeasurement receives depends on argument position, not on these
                // local names. The heightFeet text goes in the clientId slot, and the heightInches
                // text goes in the name slot.
                String clientId = heightFeet.getText().toString().trim();
                String name = heightInches.getText().toString().trim();
                String weightKG = weight.getText().toString().trim();
                String heartRateVal = heartRate.getText().toString().trim();
                String bodyFatVal = bodyFat.getText().toString().trim();

                String bloodPressureVal = bloodPressure.getText().toString().trim();
                String bustVal = bustValue;
                String chestVal = chestValue;
                String waistVal = waistValue;

                String hipsVal = hipsValue;
                String midwayVal = midwayValue;
                String thighsVal = thighsValue;
                String kneesVal = kneesValue;
                String calvesVal = calvesValue;
                String upperArmsVal = upperArmsValue;
                String foreArmVal = foreArmValue;

                // The date is sent as displayed in dd/MM/yyyy, whether it came from today's date,
                // the edit record or the picker.
                String dateVal = measureDate.getText().toString().trim();
                String neckVal = neckValue;
                String shoulderVal = shoulderValue;
                String wristVal = wristValue;

                String upperAbdomenVal = upperAbdomenValue;
                String lowerAbdomenVal = lowerAbdomenValue;
                String bmiVal = bmi.getText().toString().trim();
                String bmrVal = bmr.getText().toString().trim();
                String visceralFatVal = visceralFat.getText().toString().trim();
                String subCutaneousFatVal = subCutaneousFat.getText().toString().trim();
                String bodyMetabolicAgeVal = bodyMetabolicAge.getText().toString().trim();
                String weightLiftedVal = muscleMass.getText().toString().trim();
                String unitVal = unit;
                String deviationNoteVal = note.getText().toString().trim();
                // Hands the collected strings to submitMeasurement in a fixed positional order.
                // Reordering any argument here or in the retry call changes which server field
                // gets which value.
                submitMeasurement(userId, mobilePhone, measure_id, clientId, name, weightKG, heartRateVal,
                        bodyFatVal, bloodPressureVal, bustVal, chestVal, waistVal, hipsVal, midwayVal, thighsVal, kneesVal,
                        calvesVal, upperArmsVal, foreArmVal, dateVal, neckVal, shoulderVal, wristVal, upperAbdomenVal,
                        lowerAbdomenVal, bmiVal, bmrVal, visceralFatVal, subCutaneousFatVal, bodyMetabolicAgeVal,
                        weightLiftedVal, unitVal, base64Image, imageExtension, deviationNoteVal);
                break;
            case R.id.lblAdditional:
            case R.id.linearExpand:
            case R.id.imgStatus:
                // The current visibility of additionalLayout is the only state, and the chevron is
                // switched to match each time. The label, the row and the chevron all toggle the
                // same way.
                if (additionalLayout.getVisibility() != View.VISIBLE) {
                    statusImage.setImageResource(R.drawable.chevron_up_black);
                    UiHelper.showViews(additionalLayout);
                } else {
                    statusImage.setImageResource(R.drawable.chevron_down_black);
                    UiHelper.hideViews(additionalLayout);
                }
                break;
            case R.id.txtChange:
                // The same Calendar gives the dialog's starting day, sets the maximum date below,
                // and is then changed in place by the listener before it is formatted.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.CustomDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The Calendar month is 0-based like the picker's, so month 2 and day 5
                        // are formatted as "05/03/" followed by the year.
                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                        measureDate.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // 86400000 ms is 24 hours, so the latest selectable day is tomorrow relative to
                // the current time. No minimum date is set.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis() + 86400000L);
                datePickerDialog.show();
                break;
            case R.id.txtCalculateBMI:
                // The tool screen is started without expecting a result, so nothing computed there
                // is written back into the bmi or bmr fields. TOOL_TYPE is 1 for the BMI tool and
                // 2 for the BMR tool.
                intent = new Intent(OTMeasurementActivity.this, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.txtCalculateBMR:
                intent = new Intent(OTMeasurementActivity.this, ToolActivity.class);
                intent.putExtra("TOOL_TYPE", 2);
                startActivity(intent);
                break;
            case R.id.measurementImg:
                if (hasStoragePermission) {
                    onSelectImageClick(v);
                } else {
                    // permission request builder: listener, denied title, denied message, title and permissions
                    OtPermissionCallback permissionCallback = new OtPermissionCallback(OTMeasurementActivity.this, v);
                    TedPermission.Builder permissionBuilder = TedPermission.with(OTMeasurementActivity.this);
                    permissionBuilder.setPermissionListener(permissionCallback);
                    permissionBuilder.setDeniedTitle("Permission denied");
                    permissionBuilder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                    permissionBuilder.setGotoSettingButtonText("Permission");
                    // Storage and camera permissions are requested together, and the clicked view
                    // is handed to OtPermissionCallback.
                    permissionBuilder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                    permissionBuilder.check();
                }
                break;
        }
    }

    /**
     * Sets up the screen from the launching intent. A missing "mode" extra throws on the first
     * comparison. Add mode only fills headings and today's date. Edit mode fills every field from
     * the serialized record, downloads its image and selects the stored unit.
     */
    public final void populateFromIntent() {
        intent = getIntent();
        mode = intent.getStringExtra("mode");
        if (mode.equalsIgnoreCase("addMeasurement")) {
            screenHeading.setText("Add Measurement");
            addMeasurementButton.setText("Add Measurement");
            // Today's date uses the device locale and is also kept in currentDate, which only this
            // add-mode branch sets.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String currentDateandTime = sdf.format(new Date());
            currentDate = currentDateandTime;
            measureDate.setText(currentDateandTime);
        } else if (mode.equalsIgnoreCase("editMeasurement")) {
            screenHeading.setText("Edit Measurement");
            addMeasurementButton.setText("Edit Measurement");
            measurementId.setText(intent.getStringExtra("measurementId"));
            // Every getter used below must return non-null for the trim and compare calls. A null
            // value throws, and the exception ends this method in onCreate's catch block.
            measurements = (ClientsShowMeasurementDO.ClientMeasurements) intent.getSerializableExtra("measurementData");

            // Turns a value like "07 Jan" plus a year into "07/01/" plus the year. If parsing
            // fails, parsedDate stays null and the format call throws, which also ends the method
            // at onCreate's catch.
            DateFormat fromFormat = new SimpleDateFormat("dd MMM yyyy");
            DateFormat toFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date parsedDate = null;
            try {
                parsedDate = fromFormat.parse(intent.getStringExtra("measureDate"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String measureDateStr = toFormat.format(parsedDate);

            measureDate.setText(measureDateStr);
            intent.getStringExtra("clientWeight");
            intent.getStringExtra("clientHeightFeet");
            intent.getStringExtra("clientHeightInch");
            // "--" marks a missing value in the record, so those fields stay empty and count as
            // blank in the submit check.
            if (!measurements.getHeightFeet().equalsIgnoreCase("--")) {
                this.heightFeet.setText(measurements.getHeightFeet());
            }
            if (!measurements.getHeightInch().equalsIgnoreCase("--")) {
                this.heightInches.setText(measurements.getHeightInch());
            }

            if (!measurements.getWeightKG().equalsIgnoreCase("--")) {
                this.weight.setText(measurements.getWeightKG().trim());
            }

            if (!measurements.getHeartRate().trim().equalsIgnoreCase("--")) {
                heartRate.setText(measurements.getHeartRate().trim());
            }

            if (!measurements.getWaist().trim().equalsIgnoreCase("--")) {
                waist.setText(measurements.getWaist().trim());
            }
            if (!measurements.getForearm().trim().equalsIgnoreCase("--")) {
                foreArm.setText(measurements.getForearm().trim());
            }
            if (!measurements.getUpperArm().trim().equalsIgnoreCase("--")) {
                upperArms.setText(measurements.getUpperArm().trim());
            }
            if (!measurements.getMidway().trim().equalsIgnoreCase("--")) {
                midway.setText(measurements.getMidway().trim());
            }
            if (!measurements.getBust().trim().equalsIgnoreCase("--")) {
                bust.setText(measurements.getBust().trim());
            }
            if (!measurements.getBodyFat().trim().equalsIgnoreCase("--")) {
                bodyFat.setText(measurements.getBodyFat().trim());
            }

            if (!measurements.getBloodPressure().trim().equalsIgnoreCase("--")) {
                bloodPressure.setText(measurements.getBloodPressure().trim());
            }
            if (!measurements.getCalves().trim().equalsIgnoreCase("--")) {
                calves.setText(measurements.getCalves().trim());
            }
            if (!measurements.getChest().trim().equalsIgnoreCase("--")) {
                chest.setText(measurements.getChest().trim());
            }

            if (!measurements.getThighs().trim().equalsIgnoreCase("--")) {
                thighs.setText(measurements.getThighs().trim());
            }
            if (!measurements.getHips().trim().equalsIgnoreCase("--")) {
                hips.setText(measurements.getHips().trim());
            }
            if (!measurements.getNeck().trim().equalsIgnoreCase("--")) {
                neck.setText(measurements.getNeck().trim());
            }
            if (!measurements.getShoulder().trim().equalsIgnoreCase("--")) {
                shoulder.setText(measurements.getShoulder().trim());
            }
            if (!measurements.getWrist().trim().equalsIgnoreCase("--")) {
                wrist.setText(measurements.getWrist().trim());
            }
            if (!measurements.getUpperAbdomen().trim().equalsIgnoreCase("--")) {
                upperAbdomen.setText(measurements.getUpperAbdomen().trim());
            }
            if (!measurements.getLowerAbdomen().trim().equalsIgnoreCase("--")) {
                lowerAbdomen.setText(measurements.getLowerAbdomen().trim());
            }
            if (!measurements.getbMI().trim().equalsIgnoreCase("--")) {
                bmi.setText(measurements.getbMI().trim());
            }
            if (!measurements.getbMR().trim().equalsIgnoreCase("--")) {
                bmr.setText(measurements.getbMR().trim());
            }
            if (!measurements.getVisceralFat().trim().equalsIgnoreCase("--")) {
                visceralFat.setText(measurements.getVisceralFat().trim());
            }
            if (!measurements.getSubCutaneousFat().trim().equalsIgnoreCase("--")) {
                subCutaneousFat.setText(measurements.getSubCutaneousFat().trim());
            }
            if (!measurements.getBodyMetabolicAge().trim().equalsIgnoreCase("--")) {
                bodyMetabolicAge.setText(measurements.getBodyMetabolicAge().trim());
            }
            if (!measurements.getMuscleMass().trim().equalsIgnoreCase("--")) {
                muscleMass.setText(measurements.getMuscleMass().trim());
            }
            if (!measurements.getKnees().trim().equalsIgnoreCase("--")) {
                this.knees.setText(measurements.getKnees().trim());
            }
            // Unlike the fields above, the note and the image are checked for null and "" before
            // "--", so a record without them loads normally.
            if (measurements.getDeviationNote() != null && !measurements.getDeviationNote().equalsIgnoreCase("") && !measurements.getDeviationNote().equalsIgnoreCase("--")) {
                note.setText(measurements.getDeviationNote().trim());
            }
            // Besides null, empty and "--", one fixed URL value is also treated as no image, so
            // neither a load nor a download happens for it.
            if (measurements.getWeeklyImage() != null && !measurements.getWeeklyImage().equalsIgnoreCase("") && !measurements.getWeeklyImage().equalsIgnoreCase( "https://www.media-host.example/static/") && !measurements.getWeeklyImage().equalsIgnoreCase("--")) {
                // The image is shown by URL first and then downloaded a second time below. The
                // second copy is only used to produce the bytes that an edit submit sends as
                // base64Image.
                UiHelper.loadImage(OTMeasurementActivity.this, measurementImage, measurements.getWeeklyImage());
                String data = measurements.getWeeklyImage().trim();
                Logger.logError("Data "+data);
                try {
                    URL url = new URL(data);
                    Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    // The downloaded bitmap goes through MediaStore to get a file path, is decoded
                    // again from that file and is re-encoded as PNG. PNG is lossless, so the
                    // quality value 80 has no effect.
                    Uri uri = saveBitmapToUri(OTMeasurementActivity.this, bmp);
                    File imageFile = new File(getRealPathFromUri(uri));
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                    byte[] byteArrayImage = baos.toByteArray();
                    base64Image = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                    imagePath = (imageFile).toString();
                    // The extension keeps its dot, for example ".jpg". A path without a dot makes
                    // substring(-1) throw, and the outer catch skips the rest of this block.
                    imageExtension = imagePath.substring(imagePath.lastIndexOf("."));
                    encodedImage = URLEncoder.encode(base64Image,"UTF-8");
                    measurementImage.setImageBitmap(bitmap);
                    Logger.logError("Encode Image1 "+imagePath+" "+encodedImage + " "+imageExtension +" "+base64Image+" ");
                    try {
                        // The temporary file is removed by plain delete, then through its
                        // canonical path, then through the app's file store. Each later attempt
                        // runs only if the file still exists.
                        imageFile.delete();
                        if (imageFile.exists()) {
                            imageFile.getCanonicalFile().delete();
                            if (imageFile.exists()) {
                                getApplicationContext().deleteFile(imageFile.getName());
                            }
                        }
                    } catch (Exception e){
                        Logger.logError(e.getLocalizedMessage());
                    }
                    Logger.logError("Encode Image "+imagePath+" "+encodedImage + " "+imageExtension +" "+base64Image+" ");
                } catch (Exception e) {
                    Logger.logError("Error " + e.getLocalizedMessage());
                }
            }

            // Any stored unit other than "cm" in any case, including unknown codes, is treated as
            // inches. A missing unit defaults to cm.
            if (measurements.getMeasureUnit() != null && !measurements.getMeasureUnit().equalsIgnoreCase("")) {
                unit = measurements.getMeasureUnit();
            } else {
                unit = "cm";
            }
            if (unit.equalsIgnoreCase("cm")) {
                cmRadio.setChecked(true);
                setCmHints();
                // Normalizes to the codes that the submit path also uses. In edit mode this is the
                // value the retry sends if no submit has run yet.
                unit = "CM";
            } else {
                inchRadio.setChecked(true);
                setInchHints();
                // The loaded texts are treated as cm and rewritten in inches for display, for
                // example "100" becomes "39.37".
                convertFieldsToInches();
                unit = "IN";
            }
        }
    }

    /**
     * Looks up every view field by id. If any lookup or cast throws, the exception is logged and
     * binding stops there, leaving that view and all later ones null for the rest of setup.
     */
    public final void bindViews() {
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            screenHeading = (TextView) findViewById(R.id.txtScreenHeading);
            measurementId = (TextView) findViewById(R.id.txtMeasurementId);
            measureDate = (TextView) findViewById(R.id.txtMeasureDate);
            changeDateButton = (TextView) findViewById(R.id.txtChange);
            calculateBmiText = (TextView) findViewById(R.id.txtCalculateBMI);
            calculateBmrText = (TextView) findViewById(R.id.txtCalculateBMR);
            dateLabel = findViewById(R.id.lblDate);
            additionalLabel = findViewById(R.id.lblAdditional);

            heightFeet = (EditText) findViewById(R.id.etHeightFeet);
            heightInches = (EditText) findViewById(R.id.etHeightInches);
            weight = (EditText) findViewById(R.id.etWeight);
            heartRate = (EditText) findViewById(R.id.etHeartRate);
            bodyFat = (EditText) findViewById(R.id.etBodyFact);
            bloodPressure = (EditText) findViewById(R.id.etBloodPressure);
            bust = (EditText) findViewById(R.id.ettBust);
            chest = (EditText) findViewById(R.id.etChest);
            waist = (EditText) findViewById(R.id.etWaist);
            hips = (EditText) findViewById(R.id.etHips);
            midway = (EditText) findViewById(R.id.etMidway);
            thighs = (EditText) findViewById(R.id.etThighs);
            knees = (EditText) findViewById(R.id.etKnees);
            calves = (EditText) findViewById(R.id.etCalves);
            upperArms = (EditText) findViewById(R.id.etUpperArms);
            foreArm = (EditText) findViewById(R.id.etForeArm);
            neck = (EditText) findViewById(R.id.etNeck);
            shoulder = (EditText) findViewById(R.id.etShoulder);
            wrist = (EditText) findViewById(R.id.etWrist);
            upperAbdomen = (EditText) findViewById(R.id.etUpperAbdomen);
            lowerAbdomen = (EditText) findViewById(R.id.etLowerAbdomen);
            bmi = (EditText) findViewById(R.id.etBMI);
            bmr = (EditText) findViewById(R.id.etBMR);
            visceralFat = (EditText) findViewById(R.id.etVisceral);
            subCutaneousFat = (EditText) findViewById(R.id.etSubCutaneous);
            bodyMetabolicAge = (EditText) findViewById(R.id.etBMA);
            muscleMass = (EditText) findViewById(R.id.etMuscleMass);
            addMeasurementButton = (Button) findViewById(R.id.btnClientAddMeasurement);
            expandLayout = findViewById(R.id.linearExpand);
            statusImage = findViewById(R.id.imgStatus);
            additionalLayout = findViewById(R.id.linearAdditional);
            unitGroup = findViewById(R.id.rgUnit);
            cmRadio = findViewById(R.id.rbCm);
            inchRadio = findViewById(R.id.rbInches);
            unitSelectLabel = findViewById(R.id.lblUnitSelect);

            bustLayout = findViewById(R.id.bustInputLayout);
            chestLayout = findViewById(R.id.chestInputLayout);
            waistLayout = findViewById(R.id.waistInputLayout);
            hipsLayout = findViewById(R.id.hipsInputLayout);
            midwayLayout = findViewById(R.id.midwayInputLayout);
            thighsLayout = findViewById(R.id.thighsInputLayout);
            kneesLayout = findViewById(R.id.kneesInputLayout);
            calvesLayout = findViewById(R.id.calvesInputLayout);
            upperArmsLayout = findViewById(R.id.upperArmsInputLayout);
            foreArmsLayout = findViewById(R.id.foreArmsInputLayout);
            neckLayout = findViewById(R.id.neckInputLayout);
            shoulderLayout = findViewById(R.id.shoulderInputLayout);
            wristLayout = findViewById(R.id.wristInputLayout);
            upperAbdomenLayout = findViewById(R.id.upperAbdomenInputLayout);
            lowerAbdomenLayout = findViewById(R.id.lowerAbdomenInputLayout);
            note = findViewById(R.id.etAddNote);

            measurementImage = (ImageView) findViewById(R.id.measurementImg);
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Any ClientAddMeasurementDO event closes the screen. Unlike onErrorEvent, there is no check
     * of which screen the event was meant for.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(ClientAddMeasurementDO clientAddMeasurementDO) {
        UiHelper.dismissProgress(OTMeasurementActivity.this);
        try {
            finish();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @org.greenrobot.eventbus.Subscribe
    public void onErrorEvent(final ErrorResponse errorResponse) {
        // Only errors tagged with this class's name are handled here. Other screens' errors leave
        // this screen and its progress dialog unchanged.
        if (errorResponse.getClassName().equals(OTMeasurementActivity.class.getName())) {
            UiHelper.dismissProgress(OTMeasurementActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry reads the view texts directly, but the circumferences are the cm
                    // values of the last submit, converted there from inches when needed. It also
                    // passes unit as last stored in the field.
                    String userId = AppPreferences.getInstance().getString("USER_ID", "");
                    // Each value lands in the same argument slot as in the main submit: the
                    // measurementId text as measure_id, heightFeet as clientId, and so on. Unlike
                    // the main path, these texts and the note are not trimmed, and mobilePhone is
                    // sent as "".
                    String clientId = measurementId.getText().toString();
                    String name = heightFeet.getText().toString();
                    String weightKG = heightInches.getText().toString();
                    String dobval = weight.getText().toString();
                    String heightInch = heartRate.getText().toString();
                    String medicalHistoryVal = bodyFat.getText().toString();
                    String specialAttentionVal = bloodPressure.getText().toString();
                    String bustVal = bustValue;
                    String chestVal = chestValue;
                    String waistVal = waistValue;
                    String hipsVal = hipsValue;
                    String midwayVal = midwayValue;
                    String thighsVal = thighsValue;
                    String kneesVal = kneesValue;
                    String calvesVal = calvesValue;
                    String upperArmsVal = upperArmsValue;
                    String foreArmVal = foreArmValue;
                    String dateVal = measureDate.getText().toString();

                    String neckVal = neckValue;
                    String shoulderVal = shoulderValue;
                    String wristVal = wristValue;
                    String upperAbdomenVal = upperAbdomenValue;
                    String lowerAbdomenVal = lowerAbdomenValue;
                    String bmiVal = bmi.getText().toString().trim();
                    String bmrVal = bmr.getText().toString().trim();
                    String visceralFatVal = visceralFat.getText().toString().trim();
                    String subCutaneousFatVal = subCutaneousFat.getText().toString().trim();
                    String bodyMetabolicAgeVal = bodyMetabolicAge.getText().toString().trim();
                    String weightLiftedVal = muscleMass.getText().toString().trim();
                    submitMeasurement(userId, "", clientId, name, weightKG, dobval, heightInch, medicalHistoryVal,
                            specialAttentionVal, bustVal, chestVal, waistVal, hipsVal, midwayVal, thighsVal, kneesVal,
                            calvesVal, upperArmsVal, foreArmVal, dateVal, neckVal, shoulderVal, wristVal, upperAbdomenVal,
                            lowerAbdomenVal, bmiVal, bmrVal, visceralFatVal, subCutaneousFatVal, bodyMetabolicAgeVal,
                            weightLiftedVal, unit, base64Image, imageExtension, note.getText().toString());
                }
            });
        }
    }

    /**
     * This method forwards every argument unchanged and in the same order to addClientMeasurement.
     * The progress dialog shown here is dismissed only by the success or error handlers, or by
     * onDestroy.
     */
    public final void submitMeasurement(String userId, String mobilePhone, String measure_id, String clientId,
                                   String name, String weightKG, String dobval, String medicalHistoryVal,
                                   String specialAttentionVal, String bustVal, String chestVal,
                                   String waistVal, String hipsVal, String midwayVal, String thighsVal, String kneesVal,
                                   String calvesVal, String upperArmsVal, String foreArmVal, String dateVal,
                                   String neckVal, String shoulderVal, String wristVal, String upperAbdomenVal,
                                   String lowerAbdomenVal, String bmiVal, String bmrVal, String visceralFatVal,
                                   String subCutaneousFatVal, String bodyMetabolicAgeVal, String weightLiftedVal,
                                   String unitVal, String base64Image, String imageExtension, String deviationNoteVal) {
        try {
            // The dialog is shown before the request starts. If building the repository or the
            // call throws, the catch only logs it and the dialog stays up.
            UiHelper.showProgress(OTMeasurementActivity.this, "Please wait...", true);
            ProfileRepository profileRepository = new ProfileRepository(this);
            profileRepository.addClientMeasurement(userId, mobilePhone, measure_id, clientId, name, weightKG, dobval, medicalHistoryVal,
                    specialAttentionVal, bustVal, chestVal, waistVal, hipsVal, midwayVal, thighsVal, kneesVal,
                    calvesVal, upperArmsVal, foreArmVal, dateVal, neckVal, shoulderVal, wristVal, upperAbdomenVal,
                    lowerAbdomenVal, bmiVal, bmrVal, visceralFatVal, subCutaneousFatVal, bodyMetabolicAgeVal, weightLiftedVal,
                    unitVal, base64Image, imageExtension, deviationNoteVal);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    public final void applyTextStyles() {
        // Needs the views already bound. Each call takes its views as varargs, grouped by font
        // weight.
        UiHelper.applyBoldFont(this, screenHeading, measureDate, changeDateButton, additionalLabel, addMeasurementButton);
        UiHelper.applyRegularFont(this, dateLabel);
        UiHelper.applySemiBoldFont(this, calculateBmiText, calculateBmrText, unitSelectLabel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked. A first permission granted together with a stored
        // imageUri starts the crop, and any other outcome shows the toast.
        if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCrop(imageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }


    public void onSelectImageClick(View view) {
        // Opens the image picker. Its result arrives in onActivityResult, which starts the crop
        // from there.
        CropImage.startPickImageActivity(this);
    }


    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // 200: image picked, 203: crop finished, 204: crop failed
            if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                // When the picked image needs read permission, the Uri is kept and the permission
                // requested. The crop then continues from onRequestPermissionsResult instead of
                // here.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    this.imageUri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    startCrop(imageUri);
                }
            }
            // A picker result falls through to this check and returns. Only the crop screen's
            // result goes on to be decoded.
            if (requestCode != 203) {
                return;
            }
            // Result codes other than OK and 204, such as a cancelled crop, match no case and
            // change nothing.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Uri croppedUri = result.getUri();
                    try {
                        // The cropped bitmap is compressed as JPEG at quality 100 straight from
                        // memory, so imageExtension is always ".jpg" here. The MediaStore copy
                        // only supplies a path and is deleted afterwards.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), croppedUri);
                        Uri uri2 = saveBitmapToUri(this, bitmap);
                        File file = new File(getRealPathFromUri(uri2));

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] byteArrayImage = baos.toByteArray();
                        base64Image = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                        imagePath = (file).toString();
                        imageExtension = ".jpg";
                        encodedImage = URLEncoder.encode(base64Image,"UTF-8");
                        measurementImage.setImageBitmap(bitmap);
                        try {
                            file.delete();
                            if (file.exists()) {
                                file.getCanonicalFile().delete();
                                if (file.exists()) {
                                    getApplicationContext().deleteFile(file.getName());
                                }
                            }
                        } catch (Exception e){
                            Logger.logError(e.getLocalizedMessage());
                        }
                        Logger.logError("Encode Image "+imagePath+" "+encodedImage + " "+imageExtension +" "+base64Image+" ");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 204:
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                    break;
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Returns the content Uri of a new MediaStore image made from the bitmap. If insertImage
     * returns null, Uri.parse throws, and the caller's outer catch handles it.
     */
    public final Uri saveBitmapToUri(Context context, Bitmap b) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), b, "Title", null);

        return Uri.parse(path);
    }

    public final void startCrop(Uri imageUri) {
        // configure the crop screen options, a 4:3 aspect ratio, then launch it
        CropImage.ActivityBuilder cropActivityBuilder = CropImage.activity(imageUri);
        cropActivityBuilder.setCropMenuCropButtonTitle("Next");
        cropActivityBuilder.setActivityTitle("Crop Image");
        cropActivityBuilder.setGuidelines(CropImageView.Guidelines.OFF);
        cropActivityBuilder.setMultiTouchEnabled(false);
        cropActivityBuilder.setFixAspectRatio(true);
        cropActivityBuilder.setAutoZoomEnabled(false);
        cropActivityBuilder.setAspectRatio(4, 3);
        // Launches the crop screen. Its result comes back to this activity's onActivityResult as
        // the crop request code.
        cropActivityBuilder.start(this);
    }

    /**
     * Resolves a MediaStore content Uri to the file path stored in its DATA column, reading the
     * first row. An empty cursor makes getString throw, and the caller's catch handles it.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Converts a cm string to inches with up to two decimals, dropping trailing zeros. For
     * example, 100 gives 39.3701, shown as "39.37", and 254 gives "100". Unparsable input gives
     * "". The decimal separator is always a dot, so inchesToCm reads the value back.
     */
    public String cmToInches(String cm) {
        String inches;
        try {
            // The "##.##" pattern drops a leading zero. For example, 1 cm gives 0.393701, shown as
            // ".39", which Double.parseDouble still reads back.
            inches = String.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(Double.parseDouble(cm) * 0.393701));
        } catch (Exception e) {
            inches = "";
        }
        return inches;
    }

    /**
     * Converts inches to cm, rounded to a whole number. For example, 10 / 0.3937 = 25.4, which
     * gives "25", and 39.37 in (shown for 100 cm) gives 100 again. Unparsable input is returned
     * unchanged instead of becoming empty.
     */
    public String inchesToCm(String inches) {
        String cm;
        try {
            // Math.round yields a long, so the result never has a decimal part. ".39" inches gives
            // 0.9906, which rounds to "1", so 1 cm survives a round trip.
            Double inDoub = Double.valueOf(Double.parseDouble(inches) / .3937);
            cm = String.valueOf(Math.round(inDoub));
        } catch (Exception e) {
            cm = inches;
        }
        return cm;
    }

    /**
     * Only the hints change here. The callers convert the field texts so they match the new unit.
     */
    public void setCmHints() {
        bustLayout.setHint("Bust in cm");
        chestLayout.setHint("Chest in cm");
        waistLayout.setHint("Waist in cm");
        hipsLayout.setHint("Hips in cm");
        midwayLayout.setHint("Midway in cm");
        thighsLayout.setHint("Thighs in cm");
        kneesLayout.setHint("Knees in cm");
        calvesLayout.setHint("Calves in cm");
        upperArmsLayout.setHint("Upper Arms in cm");
        foreArmsLayout.setHint("Fore Arms in cm");
        neckLayout.setHint("Neck in cm");
        shoulderLayout.setHint("Shoulder in cm");
        wristLayout.setHint("Wrist in cm");
        upperAbdomenLayout.setHint("Upper Abdomen in cm");
        lowerAbdomenLayout.setHint("Lower Abdomen in cm");
    }

    public void setInchHints() {
        bustLayout.setHint("Bust in inches");
        chestLayout.setHint("Chest in inches");
        waistLayout.setHint("Waist in inches");
        hipsLayout.setHint("Hips in inches");
        midwayLayout.setHint("Midway in inches");
        thighsLayout.setHint("Thighs in inches");
        kneesLayout.setHint("Knees in inches");
        calvesLayout.setHint("Calves in inches");
        upperArmsLayout.setHint("Upper Arms in inches");
        foreArmsLayout.setHint("Fore Arms in inches");
        neckLayout.setHint("Neck in inches");
        shoulderLayout.setHint("Shoulder in inches");
        wristLayout.setHint("Wrist in inches");
        upperAbdomenLayout.setHint("Upper Abdomen in inches");
        lowerAbdomenLayout.setHint("Lower Abdomen in inches");
    }

    /**
     * Converts the displayed cm texts to inches in place and leaves empty fields empty. It is used
     * both by the unit radio listener and by edit-mode loading when the record's unit is not cm.
     */
    public void convertFieldsToInches() {
        bust.setText((!bust.getText().toString().equals("")) ? cmToInches(bust.getText().toString()) : "");
        chest.setText((!chest.getText().toString().equals("")) ? cmToInches(chest.getText().toString()) : "");
        waist.setText((!waist.getText().toString().equals("")) ? cmToInches(waist.getText().toString()) : "");
        hips.setText((!hips.getText().toString().equals("")) ? cmToInches(hips.getText().toString()) : "");
        midway.setText((!midway.getText().toString().equals("")) ? cmToInches(midway.getText().toString()) : "");
        thighs.setText((!thighs.getText().toString().equals("")) ? cmToInches(thighs.getText().toString()) : "");
        knees.setText((!knees.getText().toString().equals("")) ? cmToInches(knees.getText().toString()) : "");
        calves.setText((!calves.getText().toString().equals("")) ? cmToInches(calves.getText().toString()) : "");
        upperArms.setText((!upperArms.getText().toString().equals("")) ? cmToInches(upperArms.getText().toString()) : "");
        foreArm.setText((!foreArm.getText().toString().equals("")) ? cmToInches(foreArm.getText().toString()) : "");
        neck.setText((!neck.getText().toString().equals("")) ? cmToInches(neck.getText().toString()) : "");
        shoulder.setText((!shoulder.getText().toString().equals("")) ? cmToInches(shoulder.getText().toString()) : "");
        wrist.setText((!wrist.getText().toString().equals("")) ? cmToInches(wrist.getText().toString()) : "");
        upperAbdomen.setText((!upperAbdomen.getText().toString().equals("")) ? cmToInches(upperAbdomen.getText().toString()) : "");
        lowerAbdomen.setText((!lowerAbdomen.getText().toString().equals("")) ? cmToInches(lowerAbdomen.getText().toString()) : "");
    }
}
