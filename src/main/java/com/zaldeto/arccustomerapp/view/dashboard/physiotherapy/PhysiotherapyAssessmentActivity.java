/*
 * Runs a physiotherapy assessment screen: a complaint, how long and how the problem started, a
 * pain grade from 0 to 10, four photos and a note, sent to the profile API. onCreate binds the
 * views and listeners, then loadPhysioForm fetches the saved form, and showPhysiotherapyForm
 * writes it back into the fields and photo slots. Tapping a photo records its slot in
 * selectedPhotoIndex, opens a picker and then a square cropper, and onActivityResult stores the
 * crop as Base64 in that slot's field. Submit checks every field and all four images before
 * sending; showResponse then confirms and closes the screen.
 */
package com.zaldeto.arccustomerapp.view.dashboard.physiotherapy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.nutrivibes.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.common.StringBuilderUtil;
import app.network.callback.AddPhysioFormCallback;
import app.network.callback.PhysioFormInfoCallback;
import app.network.callback.ProfileRepository;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

/**
 * Acts as the click handler for the back button, submit and the four photo views, and as the
 * ProfileFormListener set on each repository it creates. All form state lives in the public fields
 * below, which the callbacks and onClick share.
 */
public class PhysiotherapyAssessmentActivity extends AppCompatActivity implements View.OnClickListener,
        ProfileRepository.ProfileFormListener {
    @Override
    public void showResponse(final BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showConfirmDialog(this, "Form updated successfully", "Success",
                    "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PhysiotherapyAssessmentActivity.this.finish();
                            dialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void showPhysiotherapyForm(PhysiotheraphyFormDetailsDO formDetails) {
        try {
            // The details are stored for submit, which reads getPhysioId from them when a form
            // was loaded.
            this.formDetails = formDetails;
            if (formDetails.getCheifComplain() != null && !formDetails.getCheifComplain().equalsIgnoreCase("")) {
                complainInput.setText(this.formDetails.getCheifComplain());
            }
            if (formDetails.getProblemDurationValue() != null && !formDetails.getProblemDurationValue().equalsIgnoreCase("")) {
                // Because of equalsIgnoreCase, a stored value such as "one_month" still checks
                // oneMonthRadio.
                if (formDetails.getProblemDurationValue().equalsIgnoreCase("FEW_DAYS")) {
                    fewDaysRadio.setChecked(true);
                } else if (formDetails.getProblemDurationValue().equalsIgnoreCase("ONE_MONTH")) {
                    oneMonthRadio.setChecked(true);
                } else if (formDetails.getProblemDurationValue().equalsIgnoreCase("MORE_THEN_MONTH")) {
                    moreThanMonthRadio.setChecked(true);
                }
            }
            if (formDetails.getHowStartValue() != null && !formDetails.getHowStartValue().equalsIgnoreCase("")) {
                // Calling setChecked here also fires the startGroup listener from onCreate. For
                // the three known causes that listener hides and empties the reason field, and for
                // the unknown cause it shows the field, as the explicit showViews call does.
                if (formDetails.getHowStartValue().equalsIgnoreCase("D_T")) {
                    directTraumaRadio.setChecked(true);
                } else if (formDetails.getHowStartValue().equalsIgnoreCase("O_A")) {
                    overActivityRadio.setChecked(true);
                } else if (formDetails.getHowStartValue().equalsIgnoreCase("SDN")) {
                    suddenlyRadio.setChecked(true);
                } else if (formDetails.getHowStartValue().equalsIgnoreCase("UK")) {
                    unknownRadio.setChecked(true);
                    UiHelper.showViews(startInputLayout);
                }
            }

            // The reason is written only after the radio button is set. If it were written first,
            // checking one of the three known causes would run the startGroup listener, which
            // would wipe it again.
            if (formDetails.getUnknownReason() != null && !formDetails.getUnknownReason().equalsIgnoreCase("")) {
                startReasonInput.setText(this.formDetails.getUnknownReason());
            }
            if (formDetails.getPainGrade() != null && !formDetails.getPainGrade().equalsIgnoreCase("")) {
                painGradeInput.setText(this.formDetails.getPainGrade());
            }

            // The four photo slots are filled the same way. A value that is empty or equal to the
            // fixed static URL string is skipped. Any other URL is shown through
            // UiHelper.loadImage and also downloaded by loadImageFromUrl, which stores the Base64
            // copy so that submit's image checks pass without picking the photo again.
            if (formDetails.getImageOne() != null && !formDetails.getImageOne().equalsIgnoreCase("")
                    && !formDetails.getImageOne().equalsIgnoreCase("https://www.dev.sample-host.example/static/")) {
                UiHelper.loadImage(this, photoOneImage, formDetails.getImageOne());
                loadImageFromUrl(formDetails.getImageOne(), "1");
            }
            if (formDetails.getImageTwo() != null && !formDetails.getImageTwo().equalsIgnoreCase("")
                    && !formDetails.getImageTwo().equalsIgnoreCase("https://www.dev.sample-host.example/static/")) {
                UiHelper.loadImage(this, photoTwoImage, formDetails.getImageTwo());
                loadImageFromUrl(formDetails.getImageTwo(), "2");
            }

            if (formDetails.getImageThree() != null && !formDetails.getImageThree().equalsIgnoreCase("")
                    && !formDetails.getImageThree().equalsIgnoreCase("https://www.dev.sample-host.example/static/")) {
                UiHelper.loadImage(this, photoThreeImage, formDetails.getImageThree());
                loadImageFromUrl(formDetails.getImageThree(), "3");
            }

            if (formDetails.getImageFour() != null && !formDetails.getImageFour().equalsIgnoreCase("")
                    && !formDetails.getImageFour().equalsIgnoreCase("https://www.dev.sample-host.example/static/")) {
                UiHelper.loadImage(this, photoFourImage, formDetails.getImageFour());
                loadImageFromUrl(formDetails.getImageFour(), "4");
            }

            if (formDetails.getNote() != null && !formDetails.getNote().equalsIgnoreCase("")) {
                additionalNoteInput.setText(formDetails.getNote());
            }
            // This closes the wait dialog that loadPhysioForm opened.
            UiHelper.dismissProgress(PhysiotherapyAssessmentActivity.this);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * This and the callbacks below have empty bodies. On this screen, only showResponse and
     * showPhysiotherapyForm act on results.
     */
    @Override
    public void showUpdateResult(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void navigateTo(String action) {

    }

    @Override
    public void showChildForm(ChildFormDO addChildFormDO) {

    }

    @Override
    public void showAddChildForm(AddChildFormDO addChildFormDO) {

    }

    @Override
    public void showCustomerFormDetails(CustomerFormDetailsDO customerFormDetails) {

    }

    @Override
    public void showWorkoutVolumeGraph(WorkoutVolumeGraphDO workoutVolumeGraphDO) {

    }

    /**
     * View references start as null and are set by findViewById in onCreate, so nothing may use
     * them before setContentView has run.
     */
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView screenHeading;
    public EditText complainInput;
    public TextView problemLabel;
    public RadioGroup problemGroup;
    public RadioButton fewDaysRadio;
    public RadioButton oneMonthRadio;
    public RadioButton moreThanMonthRadio;
    public TextView startLabel;
    public RadioGroup startGroup;
    public RadioButton directTraumaRadio;
    public RadioButton overActivityRadio;
    public RadioButton suddenlyRadio;
    public RadioButton unknownRadio;
    public TextInputLayout startInputLayout;
    public EditText startReasonInput;
    public TextView painFormLabel;
    public EditText painGradeInput;
    public LinearLayout uploadPhotoLayout;
    public TextView uploadPhotoLabel;
    public ImageView photoOneImage;
    public ImageView photoTwoImage;
    public ImageView photoThreeImage;
    public ImageView photoFourImage;
    public EditText additionalNoteInput;
    public Button submitButton;
    /**
     * Holds the picked image while the read storage request made in onActivityResult is pending;
     * onRequestPermissionsResult crops it if the request is granted.
     */
    public Uri imageUri;
    /**
     * Set only by the TedPermission grant callback. Once it is true, photo taps open the picker
     * directly. It is not saved, so a new instance of the activity goes through
     * requestStoragePermissions again.
     */
    public boolean permissionGranted = false;
    /**
     * The slot "1" to "4" of the photo last tapped. onClick sets it before the picker opens, and
     * onActivityResult reads it to choose which view and which Base64 field get the crop. With any
     * other value, including the initial empty string, the crop is not stored.
     */
    public String selectedPhotoIndex = "";
    /**
     * Becomes ".jpg" as soon as any slot is encoded. Submit treats an empty value as a missing
     * image and sends this one value as the extension for all four images.
     */
    public String imageExtension = "";
    public String child_id = "";
    public String parent_id = "";
    /**
     * Base64 JPEG data for each slot, filled from a crop or from a download of the saved image. An
     * empty string means the slot has no image, and submit then refuses to send.
     */
    public String encodedImageOne = "";
    public String encodedImageTwo = "";
    public String encodedImageThree = "";
    public String encodedImageFour = "";
    public String encodedImage;
    /**
     * Codes such as FEW_DAYS or D_T, worked out by submit from the checked radio buttons. They
     * keep their last value between submit attempts.
     */
    public String problemDurationValue = "";
    public String howStartValue = "";
    /**
     * The last details the server returned, or null until they arrive. Submit takes the physio id
     * from it.
     */
    public PhysiotheraphyFormDetailsDO formDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this form, but only once
        // AppApplication.isScreenshotRestricted is true.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The layout must be set before findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_physiotherapy__assessment);

        // permitAll removes the thread checks from StrictMode. When that thread is the main
        // thread, this keeps StrictMode from rejecting blocking network reads such as the one in
        // loadImageFromUrl.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(R.id.scrollView);
            screenHeading = findViewById(R.id.txtScreenHeading);
            complainInput = findViewById(R.id.etComplain);
            problemLabel = findViewById(R.id.lblProblem);
            problemGroup = findViewById(R.id.rgProblem);
            fewDaysRadio = findViewById(R.id.rbFewDays);
            oneMonthRadio = findViewById(R.id.rbOneMonth);
            moreThanMonthRadio = findViewById(R.id.rbMoreOneMonth);
            startLabel = findViewById(R.id.lblStart);
            startGroup = findViewById(R.id.rgStart);
            directTraumaRadio = findViewById(R.id.rbDirectTrauma);
            overActivityRadio = findViewById(R.id.rbOverActivity);
            suddenlyRadio = findViewById(R.id.rbSuddenly);
            unknownRadio = findViewById(R.id.rbUnknown);
            startInputLayout = findViewById(R.id.inputLayoutStart);
            startReasonInput = findViewById(R.id.etStart);
            painFormLabel = findViewById(R.id.lblPainForm);
            painGradeInput = findViewById(R.id.etPainForm);
            uploadPhotoLayout = findViewById(R.id.uploadPhotoLayout);
            uploadPhotoLabel = findViewById(R.id.lblUploadPhoto);
            photoOneImage = findViewById(R.id.photo1Img);
            photoTwoImage = findViewById(R.id.photo2Img);
            photoThreeImage = findViewById(R.id.photo3Img);
            photoFourImage = findViewById(R.id.photo4Img);
            additionalNoteInput = findViewById(R.id.etAdditionalNote);
            submitButton = findViewById(R.id.btnSubmit);

            // The four photo views share one handler, and onClick tells them apart by view id.
            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            photoOneImage.setOnClickListener(this);
            photoTwoImage.setOnClickListener(this);
            photoThreeImage.setOnClickListener(this);
            photoFourImage.setOnClickListener(this);

            // The reason field starts hidden and appears only when the unknown cause is checked,
            // either by the user or by showPhysiotherapyForm.
            UiHelper.hideViews(startInputLayout);
            setupTextViews();

            // Any change of duration clears the error that submit's checks placed on a duration
            // radio button.
            problemGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    fewDaysRadio.setError(null);
                    oneMonthRadio.setError(null);
                    moreThanMonthRadio.setError(null);
                }
            });

            // Choosing a known cause hides and empties the reason field, so text typed for the
            // unknown cause is not sent with another cause. Choosing unknown shows the field
            // again.
            startGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    directTraumaRadio.setError(null);
                    overActivityRadio.setError(null);
                    suddenlyRadio.setError(null);
                    unknownRadio.setError(null);

                    switch (checkedId) {
                        case R.id.rbDirectTrauma:
                        case R.id.rbOverActivity:
                        case R.id.rbSuddenly:
                            UiHelper.hideViews(startInputLayout);
                            startReasonInput.setText("");
                            break;
                        case R.id.rbUnknown:
                            UiHelper.showViews(startInputLayout);
                            break;
                    }
                }
            });

            // The fetch is started last, after every view and listener exists, because
            // showPhysiotherapyForm writes into these views and depends on the startGroup
            // listener.
            loadPhysioForm();

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Creates a repository with this activity as its listener so the physio form callback can
     * report back. It then queues an asynchronous request for the saved user id, using "0" when
     * none is stored. The wait dialog it shows is closed in showPhysiotherapyForm.
     */
    public final void loadPhysioForm() {
        // Load physiotherapy form from api.
        ProfileRepository repo = new ProfileRepository(this);
        repo.listener = this;

        String userId = AppPreferences.getInstance().getString(
                AppPreferences.userId, "0");

        ProfileRepository.profileApi.getPhysioFormInfo(
                AppConstants.currentUrl,
                "application/x-www-form-urlencoded",
                userId
        ).enqueue(new PhysioFormInfoCallback(repo));
        UiHelper.showWaitProgress(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 200) {
                if (resultCode == RESULT_OK) {
                    // This local imageUri hides the field of the same name. It is copied into the
                    // field only when permission has to be requested first, so
                    // onRequestPermissionsResult can find it.
                    Uri imageUri = CropImage.getPickImageResultUri(PhysiotherapyAssessmentActivity.this, data);

                    if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                        this.imageUri = imageUri;
                        // Request code 0 is never checked later. onRequestPermissionsResult acts
                        // on any permission result while a stored imageUri exists.
                        requestPermissions(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                0);
                    } else {
                        startCrop(imageUri);
                    }
                }
            }
            if (requestCode == 203) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        // The cropper is fixed to a 1:1 aspect ratio, so the bitmap is scaled to
                        // 500 by 500, for example a 1000 by 1000 crop becomes 500 by 500.
                        final Bitmap resized = Bitmap.createScaledBitmap(bitmap, 500, 500, true);

                        // Glide loads the cropped URI into the slot's view. When it is ready, the
                        // 500 by 500 copy is compressed to JPEG at quality 100, encoded to Base64
                        // into encodedImageOne, and shown instead of Glide's bitmap. The other
                        // three branches do the same for their own slots. Because encoding waits
                        // for Glide's callback, submit sees the slot as empty until the image has
                        // loaded.
                        if (selectedPhotoIndex.equalsIgnoreCase("1")) {
                            Glide.with(this)
                                    .asBitmap()
                                    .load(resultUri)
                                    .into(new BitmapImageViewTarget(photoOneImage) {
                                        @Override
                                        public void onResourceReady(Bitmap loaded, Transition<? super Bitmap> transition) {
                                            super.onResourceReady(loaded, transition);
                                            try {
                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                resized.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                byte[] byte_arr = stream.toByteArray();
                                                encodedImageOne = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                                                imageExtension = ".jpg";
                                                encodedImage = URLEncoder.encode(encodedImageOne, "UTF-8");

                                                photoOneImage.setImageBitmap(resized);
                                            } catch (Exception ex) {
                                                AppLog.logError(ex.getLocalizedMessage());
                                            }
                                        }
                                    });
                        } else if (selectedPhotoIndex.equalsIgnoreCase("2")) {
                            Glide.with(this)
                                    .asBitmap()
                                    .load(resultUri)
                                    .into(new BitmapImageViewTarget(photoTwoImage) {
                                        @Override
                                        public void onResourceReady(Bitmap loaded, Transition<? super Bitmap> transition) {
                                            super.onResourceReady(loaded, transition);
                                            try {
                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                resized.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                byte[] byte_arr = stream.toByteArray();
                                                encodedImageTwo = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                                                imageExtension = ".jpg";
                                                encodedImage = URLEncoder.encode(encodedImageTwo, "UTF-8");

                                                photoTwoImage.setImageBitmap(resized);
                                            } catch (Exception ex) {
                                                AppLog.logError(ex.getLocalizedMessage());
                                            }
                                        }
                                    });
                        } else if (selectedPhotoIndex.equalsIgnoreCase("3")) {
                            Glide.with(this)
                                    .asBitmap()
                                    .load(resultUri)
                                    .into(new BitmapImageViewTarget(photoThreeImage) {
                                        @Override
                                        public void onResourceReady(Bitmap loaded, Transition<? super Bitmap> transition) {
                                            super.onResourceReady(loaded, transition);
                                            try {
                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                resized.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                byte[] byte_arr = stream.toByteArray();
                                                encodedImageThree = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                                                imageExtension = ".jpg";
                                                encodedImage = URLEncoder.encode(encodedImageThree, "UTF-8");

                                                photoThreeImage.setImageBitmap(resized);
                                            } catch (Exception ex) {
                                                AppLog.logError(ex.getLocalizedMessage());
                                            }
                                        }
                                    });
                        } else if (selectedPhotoIndex.equalsIgnoreCase("4")) {
                            Glide.with(this)
                                    .asBitmap()
                                    .load(resultUri)
                                    .into(new BitmapImageViewTarget(photoFourImage) {
                                        @Override
                                        public void onResourceReady(Bitmap loaded, Transition<? super Bitmap> transition) {
                                            super.onResourceReady(loaded, transition);
                                            try {
                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                resized.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                byte[] byte_arr = stream.toByteArray();
                                                encodedImageFour = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                                                imageExtension = ".jpg";
                                                encodedImage = URLEncoder.encode(encodedImageFour, "UTF-8");

                                                photoFourImage.setImageBitmap(resized);
                                            } catch (Exception ex) {
                                                AppLog.logError(ex.getLocalizedMessage());
                                            }
                                        }
                                    });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == 204) {
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Opens the cropper on the given image, locked to a square: fixed 1:1 aspect ratio, no
     * guidelines, no multi-touch and no auto zoom, with "Next" as the crop button title. The
     * result comes back to onActivityResult, where scaling the square to 500 by 500 does not
     * distort it.
     */
    public final void startCrop(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setCropMenuCropButtonTitle("Next");
        builder.setActivityTitle("Crop Image");
        builder.setGuidelines(CropImageView.Guidelines.OFF);
        builder.setMultiTouchEnabled(false);
        builder.setFixAspectRatio(true);
        builder.setAutoZoomEnabled(false);
        builder.setAspectRatio(1, 1);
        builder.start(PhysiotherapyAssessmentActivity.this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.photo1Img:
            case R.id.photo2Img:
            case R.id.photo3Img:
            case R.id.photo4Img:
                // The tapped slot is recorded first, so the crop result can be routed back to it.
                // Without permission, requestStoragePermissions asks for it and opens the picker
                // itself once it is granted.
                if (view.getId() == R.id.photo1Img) {
                    selectedPhotoIndex = "1";
                } else if (view.getId() == R.id.photo2Img) {
                    selectedPhotoIndex = "2";
                } else if (view.getId() == R.id.photo3Img) {
                    selectedPhotoIndex = "3";
                } else if (view.getId() == R.id.photo4Img) {
                    selectedPhotoIndex = "4";
                }
                if (permissionGranted) {
                    CropImage.startPickImageActivity(PhysiotherapyAssessmentActivity.this);
                } else {
                    requestStoragePermissions();
                }
                break;
            case R.id.btnSubmit:
                // Every check runs before the result is examined, so all errors appear together
                // instead of one per attempt.
                boolean validationSucceed = true;
                if (StringBuilderUtil.isEmpty(complainInput)) {
                    complainInput.setError("Enter your complain");
                    validationSucceed = false;
                } else {
                    complainInput.setError(null);
                }

                // getCheckedRadioButtonId returns -1 when nothing is checked. The error is set on
                // one button because RadioGroup has no setError of its own.
                if (problemGroup.getCheckedRadioButtonId() < 0) {
                    moreThanMonthRadio.setError("Please select valid problem");
                    validationSucceed = false;
                } else {
                    fewDaysRadio.setError(null);
                    moreThanMonthRadio.setError(null);
                    moreThanMonthRadio.setError(null);
                    // These ids map to the same codes that showPhysiotherapyForm reads back; for
                    // example, rbOneMonth is sent as ONE_MONTH.
                    if (problemGroup.getCheckedRadioButtonId() == R.id.rbFewDays) {
                        problemDurationValue = "FEW_DAYS";
                    } else if (problemGroup.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                        problemDurationValue = "ONE_MONTH";
                    } else if (problemGroup.getCheckedRadioButtonId() == R.id.rbMoreOneMonth) {
                        problemDurationValue = "MORE_THEN_MONTH";
                    }
                }

                if (startGroup.getCheckedRadioButtonId() < 0) {
                    unknownRadio.setError("Please select start");
                    validationSucceed = false;
                } else {
                    directTraumaRadio.setError(null);
                    overActivityRadio.setError(null);
                    suddenlyRadio.setError(null);
                    unknownRadio.setError(null);
                    if (startGroup.getCheckedRadioButtonId() == R.id.rbDirectTrauma) {
                        howStartValue = "D_T";
                    } else if (startGroup.getCheckedRadioButtonId() == R.id.rbOverActivity) {
                        howStartValue = "O_A";
                    } else if (startGroup.getCheckedRadioButtonId() == R.id.rbSuddenly) {
                        howStartValue = "SDN";
                    } else if (startGroup.getCheckedRadioButtonId() == R.id.rbUnknown) {
                        howStartValue = "UK";
                    }
                }

                // A reason is required only for the unknown cause. For the other causes, the
                // startGroup listener has hidden and emptied the field, so an empty string is
                // sent.
                if (howStartValue.equalsIgnoreCase("UK")) {
                    if (StringBuilderUtil.isEmpty(startReasonInput)) {
                        startReasonInput.setError("Enter a valid reason");
                        validationSucceed = false;
                    } else {
                        startReasonInput.setError(null);
                    }
                }

                // The grade must be a whole number from 0 to 10, inclusive. For example, 7 passes,
                // while 11 gets the range error.
                if (StringBuilderUtil.isEmpty(painGradeInput)) {
                    painGradeInput.setError("Enter a valid grade");
                    validationSucceed = false;
                } else {
                    int grade = Integer.parseInt(painGradeInput.getText().toString());
                    if (grade < 0 || grade > 10) {
                        painGradeInput.setError("Enter grade from 0 to 10");
                        validationSucceed = false;
                    } else {
                        painGradeInput.setError(null);
                    }
                }

                // Each of the four slots must hold an image, either picked now or downloaded from
                // the saved form. Each missing slot shows its own toast.
                if (encodedImageOne.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {
                    UiHelper.showToast(this, "Please select first Image", 0, getResources().getColor(R.color.closeColor));
                    validationSucceed = false;
                }
                if (encodedImageTwo.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {
                    UiHelper.showToast(this, "Please select second image", 0, getResources().getColor(R.color.closeColor));
                    validationSucceed = false;
                }
                if (encodedImageThree.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {
                    UiHelper.showToast(this, "Please select third image", 0, getResources().getColor(R.color.closeColor));
                    validationSucceed = false;
                }
                if (encodedImageFour.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {
                    UiHelper.showToast(this, "Please select fourth image", 0, getResources().getColor(R.color.closeColor));
                    validationSucceed = false;
                }

                // Nothing is sent unless every check above has passed.
                if (validationSucceed == false) {
                    return;
                }

                // A new repository with this activity as its listener lets the submit result reach
                // this activity's listener methods.
                ProfileRepository repo = new ProfileRepository(this);
                repo.listener = this;

                String physioId = "";
                // An empty physioId is sent when no form was loaded or it has none.
                if (formDetails != null && formDetails.getPhysioId() != null) {
                    physioId = formDetails.getPhysioId();
                }
                // Values are copied into locals in the order the API call takes them. The images
                // are sent as the Base64 strings stored for each slot, with the one shared
                // extension.
                String cheifComplain = complainInput.getText().toString();
                String problemDurationValue = this.problemDurationValue;
                String howStartValue = this.howStartValue;
                String unknownReason = startReasonInput.getText().toString();
                String painGrade = painGradeInput.getText().toString();
                String base64ImageOne = encodedImageOne;
                String base64ImageTwo = encodedImageTwo;
                String base64ImageThree = encodedImageThree;
                String base64ImageFour = encodedImageFour;
                String extension = imageExtension;
                String note = additionalNoteInput.getText().toString();

                // As in loadPhysioForm, the user id is "0" when none is saved.
                String userId = AppPreferences.getInstance().getString(
                        AppPreferences.userId, "0");

                ProfileRepository.profileApi.addPhysioFormInfo(
                        AppConstants.currentUrl,
                        "application/x-www-form-urlencoded",
                        userId,
                        physioId,
                        cheifComplain,
                        problemDurationValue,
                        howStartValue,
                        unknownReason,
                        painGrade,
                        base64ImageOne,
                        base64ImageTwo,
                        base64ImageThree,
                        base64ImageFour,
                        extension,
                        note
                ).enqueue(new AddPhysioFormCallback(repo));
                // The wait dialog is closed in showResponse when the result arrives.
                UiHelper.showWaitProgress(this);
                break;
            default:
                break;
        }
    }

    /**
     * Answers the read storage request made in onActivityResult; requestCode is not checked. When
     * the first result is granted and an image is stored, that image goes to the cropper. A
     * denial, an empty result array or a missing stored image shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCrop(imageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for write storage, read storage and camera access through TedPermission, configured
     * with the denied title, message and settings button text. When all are granted, the flag is
     * set and the picker opens right away. If any is denied, a toast is shown and the whole screen
     * closes.
     */
    public final void requestStoragePermissions() {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                permissionGranted = true;
                CropImage.startPickImageActivity(PhysiotherapyAssessmentActivity.this);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(PhysiotherapyAssessmentActivity.this, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
                PhysiotherapyAssessmentActivity.this.finish();
            }
        };
        TedPermission.Builder builder = TedPermission.with(this);
        builder.setPermissionListener(listener);
        builder.setDeniedTitle("Permission denied");
        builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
        builder.setGotoSettingButtonText("Permission");
        builder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA});
        builder.check();
    }

    /**
     * Applies the bold font to the heading and the submit button and the regular font to the
     * section labels. onCreate calls it after the views are bound.
     */
    public final void setupTextViews() {
        UiHelper.applyBoldFont(this,
                screenHeading,
                submitButton
        );
        UiHelper.applyRegularFont(this,
                problemLabel,
                startLabel,
                painFormLabel,
                uploadPhotoLabel
        );
    }

    /**
     * Downloads the image at url, then for slot "1" to "4" compresses it to JPEG at quality 100,
     * stores the Base64 in that slot's field, sets imageExtension and shows the bitmap. Unlike a
     * crop, it is not scaled to 500 by 500. Any other position stores nothing. A failure, such as
     * a malformed URL or a null bitmap from data that will not decode, is caught and printed, and
     * the slot stays empty for submit's check.
     */
    public final void loadImageFromUrl(String url, final String position) {
        URL imageUrl;
        Bitmap bitmap;
        try {
            imageUrl = new URL(url);
            // This read blocks the calling thread until the download is decoded. When that thread
            // is the main thread, onCreate's permitAll policy keeps StrictMode from rejecting it.
            bitmap = BitmapFactory.decodeStream(imageUrl.openConnection().getInputStream());
            if (position.equalsIgnoreCase("1")) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_arr = stream.toByteArray();
                encodedImageOne = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                imageExtension = ".jpg";
                URLEncoder.encode(encodedImageOne, "UTF-8");

                photoOneImage.setImageBitmap(bitmap);
            } else if (position.equalsIgnoreCase("2")) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_arr = stream.toByteArray();
                encodedImageTwo = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                imageExtension = ".jpg";
                URLEncoder.encode(encodedImageTwo, "UTF-8");

                photoTwoImage.setImageBitmap(bitmap);
            } else if (position.equalsIgnoreCase("3")) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_arr = stream.toByteArray();
                encodedImageThree = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                imageExtension = ".jpg";
                URLEncoder.encode(encodedImageThree, "UTF-8");

                photoThreeImage.setImageBitmap(bitmap);
            } else if (position.equalsIgnoreCase("4")) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_arr = stream.toByteArray();
                encodedImageFour = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                imageExtension = ".jpg";
                URLEncoder.encode(encodedImageFour, "UTF-8");

                photoFourImage.setImageBitmap(bitmap);
            }
            AppLog.logError("Encode Image " + parent_id + " " + child_id + " " + imageExtension + " ");
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }
    }
}
