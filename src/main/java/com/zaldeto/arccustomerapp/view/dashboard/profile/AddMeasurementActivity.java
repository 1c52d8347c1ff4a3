/*
 * Shows a form for one body-measurement record and sends it through
 * ProfileRepository.addClientMeasurement. The form starts blank for a new record or is filled from
 * a record passed in the launching intent for editing. onCreate binds the views, reads the mode
 * from the intent, and then attaches the click and unit listeners. A submit's result arrives later
 * as an EventBus event, so the activity registers in onStart and unregisters in onStop.
 * Circumference fields can be shown in cm or in inches, but the submit sends them in cm with a CM
 * or IN flag, rounding to whole cm only when they were typed in inches. An optional photo, either
 * picked and cropped or re-downloaded in edit mode, is held as base64 text in shared fields until
 * submit.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.model.profile.ClientAddMeasurementDO;
import com.zaldeto.arccustomerapp.model.profile.ClientsShowMeasurementDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.nutrivibes.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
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
import app.dashboard.listeners.AddMeasurementImageListener;
import app.network.callback.ProfileRepository;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for the back, date, calculator, expand, submit and image views, and
 * onClick dispatches on the view id. The public fields hold the bound views and the state shared
 * across handlers: the submitted cm values, the unit flag and the image payload. The retry action
 * built in onErrorEvent reads that state back without recomputing it.
 */
public class AddMeasurementActivity extends AppCompatActivity implements View.OnClickListener
{
    public ImageButton backButton;
    public TextView headingText, measureDateText, changeDateText, calculateBmiText, calculateBmrText, measurementIdText,
            dateLabel, additionalLabel, unitSelectLabel;
    public Button submitButton;
    public EditText heightFeetField, heightInchesField, weightField, heartRateField, bodyFatField, bloodPressureField,
            bustField, chestField, waistField, hipsField, midwayField, thighsField, kneesField, calvesField, upperArmsField,
            foreArmField, neckField, shoulderField, wristField, upperAbdomenField, lowerAbdomenField, bmiField, bmrField,
            visceralFatField, subCutaneousFatField, bodyMetabolicAgeField, muscleMassField, addNoteField;
    public LinearLayout expandLayout, additionalLayout;
    public ImageView statusImage, measurementImage;
    /**
     * mode holds the "mode" extra and is compared ignoring case against "addMeasurement" and
     * "editMeasurement". todayDate holds the formatted creation-day date in add mode. defaultText
     * is the value that every checked field must equal, after trimming, for the submit to treat
     * the whole form as empty.
     */
    public String mode, todayDate, allowedDateChars = "0123456789/", defaultText = "";
    public Intent intent;
    /**
     * The record passed in edit mode, read field by field in initFromIntent. It stays null in add
     * mode, and nothing else in this class reads it.
     */
    public ClientsShowMeasurementDO.ClientMeasurements measurementData;
    public TextInputLayout bustInputLayout, chestInputLayout, waistInputLayout, hipsInputLayout, midwayInputLayout, thighsInputLayout,
            kneesInputLayout, calvesInputLayout, upperArmsInputLayout, foreArmsInputLayout, neckInputLayout, shoulderInputLayout,
            wristInputLayout, upperAbdomenInputLayout, lowerAbdomenInputLayout;
    public RadioGroup unitRadioGroup;
    public RadioButton cmRadioButton, inchesRadioButton;
    public RelativeLayout mainContainer;
    /**
     * The circumference strings are filled when submit is tapped and hold cm text in both unit
     * modes. measureUnit is "" in add mode until the first submit; edit-mode setup and every
     * submit set it to "CM" or "IN". The retry in onErrorEvent resends these values exactly as the
     * last submit left them.
     */
    public String measureUnit = "", bustValue = "", chestValue = "", waistValue = "", hipsValue = "", midwayValue = "", thighsValue = "",
            kneesValue = "", calvesValue = "", upperArmsValue = "", foreArmValue = "", neckValue = "", shoulderValue = "", wristValue = "",
            upperAbdomenValue = "", lowerAbdomenValue = "", encodedImageUrl;
    /**
     * The picked image's URI, parked while READ_EXTERNAL_STORAGE is requested.
     * onRequestPermissionsResult crops it only when it is non-null and the grant succeeded.
     */
    public Uri pendingImageUri;
    /**
     * Decides whether a tap on the image opens the picker directly or first runs the TedPermission
     * check.
     */
    public boolean imagePickerReady = false;
    /**
     * These start empty and are filled either by the edit-mode image download or by a finished
     * crop. base64Image and imageExtension are passed to every submit and retry, so with no image
     * both go out as empty strings.
     */
    public String imagePath = "", imageExtension = "", base64Image = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_add_measurement);
        // permitAll lifts StrictMode's thread checks for the main thread. Without it, the
        // platform's default policy makes the blocking URL read in initFromIntent throw
        // NetworkOnMainThreadException.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // All setup shares one try block. An exception in any step is logged, and every later step
        // is skipped, including the listener registrations that follow it.
        try
        {
            // bindViews must run before initFromIntent, which writes into the bound views. The
            // unit listener is attached only afterwards, so the setChecked calls made during
            // edit-mode setup do not fire it.
            bindViews();
            initFromIntent();
            backButton.setOnClickListener(AddMeasurementActivity.this);
            changeDateText.setOnClickListener(AddMeasurementActivity.this);
            calculateBmiText.setOnClickListener(AddMeasurementActivity.this);
            calculateBmrText.setOnClickListener(AddMeasurementActivity.this);
            submitButton.setOnClickListener(AddMeasurementActivity.this);
            additionalLabel.setOnClickListener(AddMeasurementActivity.this);
            expandLayout.setOnClickListener(AddMeasurementActivity.this);
            statusImage.setOnClickListener(AddMeasurementActivity.this);
            measurementImage.setOnClickListener(AddMeasurementActivity.this);
            // Fires each time the checked unit changes after setup. It rewrites the circumference
            // fields in place, so their text always matches the selected unit's hints.
            unitRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId)
                {
                    switch (checkedId)
                    {
                        case R.id.rbCm:
                            // The hints are swapped before the values are rewritten. Empty fields
                            // are kept empty rather than passed to the converter.
                            setCentimetreHints();
                            // Going back and forth between units keeps whole cm values. For
                            // example, 25 cm becomes 9.84 in, and 9.84 / 0.3937 = 24.99, which
                            // rounds to 25 cm.
                            bustField.setText(bustField.getText().toString().equals("") ? "" : convertInchesToCm(bustField.getText().toString()));
                            chestField.setText(chestField.getText().toString().equals("") ? "" : convertInchesToCm(chestField.getText().toString()));
                            waistField.setText(waistField.getText().toString().equals("") ? "" : convertInchesToCm(waistField.getText().toString()));
                            hipsField.setText(hipsField.getText().toString().equals("") ? "" : convertInchesToCm(hipsField.getText().toString()));
                            midwayField.setText(midwayField.getText().toString().equals("") ? "" : convertInchesToCm(midwayField.getText().toString()));
                            thighsField.setText(thighsField.getText().toString().equals("") ? "" : convertInchesToCm(thighsField.getText().toString()));
                            kneesField.setText(kneesField.getText().toString().equals("") ? "" : convertInchesToCm(kneesField.getText().toString()));
                            calvesField.setText(calvesField.getText().toString().equals("") ? "" : convertInchesToCm(calvesField.getText().toString()));
                            upperArmsField.setText(upperArmsField.getText().toString().equals("") ? "" : convertInchesToCm(upperArmsField.getText().toString()));
                            foreArmField.setText(foreArmField.getText().toString().equals("") ? "" : convertInchesToCm(foreArmField.getText().toString()));
                            neckField.setText(neckField.getText().toString().equals("") ? "" : convertInchesToCm(neckField.getText().toString()));
                            shoulderField.setText(shoulderField.getText().toString().equals("") ? "" : convertInchesToCm(shoulderField.getText().toString()));
                            wristField.setText(wristField.getText().toString().equals("") ? "" : convertInchesToCm(wristField.getText().toString()));
                            upperAbdomenField.setText(upperAbdomenField.getText().toString().equals("") ? "" : convertInchesToCm(upperAbdomenField.getText().toString()));
                            lowerAbdomenField.setText(lowerAbdomenField.getText().toString().equals("") ? "" : convertInchesToCm(lowerAbdomenField.getText().toString()));
                            break;
                        case R.id.rbInches:
                            setInchHints();
                            // Text that is not a number becomes "" in this direction, while
                            // convertInchesToCm leaves such text unchanged.
                            convertFieldsToInches();
                            break;
                    }
                }
            });
            // Fonts are applied last, after every view has been bound.
            applyViewStyles();
        } catch (Exception e)
        {
            // Only logged. The activity stays on screen with whatever setup finished before the
            // failure.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // EventBus delivers posts only to registered subscribers. A result posted while the
        // activity is stopped is therefore not seen by onSuccessEvent or onErrorEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Paired with the register call in onStart, so the subscriber is never registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Closes any progress dialog that saveMeasurement opened and no event has dismissed.
        UiHelper.dismissProgress(this);
    }

    /**
     * Looks up every view the other methods use. findViewById returns null for an id that is
     * absent from the layout, so such a gap surfaces later as a NullPointerException where the
     * field is used, not in this method.
     */
    public final void bindViews()
    {
        try
        {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            measurementIdText = findViewById(R.id.txtMeasurementId);
            measureDateText = findViewById(R.id.txtMeasureDate);
            changeDateText = findViewById(R.id.txtChange);
            calculateBmiText = findViewById(R.id.txtCalculateBMI);
            calculateBmrText = findViewById(R.id.txtCalculateBMR);
            dateLabel = findViewById(R.id.lblDate);
            additionalLabel = findViewById(R.id.lblAdditional);
            heightFeetField = findViewById(R.id.etHeightFeet);
            heightInchesField = findViewById(R.id.etHeightInches);
            weightField = findViewById(R.id.etWeight);
            heartRateField = findViewById(R.id.etHeartRate);
            bodyFatField = findViewById(R.id.etBodyFact);
            bloodPressureField = findViewById(R.id.etBloodPressure);
            bustField = findViewById(R.id.ettBust);
            chestField = findViewById(R.id.etChest);
            waistField = findViewById(R.id.etWaist);
            hipsField = findViewById(R.id.etHips);
            midwayField = findViewById(R.id.etMidway);
            thighsField = findViewById(R.id.etThighs);
            kneesField = findViewById(R.id.etKnees);
            calvesField = findViewById(R.id.etCalves);
            upperArmsField = findViewById(R.id.etUpperArms);
            foreArmField = findViewById(R.id.etForeArm);
            neckField = findViewById(R.id.etNeck);
            shoulderField = findViewById(R.id.etShoulder);
            wristField = findViewById(R.id.etWrist);
            upperAbdomenField = findViewById(R.id.etUpperAbdomen);
            lowerAbdomenField = findViewById(R.id.etLowerAbdomen);
            bmiField = findViewById(R.id.etBMI);
            bmrField = findViewById(R.id.etBMR);
            visceralFatField = findViewById(R.id.etVisceral);
            subCutaneousFatField = findViewById(R.id.etSubCutaneous);
            bodyMetabolicAgeField = findViewById(R.id.etBMA);
            muscleMassField = findViewById(R.id.etMuscleMass);
            submitButton = findViewById(R.id.btnClientAddMeasurement);
            expandLayout = findViewById(R.id.linearExpand);
            statusImage = findViewById(R.id.imgStatus);
            additionalLayout = findViewById(R.id.linearAdditional);
            unitRadioGroup = findViewById(R.id.rgUnit);
            cmRadioButton = findViewById(R.id.rbCm);
            inchesRadioButton = findViewById(R.id.rbInches);
            unitSelectLabel = findViewById(R.id.lblUnitSelect);

            bustInputLayout = findViewById(R.id.bustInputLayout);
            chestInputLayout = findViewById(R.id.chestInputLayout);
            waistInputLayout = findViewById(R.id.waistInputLayout);
            hipsInputLayout = findViewById(R.id.hipsInputLayout);
            midwayInputLayout = findViewById(R.id.midwayInputLayout);
            thighsInputLayout = findViewById(R.id.thighsInputLayout);
            kneesInputLayout = findViewById(R.id.kneesInputLayout);
            calvesInputLayout = findViewById(R.id.calvesInputLayout);
            upperArmsInputLayout = findViewById(R.id.upperArmsInputLayout);
            foreArmsInputLayout = findViewById(R.id.foreArmsInputLayout);
            neckInputLayout = findViewById(R.id.neckInputLayout);
            shoulderInputLayout = findViewById(R.id.shoulderInputLayout);
            wristInputLayout = findViewById(R.id.wristInputLayout);
            upperAbdomenInputLayout = findViewById(R.id.upperAbdomenInputLayout);
            lowerAbdomenInputLayout = findViewById(R.id.lowerAbdomenInputLayout);

            addNoteField = findViewById(R.id.etAddNote);
            measurementImage = findViewById(R.id.measurementImg);
        } catch (Exception e)
        {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sets up the screen for the launch mode. In edit mode it copies the passed record into the
     * fields, reloads the stored image into base64Image, and selects the record's unit, converting
     * values that arrive in cm when that unit is inches.
     */
    public final void initFromIntent()
    {
        intent = getIntent();
        mode = intent.getStringExtra("mode");
        // The "mode" extra must be present: getStringExtra returns null when it is absent, and
        // equalsIgnoreCase then throws, which onCreate's catch logs. A mode other than the two
        // names leaves the heading, button text and date as laid out.
        if (mode.equalsIgnoreCase("addMeasurement"))
        {
            headingText.setText("Add Measurement");
            submitButton.setText("Add Measurement");
            // The date shown in add mode is the current day in dd/MM/yyyy form, which the submit
            // sends as the measure date.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            todayDate = sdf.format(new Date());
            measureDateText.setText(todayDate);
        } else
        {
            if (mode.equalsIgnoreCase("editMeasurement"))
            {
                headingText.setText("Edit Measurement");
                submitButton.setText("Edit Measurement");
                // Only edit mode sets this text. The submit passes it as the measurement id, so in
                // add mode it sends whatever text the layout gives the view.
                measurementIdText.setText(intent.getStringExtra("measurementId"));
                // The record must be present in edit mode, because its getters are called below
                // without a null check.
                measurementData = (ClientsShowMeasurementDO.ClientMeasurements) intent.getSerializableExtra("measurementData");
                String inputPattern = "dd MMM yyyy";
                String outputPattern = "dd/MM/yyyy";
                // Both formats use the default locale. The incoming date must therefore use a
                // month abbreviation in that locale to parse, for example a two-digit day, a short
                // month name and a four-digit year.
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                Date date = null;
                String str = null;
                try
                {
                    date = inputFormat.parse(intent.getStringExtra("measureDate"));
                } catch (ParseException e)
                {
                    e.printStackTrace();
                }
                str = outputFormat.format(date);
                measureDateText.setText(str);
                intent.getStringExtra("clientWeight");
                intent.getStringExtra("clientHeightFeet");
                intent.getStringExtra("clientHeightInch");

                // "--" marks a value the record does not have, so that field keeps its layout
                // text. Every getter from here to the knees is dereferenced directly and must
                // return non-null. Circumferences are loaded as cm text and converted to inches
                // further down when the record's unit is not cm.
                if (!measurementData.getHeightFeet().equalsIgnoreCase("--"))
                {
                    heightFeetField.setText(measurementData.getHeightFeet());
                }
                if (!measurementData.getHeightInch().equalsIgnoreCase("--"))
                {
                    heightInchesField.setText(measurementData.getHeightInch());
                }
                if (!measurementData.getWeightKG().equalsIgnoreCase("--"))
                {
                    weightField.setText(measurementData.getWeightKG().trim());
                }
                if (!measurementData.getHeartRate().trim().equalsIgnoreCase("--"))
                {
                    heartRateField.setText(measurementData.getHeartRate().trim());
                }
                if (!measurementData.getWaist().trim().equalsIgnoreCase("--"))
                {
                    waistField.setText(measurementData.getWaist().trim());
                }
                if (!measurementData.getForearm().trim().equalsIgnoreCase("--"))
                {
                    foreArmField.setText(measurementData.getForearm().trim());
                }
                if (!measurementData.getUpperArm().trim().equalsIgnoreCase("--"))
                {
                    upperArmsField.setText(measurementData.getUpperArm().trim());
                }
                if (!measurementData.getMidway().trim().equalsIgnoreCase("--"))
                {
                    midwayField.setText(measurementData.getMidway().trim());
                }
                if (!measurementData.getBust().trim().equalsIgnoreCase("--"))
                {
                    bustField.setText(measurementData.getBust().trim());
                }
                if (!measurementData.getBodyFat().trim().equalsIgnoreCase("--"))
                {
                    bodyFatField.setText(measurementData.getBodyFat().trim());
                }
                if (!measurementData.getBloodPressure().trim().equalsIgnoreCase("--"))
                {
                    bloodPressureField.setText(measurementData.getBloodPressure().trim());
                }
                if (!measurementData.getCalves().trim().equalsIgnoreCase("--"))
                {
                    calvesField.setText(measurementData.getCalves().trim());
                }
                if (!measurementData.getChest().trim().equalsIgnoreCase("--"))
                {
                    chestField.setText(measurementData.getChest().trim());
                }
                if (!measurementData.getThighs().trim().equalsIgnoreCase("--"))
                {
                    thighsField.setText(measurementData.getThighs().trim());
                }
                if (!measurementData.getHips().trim().equalsIgnoreCase("--"))
                {
                    hipsField.setText(measurementData.getHips().trim());
                }
                if (!measurementData.getNeck().trim().equalsIgnoreCase("--"))
                {
                    neckField.setText(measurementData.getNeck().trim());
                }
                if (!measurementData.getShoulder().trim().equalsIgnoreCase("--"))
                {
                    shoulderField.setText(measurementData.getShoulder().trim());
                }
                if (!measurementData.getWrist().trim().equalsIgnoreCase("--"))
                {
                    wristField.setText(measurementData.getWrist().trim());
                }
                if (!measurementData.getUpperAbdomen().trim().equalsIgnoreCase("--"))
                {
                    upperAbdomenField.setText(measurementData.getUpperAbdomen().trim());
                }
                if (!measurementData.getLowerAbdomen().trim().equalsIgnoreCase("--"))
                {
                    lowerAbdomenField.setText(measurementData.getLowerAbdomen().trim());
                }
                if (!measurementData.getbMI().trim().equalsIgnoreCase("--"))
                {
                    bmiField.setText(measurementData.getbMI().trim());
                }
                if (!measurementData.getbMR().trim().equalsIgnoreCase("--"))
                {
                    bmrField.setText(measurementData.getbMR().trim());
                }
                if (!measurementData.getVisceralFat().trim().equalsIgnoreCase("--"))
                {
                    visceralFatField.setText(measurementData.getVisceralFat().trim());
                }
                if (!measurementData.getSubCutaneousFat().trim().equalsIgnoreCase("--"))
                {
                    subCutaneousFatField.setText(measurementData.getSubCutaneousFat().trim());
                }
                if (!measurementData.getBodyMetabolicAge().trim().equalsIgnoreCase("--"))
                {
                    bodyMetabolicAgeField.setText(measurementData.getBodyMetabolicAge().trim());
                }
                if (!measurementData.getMuscleMass().trim().equalsIgnoreCase("--"))
                {
                    muscleMassField.setText(measurementData.getMuscleMass().trim());
                }
                if (!measurementData.getKnees().trim().equalsIgnoreCase("--"))
                {
                    kneesField.setText(measurementData.getKnees().trim());
                }
                // The note is skipped when it is null, empty or "--", and the same three checks
                // guard the image below.
                if (measurementData.getDeviationNote() != null && !measurementData.getDeviationNote().equalsIgnoreCase("") &&
                        !measurementData.getDeviationNote().equalsIgnoreCase("--"))
                {
                    addNoteField.setText(measurementData.getDeviationNote().trim());
                }

                // A value equal to the fixed URL string is also treated as having no image.
                if (measurementData.getWeeklyImage() != null && !measurementData.getWeeklyImage().equalsIgnoreCase("") &&
                        !measurementData.getWeeklyImage().equalsIgnoreCase("https://www.measurements.example/static/") &&
                        !measurementData.getWeeklyImage().equalsIgnoreCase("--"))
                {
                    // loadImage fills the view at once. The blocking download that follows exists
                    // to get the bytes, so that a later submit without a new pick resends the
                    // stored image as base64Image.
                    UiHelper.loadImage(this, measurementImage, measurementData.getWeeklyImage());
                    String str1 = measurementData.getWeeklyImage().trim();
                    Logger.logError("Data " + str1);
                    try
                    {
                        // openConnection().getInputStream() blocks the main thread until the data
                        // arrives. If the bytes cannot be decoded, decodeStream gives null, and
                        // the next call throws into the catch below.
                        Bitmap bitmap = BitmapFactory.decodeStream(new URL(str1).openConnection().getInputStream());
                        // Writing the bitmap to MediaStore is how a file path is obtained. The
                        // file is then decoded again from that path.
                        Uri tempUri = bitmapToUri(this, bitmap);
                        File finalFile = new File(getRealPathFromUri(tempUri));
                        bitmap = BitmapFactory.decodeFile(finalFile.getAbsolutePath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so Bitmap.compress ignores the quality value of 80
                        // here. The base64 text is therefore PNG data, unlike the JPEG bytes
                        // produced after a crop.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                        byte[] imageBytes = baos.toByteArray();
                        base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        imagePath = finalFile.toString();
                        // The extension is taken from the last dot of the MediaStore file path, so
                        // a path ending in "/img.jpg" gives ".jpg". A path without a dot makes
                        // substring throw, and the catch below handles it.
                        imageExtension = imagePath.substring(imagePath.lastIndexOf("."));
                        encodedImageUrl = URLEncoder.encode(base64Image, "UTF-8");
                        measurementImage.setImageBitmap(bitmap);
                        Logger.logError("Encode Image1 " + imagePath + " " + encodedImageUrl + " " + imageExtension + " " + base64Image + " ");

                        try
                        {
                            // The MediaStore entry written by bitmapToUri is removed once its
                            // bytes are held in base64Image, then its file is deleted directly, by
                            // canonical path, then from app-private storage.
                            getContentResolver().delete(tempUri, null, null);
                            finalFile.delete();
                            // exists() is checked after each attempt, so the canonical-path delete
                            // and the app-storage delete run only when the previous step left the
                            // file in place.
                            if (finalFile.exists())
                            {
                                finalFile.getCanonicalFile().delete();
                                if (finalFile.exists())
                                {
                                    getApplicationContext().deleteFile(finalFile.getName());
                                }
                            }

                        } catch (Exception e1)
                        {
                            Logger.logError(e1.getLocalizedMessage());
                        }
                    } catch (Exception e)
                    {
                        // A failure before base64Image is assigned leaves the image fields empty,
                        // so a submit sends no image.
                        Logger.logError("Error " + e.getLocalizedMessage());
                    }
                }
                // A record without a unit is treated as cm. The stored unit is compared ignoring
                // case.
                if (measurementData.getMeasureUnit() != null && !measurementData.getMeasureUnit().equalsIgnoreCase(""))
                {
                    measureUnit = measurementData.getMeasureUnit();
                } else
                {
                    measureUnit = "cm";
                }
                // The listener is not yet attached, so checking a radio here does not convert
                // anything. The inch branch therefore calls convertFieldsToInches itself.
                // measureUnit is then normalized to the upper-case flag that the submit sends.
                if (measureUnit.equalsIgnoreCase("cm"))
                {
                    cmRadioButton.setChecked(true);
                    setCentimetreHints();
                    measureUnit = "CM";
                } else
                {
                    inchesRadioButton.setChecked(true);
                    setInchHints();
                    convertFieldsToInches();
                    measureUnit = "IN";
                }
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtChange:
                // The picker opens on the current day, not on the date already shown in
                // measureDateText. The same Calendar receives the chosen date.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.CustomDatePickerDialogTheme,
                        new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                            {
                                // Only the year, month and day are replaced, and the format below
                                // drops the time of day.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String dateFormat = "dd/MM/yyyy";
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
                                measureDateText.setText(simpleDateFormat.format(calendar.getTime()));
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The upper bound is 24 hours past now, so the picker accepts today and the next
                // day. No minimum date is set.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis() + 86400000L); //+ 86400000 add only a day.
                datePickerDialog.show();
                break;
            case R.id.txtCalculateBMI:
                // This reuses the intent field, replacing the launch intent that initFromIntent
                // has already read. ToolActivity is started without a result request, so a
                // computed BMI must be typed into the field by hand.
                intent = new Intent(this, ToolActivity.class);
                intent.putExtra("TOOL_TYPE",
                        1);
                startActivity(intent);
                break;
            case R.id.txtCalculateBMR:
                // TOOL_TYPE 2 opens the BMR tool, while 1 above opens the BMI tool.
                intent = new Intent(this, ToolActivity.class);
                intent.putExtra("TOOL_TYPE",
                        2);
                startActivity(intent);
                break;
            case R.id.lblAdditional:
            case R.id.linearExpand:
            case R.id.imgStatus:
                // The label, its row and the chevron all toggle the section. The chevron points up
                // while the section is shown.
                if (additionalLayout.getVisibility() == View.VISIBLE)
                {
                    statusImage.setImageResource(R.drawable.chevron_down_black);
                    UiHelper.hideViews(additionalLayout);
                } else
                {
                    statusImage.setImageResource(R.drawable.chevron_up_black);
                    UiHelper.showViews(additionalLayout);
                }
                break;
            case R.id.btnClientAddMeasurement:
                // Circumferences are always sent in cm. In inch mode each field is converted and
                // rounded to whole cm, while measureUnit records which unit the user entered. An
                // empty field converts to "", because the parse fails and the input is returned.
                if (unitRadioGroup.getCheckedRadioButtonId() == R.id.rbCm)
                {
                    measureUnit = "CM";
                    bustValue = bustField.getText().toString();
                    chestValue = chestField.getText().toString();
                    waistValue = waistField.getText().toString();
                    hipsValue = hipsField.getText().toString();
                    midwayValue = midwayField.getText().toString();
                    thighsValue = thighsField.getText().toString();
                    kneesValue = kneesField.getText().toString();
                    calvesValue = calvesField.getText().toString();
                    upperArmsValue = upperArmsField.getText().toString();
                    foreArmValue = foreArmField.getText().toString();
                    neckValue = neckField.getText().toString();
                    shoulderValue = shoulderField.getText().toString();
                    wristValue = wristField.getText().toString();
                    upperAbdomenValue = upperAbdomenField.getText().toString();
                    lowerAbdomenValue = lowerAbdomenField.getText().toString();
                } else
                {
                    // Any checked id other than rbCm, including no selection, takes this branch.
                    // For example, an inch field holding "10" is sent as "25".
                    measureUnit = "IN";
                    bustValue = convertInchesToCm(bustField.getText().toString());
                    chestValue = convertInchesToCm(chestField.getText().toString());
                    waistValue = convertInchesToCm(waistField.getText().toString());
                    hipsValue = convertInchesToCm(hipsField.getText().toString());
                    midwayValue = convertInchesToCm(midwayField.getText().toString());
                    thighsValue = convertInchesToCm(thighsField.getText().toString());
                    kneesValue = convertInchesToCm(kneesField.getText().toString());
                    calvesValue = convertInchesToCm(calvesField.getText().toString());
                    upperArmsValue = convertInchesToCm(upperArmsField.getText().toString());
                    foreArmValue = convertInchesToCm(foreArmField.getText().toString());
                    neckValue = convertInchesToCm(neckField.getText().toString());
                    shoulderValue = convertInchesToCm(shoulderField.getText().toString());
                    wristValue = convertInchesToCm(wristField.getText().toString());
                    upperAbdomenValue = convertInchesToCm(upperAbdomenField.getText().toString());
                    lowerAbdomenValue = convertInchesToCm(lowerAbdomenField.getText().toString());
                }
                // The check reads the raw field text after trimming, not the converted values. The
                // note and the image are not part of it, so a form with only a note or a photo
                // still gets the snackbar. It covers 27 fields.
                if (heightFeetField.getText().toString().trim().equals(defaultText) && heightInchesField.getText().toString().trim().equals(
                        defaultText) && weightField.getText().toString().trim().equals(defaultText) &&
                        heartRateField.getText().toString().trim().equals(defaultText) && bodyFatField.getText().toString().trim().equals(defaultText) &&
                        bloodPressureField.getText().toString().trim().equals(defaultText) && bustField.getText().toString().trim().equals(defaultText) &&
                        chestField.getText().toString().trim().equals(defaultText) && waistField.getText().toString().trim().equals(defaultText) &&
                        hipsField.getText().toString().trim().equals(defaultText) && midwayField.getText().toString().trim().equals(defaultText) &&
                        thighsField.getText().toString().trim().equals(defaultText) && kneesField.getText().toString().trim().equals(defaultText) &&
                        calvesField.getText().toString().trim().equals(defaultText) && upperArmsField.getText().toString().trim().equals(defaultText) &&
                        foreArmField.getText().toString().trim().equals(defaultText) && neckField.getText().toString().trim().equals(defaultText) &&
                        shoulderField.getText().toString().trim().equals(defaultText) && wristField.getText().toString().trim().equals(defaultText) &&
                        upperAbdomenField.getText().toString().trim().equals(defaultText) && lowerAbdomenField.getText().toString().trim().equals(defaultText) &&
                        bmiField.getText().toString().trim().equals(defaultText) && bmrField.getText().toString().trim().equals(defaultText) &&
                        visceralFatField.getText().toString().trim().equals(defaultText) && subCutaneousFatField.getText().toString().trim().equals(
                        defaultText) && bodyMetabolicAgeField.getText().toString().trim().equals(defaultText) &&
                        muscleMassField.getText().toString().trim().equals(defaultText))
                {
                    UiHelper.showSnackbar(mainContainer, "Fill the details", BaseTransientBottomBar.LENGTH_SHORT);
                } else
                {
                    // The date is sent as dd/MM/yyyy, the same format the picker and add mode
                    // write.
                    String date = measureDateText.getText().toString().trim();
                    // The user id comes from AppPreferences, with "" when it is missing.
                    // deviationText is always "" from this call; the typed note is sent as the
                    // last argument.
                    saveMeasurement(AppPreferences.getInstance().getString("USER_ID", ""), "",
                            measurementIdText.getText().toString().trim() /*measurementId*/,
                            heightFeetField.getText().toString().trim() /*heightFeet*/,
                            heightInchesField.getText().toString().trim() /*heightInches*/,
                            weightField.getText().toString().trim() /*weight*/,
                            heartRateField.getText().toString().trim() /*heartRate*/,
                            bodyFatField.getText().toString().trim() /*bodyFat*/,
                            bloodPressureField.getText().toString().trim() /*bloodPressure*/,
                            bustValue /*bust*/, chestValue /*chest*/,
                            waistValue /*waist*/, hipsValue /*hips*/,
                            midwayValue /*midway*/, thighsValue /*thigh*/, kneesValue /*knees*/,
                            calvesValue /*calf*/, upperArmsValue /*upperArm*/,
                            foreArmValue /*foreArm*/, date /*measureDate*/,
                            neckValue /*neck Text*/, shoulderValue /*shoulder*/,
                            wristValue /*wrist Text*/, upperAbdomenValue /*upperAbdomen*/,
                            lowerAbdomenValue /*lowerAbdomen*/, bmiField.getText().toString().trim(),
                            bmrField.getText().toString().trim(), visceralFatField.getText().toString().trim(), subCutaneousFatField.getText().toString().trim(), bodyMetabolicAgeField.getText().toString().trim(),
                            muscleMassField.getText().toString().trim(), measureUnit, base64Image, imageExtension, addNoteField.getText().toString().trim());
                }
                break;
            case R.id.measurementImg:
                // Both paths end in the picker, but the else path first runs the TedPermission
                // check for storage and camera. AddMeasurementImageListener receives the outcome
                // of that check.
                if (imagePickerReady)
                {
                    onSelectImageClick(view);
                } else
                {
                    AddMeasurementImageListener imageListener = new AddMeasurementImageListener(this, view);
                    TedPermission.Builder permissionBuilder = TedPermission.with(this);
                    permissionBuilder.setPermissionListener(imageListener);
                    permissionBuilder.setDeniedTitle("Permission denied");
                    permissionBuilder.setDeniedMessage("If you reject permission,you can not use this service" + "\n\nPlease turn on permissions at [Setting] > [Permission]");
                    permissionBuilder.setGotoSettingButtonText("Permission");
                    permissionBuilder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                    permissionBuilder.check();
                }
                break;
        }
    }

    /**
     * The view argument is not read. The chooser's result comes back to onActivityResult with
     * PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    public void onSelectImageClick(View view)
    {
        CropImage.startPickImageActivity(this);
    }

    /**
     * Called both when the user switches to inches and when an inch record is loaded for editing.
     * It assumes the current text is cm. Empty fields stay empty, and non-numeric text becomes "".
     */
    public void convertFieldsToInches()
    {
        bustField.setText(bustField.getText().toString().equals("") ? "" : convertCmToInches(bustField.getText().toString()));
        chestField.setText(chestField.getText().toString().equals("") ? "" : convertCmToInches(chestField.getText().toString()));
        waistField.setText(waistField.getText().toString().equals("") ? "" : convertCmToInches(waistField.getText().toString()));
        hipsField.setText(hipsField.getText().toString().equals("") ? "" : convertCmToInches(hipsField.getText().toString()));
        midwayField.setText(midwayField.getText().toString().equals("") ? "" : convertCmToInches(midwayField.getText().toString()));
        thighsField.setText(thighsField.getText().toString().equals("") ? "" : convertCmToInches(thighsField.getText().toString()));
        kneesField.setText(kneesField.getText().toString().equals("") ? "" : convertCmToInches(kneesField.getText().toString()));
        calvesField.setText(calvesField.getText().toString().equals("") ? "" : convertCmToInches(calvesField.getText().toString()));
        upperArmsField.setText(upperArmsField.getText().toString().equals("") ? "" : convertCmToInches(upperArmsField.getText().toString()));
        foreArmField.setText(foreArmField.getText().toString().equals("") ? "" : convertCmToInches(foreArmField.getText().toString()));
        neckField.setText(neckField.getText().toString().equals("") ? "" : convertCmToInches(neckField.getText().toString()));
        shoulderField.setText(shoulderField.getText().toString().equals("") ? "" : convertCmToInches(shoulderField.getText().toString()));
        wristField.setText(wristField.getText().toString().equals("") ? "" : convertCmToInches(wristField.getText().toString()));
        upperAbdomenField.setText(upperAbdomenField.getText().toString().equals("") ? "" : convertCmToInches(upperAbdomenField.getText().toString()));
        lowerAbdomenField.setText(lowerAbdomenField.getText().toString().equals("") ? "" : convertCmToInches(lowerAbdomenField.getText().toString()));
    }

    /**
     * The arguments are passed through in this exact order to addClientMeasurement. The result comes
     * back as a ClientAddMeasurementDO or ErrorResponse event, not as a return value.
     */
    public final void saveMeasurement(String userId, String deviationText,
                                String measurementId, String heightFeet,
                                String heightInches, String weight, String heartRate, String bodyFat,
                                String bloodPressure, String bust, String chest,
                                String waist, String hips, String midway, String thigh,
                                String knees, String calf, String upperArm, String foreArm,
                                String measureDate, String neckText, String shoulderText,
                                String wristText, String upperAbdomenText, String lowerAbdomenText,
                                String bmi, String bmr, String visceral, String subCutaneous,
                                String bodyMetabolic, String muscleMass, String measureUnit, String weeklyImage, String weeklyImageFormat, String deviationNote)
    {
        try
        {
            // The progress dialog opens before the request. onSuccessEvent, onErrorEvent for this
            // class, or onDestroy closes it.
            UiHelper.showProgress(AddMeasurementActivity.this, "Please wait...", true);
            // A new repository is created on every call, including retries.
            new ProfileRepository(this).
                    addClientMeasurement(userId, deviationText, measurementId, heightFeet, heightInches,
                            weight, heartRate, bodyFat, bloodPressure, bust, chest, waist, hips,
                            midway, thigh, knees, calf, upperArm, foreArm, measureDate, neckText,
                            shoulderText, wristText, upperAbdomenText, lowerAbdomenText, bmi, bmr,
                            visceral, subCutaneous, bodyMetabolic, muscleMass, measureUnit, weeklyImage, weeklyImageFormat, deviationNote);
        } catch (Exception e)
        {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * This returns up to two decimals, or "" when cmText is not a number. Example: 25 × 0.393701 =
     * 9.8425, which is shown as "9.84". The decimal separator is always a dot, so
     * convertInchesToCm reads the value back.
     */
    public String convertCmToInches(String cmText)
    {
        String inches = "";
        try
        {
            double cmValue = (Double.parseDouble(cmText)) * 0.393701;
            // The symbols are fixed to English, so the separator stays a dot in every locale. The
            // pattern prints at most two decimals and drops trailing zeros: 254 cm gives
            // 100.00014, which is shown as "100".
            DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            inches = String.valueOf(df.format(cmValue));
        } catch (Exception e)
        {

        }
        // Any parse failure, including empty input, leaves inches as "".
        return inches;
    }

    // Returns the input unchanged when it cannot be parsed
    public String convertInchesToCm(String inches)
    {
        try
        {
            Double inchesValue = Double.parseDouble(inches);
            // Dividing by 0.3937 gives cm, rounded to whole cm. Example: 10 / 0.3937 = 25.4,
            // which gives "25", and 11.81 in (shown for 30 cm) gives 30 again.
            double cmValue = inchesValue / 0.3937;
            // Math.round returns a long, so the text never has a decimal point. For example, 0.2
            // in gives 0.508, which becomes "1", and 0.1 in gives 0.254, which becomes "0".
            inches = String.valueOf(Math.round(cmValue));
        } catch (Exception e)
        {

        }
        return inches;
    }

    /**
     * Only the hint labels change. The callers convert the field values separately when needed.
     */
    public void setCentimetreHints()
    {
        bustInputLayout.setHint("Bust in cm");
        chestInputLayout.setHint("Chest in cm");
        waistInputLayout.setHint("Waist in cm");
        hipsInputLayout.setHint("Hips in cm");
        midwayInputLayout.setHint("Midway in cm");
        thighsInputLayout.setHint("Thighs in cm");
        kneesInputLayout.setHint("Knees in cm");
        calvesInputLayout.setHint("Calves in cm");
        upperArmsInputLayout.setHint("Upper Arms in cm");
        foreArmsInputLayout.setHint("Fore Arms in cm");
        neckInputLayout.setHint("Neck in cm");
        shoulderInputLayout.setHint("Shoulder in cm");
        wristInputLayout.setHint("Wrist in cm");
        upperAbdomenInputLayout.setHint("Upper Abdomen in cm");
        lowerAbdomenInputLayout.setHint("Lower Abdomen in cm");
    }

    /**
     * Mirrors setCentimetreHints for the inch unit, and the same callers convert the values.
     */
    public void setInchHints()
    {
        bustInputLayout.setHint("Bust in inches");
        chestInputLayout.setHint("Chest in inches");
        waistInputLayout.setHint("Waist in inches");
        hipsInputLayout.setHint("Hips in inches");
        midwayInputLayout.setHint("Midway in inches");
        thighsInputLayout.setHint("Thighs in inches");
        kneesInputLayout.setHint("Knees in inches");
        calvesInputLayout.setHint("Calves in inches");
        upperArmsInputLayout.setHint("Upper Arms in inches");
        foreArmsInputLayout.setHint("Fore Arms in inches");
        neckInputLayout.setHint("Neck in inches");
        shoulderInputLayout.setHint("Shoulder in inches");
        wristInputLayout.setHint("Wrist in inches");
        upperAbdomenInputLayout.setHint("Upper Abdomen in inches");
        lowerAbdomenInputLayout.setHint("Lower Abdomen in inches");
    }

    /**
     * Bold goes on the heading, date, change link, section label and button. Regular goes on the
     * date label, and semi-bold on the two calculator links and the unit label.
     */
    public final void applyViewStyles()
    {
        UiHelper.applyBoldFont(this, headingText, measureDateText, changeDateText, additionalLabel, submitButton);
        UiHelper.applyRegularFont(this, dateLabel);
        UiHelper.applySemiBoldFont(this, calculateBmiText, calculateBmrText, unitSelectLabel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only grantResults[0] is read, which matches the single READ_EXTERNAL_STORAGE request
        // made in onActivityResult. requestCode is not checked.
        if (pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            // required permissions granted, start crop image activity
            startImageCrop(pendingImageUri);
        } else
        {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the cropper with a fixed 4:3 frame, single-touch, and no guidelines or auto-zoom. Its
     * result returns to onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startImageCrop(Uri imageUri)
    {
        CropImage.ActivityBuilder cropImageActivityBuilder = CropImage.activity(imageUri);
        cropImageActivityBuilder.setCropMenuCropButtonTitle("Next");
        cropImageActivityBuilder.setActivityTitle("Crop Image");
        cropImageActivityBuilder.setGuidelines(CropImageView.Guidelines.OFF);
        cropImageActivityBuilder.setMultiTouchEnabled(false);
        cropImageActivityBuilder.setFixAspectRatio(true);
        cropImageActivityBuilder.setAutoZoomEnabled(false);
        cropImageActivityBuilder.setAspectRatio(4, 3);
        cropImageActivityBuilder.start(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // handle result of pick image chooser
        try
        {
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK)
            {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                // For API >= 23 we need to check specifically that we have permissions to read external storage.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri))
                {
                    // request permissions and handle the result in onRequestPermissionsResult()
                    pendingImageUri = imageUri;
                    requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 0);
                } else
                {
                    // no permissions required or already granted, can start crop image activity
                    startImageCrop(imageUri);
                }
            }

            // The two request codes are handled by separate if blocks rather than else-if, and
            // only the one matching the returned code runs. A cancelled crop matches neither
            // result branch below and leaves the current image state unchanged.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            {
                CropImageView.CropResult result = CropImage.getActivityResult(data);

                if (resultCode == Activity.RESULT_OK)
                {
                    // The cropper's output URI, read back as a bitmap in the next step.
                    Uri resultUri = result.getUri();
                    Uri finalResultUri;
                    File finalFile;
                    try
                    {

                        // The cropped bitmap is copied into MediaStore only to get a file path for
                        // imagePath. That entry and its file are then deleted below, and the JPEG
                        // bytes at quality 100 become base64Image.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        finalResultUri = bitmapToUri(this, bitmap);
                        finalFile = new File(getRealPathFromUri(finalResultUri));
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        imagePath = finalFile.toString();
                        // The extension is fixed because the bytes above were always
                        // JPEG-compressed here.
                        imageExtension = ".jpg";
                        encodedImageUrl = URLEncoder.encode(base64Image, "UTF-8");
                        measurementImage.setImageBitmap(bitmap);

                        try
                        {
                            getContentResolver().delete(finalResultUri, null, null);
                            finalFile.delete();
                            if (finalFile.exists())
                            {
                                finalFile.getCanonicalFile().delete();
                                if (finalFile.exists())
                                {
                                    getApplicationContext().deleteFile(finalFile.getName());
                                }
                            }

                        } catch (Exception e)
                        {
                            Logger.logError(e.getLocalizedMessage());
                        }
                        // Logs the path, the URL-encoded and plain base64 text, and the extension
                        // after the temporary copy has been removed.
                        Logger.logError("Encode Image " + imagePath + " " + encodedImageUrl + " " + imageExtension + " " + base64Image + " ");

                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
                {
                    // Shown when the cropper reports an error result.
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e)
        {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Inserts the bitmap into MediaStore with the title "Title" and returns the new entry's
     * content URI. insertImage returns null when the insert fails, and Uri.parse then throws. Each
     * caller has a catch that reaches it. The JPEG bytes compressed here are not passed on.
     */
    public final Uri bitmapToUri(Context inContext, Bitmap inImage)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Resolves a MediaStore content URI to its file path through the DATA column. managedQuery
     * ties the cursor to this activity's lifecycle, so it is not closed here. The query must
     * return at least one row, or getString throws.
     */
    public String getRealPathFromUri(Uri uri)
    {
        Cursor cursor = managedQuery(uri, new String[]{
                MediaStore.Images.Media.DATA
        }, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Any ClientAddMeasurementDO posted while the activity is registered lands here, since unlike
     * errors, successes are not filtered by class name. Confirming the dialog finishes the
     * activity.
     */
    @Subscribe
    public void onSuccessEvent(ClientAddMeasurementDO clientAddMeasurementDO)
    {
        UiHelper.dismissProgress(AddMeasurementActivity.this);
        try
        {
            String message = "";
            // Any mode other than add gets the update message.
            if (mode.equalsIgnoreCase("addMeasurement"))
            {
                message = "Record added successfully";
            } else
            {
                message = "Record updated successfully";
            }
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    finish();
                }
            };
            // The negative button text is empty, so "Ok" is the labelled action that closes the
            // screen.
            UiHelper.showConfirmDialog(this, message, "Success", "Ok", "", positiveListener);
        } catch (Exception e)
        {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(final ErrorResponse error)
    {
        // Only errors tagged with this class's name are handled. Others are ignored and leave any
        // progress dialog open.
        if (error.getClassName().equals(AddMeasurementActivity.class.getName()))
        {
            UiHelper.dismissProgress(AddMeasurementActivity.this);
            View.OnClickListener clickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Retry resends the field text as shown, without trimming the first fields.
                    // The circumference values are the cm values of the last submit, converted
                    // there from inches when needed, and measureUnit is the value from that
                    // submit.
                    saveMeasurement(AppPreferences.getInstance().getString("USER_ID", ""), "",
                            measurementIdText.getText().toString() /*measurementId*/,
                            heightFeetField.getText().toString() /*heightFeet*/,
                            heightInchesField.getText().toString() /*heightInches*/,
                            weightField.getText().toString() /*weight*/, heartRateField.getText().toString() /*heartRate*/, bodyFatField.getText().toString() /*bodyFat*/,
                            bloodPressureField.getText().toString() /*bloodPressure*/, bustValue /*bust*/, chestValue /*chest*/,
                            waistValue /*waist*/, hipsValue /*hips*/,
                            midwayValue /*midway*/, thighsValue /*thigh*/, kneesValue /*knees*/,
                            calvesValue /*calf*/, upperArmsValue /*upperArm*/,
                            foreArmValue /*foreArm*/, measureDateText.getText().toString() /*measureDate*/,
                            neckValue /*neck Text*/, shoulderValue /*shoulder*/,
                            wristValue /*wrist Text*/, upperAbdomenValue /*upperAbdomen*/,
                            lowerAbdomenValue /*lowerAbdomen*/, bmiField.getText().toString().trim(), bmrField.getText().toString().trim(),
                            visceralFatField.getText().toString().trim(), subCutaneousFatField.getText().toString().trim(), bodyMetabolicAgeField.getText().toString().trim(),
                            muscleMassField.getText().toString().trim(), measureUnit, base64Image, imageExtension, addNoteField.getText().toString().trim());

                }
            };
            // RETRY reruns the same request from the current fields and saved values. The snackbar
            // is attached to the root container.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", BaseTransientBottomBar.LENGTH_LONG, "RETRY", clickListener);
        }
    }
}
