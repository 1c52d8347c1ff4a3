/*
 * Displays the customer's profile and lets them open the goal, weight, statistics and edit
 * screens, or replace their profile picture. onCreate binds the views, wires the clicks and calls
 * loadProfile, which asks ProfileRepository for data and shows a wait dialog. Results come back
 * through EventBus handlers, which are registered only between onStart and onStop.
 * onSuccessEvent(CustomerProfileDO) fills the views and caches the name and picture URL in
 * AppPreferences, and onSuccessEvent(BaseResponseDO) reloads after an update. A picked image is
 * shown as a circle, recompressed, checked by isAllowedImage and uploaded as Base64; if it is
 * rejected or fails, the cached picture URL is shown again.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.network.callback.ProfileRepository;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import app.dashboard.listeners.UserProfileExitListener;
import app.dashboard.listeners.UserProfileImagePermissionCallback;
import app.dashboard.listeners.UserProfileZoomClickListener;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gun0912.tedpermission.TedPermission;

import org.greenrobot.eventbus.Subscribe;

/*
 * UserProfileActivity class will show users profile details
 */

public class UserProfileActivity extends AppCompatActivity {
    // request code for profile edit activity will receive the result if any changes found and will update the same
    public int EDIT_PROFILE_REQUEST = 0x7c;
    /**
     * Every Snackbar on this screen is attached to this container.
     */
    public RelativeLayout mainContainer;
    public ImageView profileImageEdit;
    public TextView editProfilePic;
    /**
     * Null until the first CustomerProfileDO event arrives; once set, the edit-screen clicks
     * serialize it with Gson into the "data" extra.
     */
    public CustomerProfileDO customerProfileDO;
    public TextView txtName;
    public TextView txtGoal;
    public TextView txtGoalValue;
    public TextView txtAboutLabel;
    public LinearLayout levelLayout;
    public View div1;
    public View div2;
    public LinearLayout bodyStatsLayout;
    public TextView txtAgeGender;
    public LinearLayout navBarLayout;
    public ImageButton backBtn;
    public LinearLayout nameImgCard;
    public ImageView userImage;
    /**
     * Trimmed picture URL from the last loaded profile, or the value reread from AppPreferences
     * when a new picture is rejected or fails.
     */
    public String userDpUrl;
    public LinearLayout aboutLayout;

    public TextView txtHeight, txtWeight;
    public TextView txtBodyStatsHeader;

    public LinearLayout goalLayout;
    public LinearLayout levelLayout2;
    public LinearLayout heightLayout;
    public LinearLayout weightLayout;
    public LinearLayout checkInsLayout;
    public TextView levelLabel;
    public TextView levelValue;
    public TextView weightValue;
    public TextView weightLabel;
    public TextView heightLabel;
    public TextView heightValue;
    public TextView checkInsLabel;
    public TextView checkInsValue;
    public TextView txtEmail;
    public TextView emailLabel;
    public TextView txtPhone;
    public TextView phoneLabel;
    public TextView txtLocation;
    public LinearLayout emailLayout;
    public LinearLayout phoneLayout;
    public LinearLayout locationLayout;
    public TextView txtEmailDetail;
    public TextView txtPhoneDetail;
    public TextView txtEmergencyContactDetails;
    public TextView txtEmergencyName;
    public TextView txtEmergencyMobile;
    public TextView txtEmergencyEmail;
    public TextView txtEmergencyRelation;
    public TextView txtAdditionalDetails;
    /**
     * Written by isAllowedImage as the byte count, rounded to two decimals, in the unit held by
     * imageUnit.
     */
    public float imageSize;
    /**
     * imageUnit is set together with imageSize to "kb", "mb" or "gb"; txtOccupation, on the same
     * line, is only bound in onCreate.
     */
    public TextView txtOccupation;    public String imageUnit;
    public LinearLayout dobLay;
    public TextView txtGoalLabel;
    public TextView txtDOB;
    /**
     * Hidden in onCreate and shown only when a usable completeness percent arrives with the
     * profile.
     */
    public LinearLayout meterLayout;

    public ProgressBar profileMeter;
    public TextView profileMeterTitle;
    public TextView profileMeterDescription;
    public TextView txtMemberId;
    public TextView txtMemberIdNoL;

    /**
     * Asks for storage read/write and camera permissions through TedPermission and sends the
     * outcome to a UserProfileImagePermissionCallback built around the given activity. On denial,
     * TedPermission shows the title and message set here, plus a button that leads to Settings.
     * The method is static, so the click listener passes the activity in explicitly.
     */
    public static void onEditProfileClick(UserProfileActivity activity) {
        UserProfileImagePermissionCallback callback = new UserProfileImagePermissionCallback(activity);
        TedPermission.Builder builder = TedPermission.with(activity);
        builder.setPermissionListener(callback);
        builder.setDeniedTitle("Permission denied");
        builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
        builder.setGotoSettingButtonText("Go To Settings");
        builder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        builder.check();
    }

    /*
    onSuccessEvent for receiving data when profile loaded successfully
     */

    @Subscribe
    public void onSuccessEvent(CustomerProfileDO data) {
        // The dialog opened by loadProfile is closed before any field is read, so it closes even
        // if filling the views fails.
        UiHelper.dismissProgress(this);
        customerProfileDO = data;

        // If any getter below returns null or a parse fails, the exception is only logged; views
        // not yet reached keep their previous text, and the preference caches may not be updated.
        try {
            // load user dp
            userDpUrl = data.getCustomerProfilePic().trim();
            // An empty URL, or the fixed URL compared here, counts as having no picture, and the
            // default drawable is shown instead.
            if (!userDpUrl.equals("") && !userDpUrl.equals("https://www.app-host.example/static/")) {
                UiHelper.loadImageWithPlaceholder(this, userImage, userDpUrl);
            } else {
                UiHelper.loadImageResource(this, userImage, R.drawable.ic_user_color);
            }

            txtName.setText(customerProfileDO.getCustomerFirstName().toUpperCase().trim()
                    + " " + customerProfileDO.getCustomerLastName().toUpperCase().trim());

            txtGoal.setText(customerProfileDO.getMotivationStatus().trim());
            // Each text field from here on follows the same rule: show the trimmed value, or "--"
            // when it is blank after trimming.
            if (!customerProfileDO.getCustomerGoal().trim().equalsIgnoreCase("")) {
                txtGoalValue.setText(customerProfileDO.getCustomerGoal().trim());
            } else {
                txtGoalValue.setText("--");
            }

            if (!customerProfileDO.getCustomerLevel().trim().equalsIgnoreCase("")) {
                levelValue.setText(customerProfileDO.getCustomerLevel().trim());
            } else {
                levelValue.setText("--");
            }
            String gender;
            // The check is case-insensitive, so "male" in any casing shows Male; any other value,
            // including an empty one, shows Female.
            if (customerProfileDO.getCustomerGender().toUpperCase().equals("MALE")){
                gender = "Male";
            }else{
                gender = "Female";
            }
            // Age and gender are joined with one space, for example "32 Male".
            txtAgeGender.setText(customerProfileDO.getCustomerAge().trim()+ " " +gender);

            if (!customerProfileDO.getTotalCheckins().trim().equalsIgnoreCase("")) {
                checkInsValue.setText(customerProfileDO.getTotalCheckins().trim());
            } else {
                checkInsValue.setText("--");
            }

            if (!customerProfileDO.getCustomerCity().trim().equalsIgnoreCase("")) {
                txtLocation.setText(customerProfileDO.getCustomerCity().trim());
            } else {
                txtLocation.setText("--");
            }

            if (!customerProfileDO.getCustomerMobile().trim().equalsIgnoreCase("")) {
                txtPhone.setText(customerProfileDO.getCustomerMobile().trim());
            } else {
                txtPhone.setText("--");
            }

            if (!customerProfileDO.getCustomerEmail().trim().equalsIgnoreCase("")) {
                txtEmail.setText(customerProfileDO.getCustomerEmail().trim());
            } else {
                txtEmail.setText("--");
            }
            if (!customerProfileDO.getCustomerHeight().trim().equalsIgnoreCase("")) {
                heightValue.setText(customerProfileDO.getCustomerHeight().trim());
            } else {
                heightValue.setText("--");
            }

            if (!customerProfileDO.getCustomerWeightKg().trim().equalsIgnoreCase("")) {
                weightValue.setText(customerProfileDO.getCustomerWeightKg().trim());
            } else {
                weightValue.setText("--");
            }

            // Caches the first name, full name and picture URL; the picture URL cache is what the
            // screen falls back to when a new picture is rejected.
            AppPreferences.getInstance().putString(AppPreferences.userFirstName, customerProfileDO.getCustomerFirstName().trim());
            AppPreferences.getInstance().putString(AppPreferences.userName, customerProfileDO.getCustomerFirstName().trim()
                    + " " + customerProfileDO.getCustomerLastName().trim());
            AppPreferences.getInstance().putString(AppPreferences.userDpUrl, customerProfileDO.getCustomerProfilePic().trim());

            if (!customerProfileDO.getMemberId().trim().equalsIgnoreCase("")) {
                txtMemberId.setText(customerProfileDO.getMemberId());
            } else {
                txtMemberId.setText("--");
            }

            // The meter is shown only for a non-null, non-empty percent other than "101". For
            // example, "80" gives the title "Your Profile is 80% complete" and progress 80. A
            // non-numeric value makes parseInt throw after the title and description are already
            // set, and the catch below logs it.
            if (customerProfileDO.getProfileMeterPercent()!=null&&!customerProfileDO.getProfileMeterPercent().equals("") && !customerProfileDO.getProfileMeterPercent().equals("101")) {
                UiHelper.showViews(meterLayout);
                profileMeterTitle.setText("Your Profile is " + data.getProfileMeterPercent() + "% complete");
                profileMeterDescription.setText(data.getProfileMeterMsg());
                profileMeter.setProgress(Integer.parseInt(data.getProfileMeterPercent()));
            } else {
                UiHelper.hideViews(meterLayout);
            }
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    /*
    checks the picked image size: anything in kb or up to 5 mb is allowed
     */

    public static boolean isAllowedImage(UserProfileActivity activity, byte[] buffer) {
        // The byte count is compared against 1024², 1024³ and 1024⁴ to choose the unit.
        float size = buffer.length;
        // Locale.US makes the formatter always use a dot, which Float.parseFloat accepts; a comma
        // decimal separator from another locale would make the parse throw.
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

        // Below 1 MiB the size is given in kb. For example, 524288 bytes becomes 512.00 kb, which
        // is always allowed.
        if (size < 1048576f) {
            activity.imageSize = Float.parseFloat(df.format((size / 1024f)));
            activity.imageUnit = "kb";
        } else if (size < 1073741824f) {
            // For example, 3145728 bytes becomes 3.00 mb and is allowed. Rounding happens before
            // the check, so 5247000 bytes gives 5.0039, formatted as 5.00 and allowed, while
            // 5300000 bytes gives 5.05 and is rejected.
            activity.imageSize = Float.parseFloat(df.format(size / 1048576f));
            activity.imageUnit = "mb";
        } else if (size < 1099511627776f) {
            activity.imageSize = Float.parseFloat(df.format(size / 1073741824f));
            activity.imageUnit = "gb";
        }

        // Only kb sizes, or mb sizes of at most 5, return true; a gb size stays false.
        boolean isAllowed = false;
        if (!activity.imageUnit.equalsIgnoreCase("gb")) {
            if (activity.imageUnit.equalsIgnoreCase("kb")) {
                isAllowed = true;
            } else if (activity.imageUnit.contains("mb")) {
                if (activity.imageSize <= 5) {
                    isAllowed = true;
                }
            }
        }
        return isAllowed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result whose code equals EDIT_PROFILE_REQUEST reloads the profile only when its
        // "status" extra is 1; a missing extra reads as 0 and changes nothing.
        if (resultCode == EDIT_PROFILE_REQUEST) {
            if (data.getIntExtra("status", 0) == 1) {  // status 1 for data has been changed and loadProfile() event will be called
                loadProfile();
            }
        }
        // Request code 2 returns a picked image as a content URI; any result other than RESULT_OK
        // is ignored.
        if(requestCode == 2){
            if(resultCode == RESULT_OK){

                final Uri selectedImage = data.getData();

                String[] filePath = {MediaStore.Images.Media.DATA};
                // The MediaStore DATA column gives a file path for the picked URI. If the URI has
                // no row or no such column, the pick is abandoned and the user is told.
                Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
                if (c == null || !c.moveToFirst() || c.getColumnIndex(filePath[0]) < 0) {
                    if (c != null) {
                        c.close();
                    }
                    UiHelper.showSnackbar(mainContainer, "Failed to update Profile Picture", Snackbar.LENGTH_LONG);
                    return;
                }
                // The file path is kept because the upload bytes are later decoded from the file
                // on disk, while Glide loads the picture from the URI.
                final String imagePath = c.getString(c.getColumnIndex(filePath[0]));
                c.close();
                // Glide decodes the URI into a Bitmap for userImage; the rest of the work runs in
                // onResourceReady once the bitmap is ready.
                RequestBuilder<Bitmap> load = Glide.with(this).asBitmap();
                load.load(data.getData());
                load.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(userImage) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;

                        // The super call shows the plain bitmap first; the circular drawable set
                        // just below then replaces it.
                        super.onResourceReady(bitmap, transition);
                        try {
                            androidx.core.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(UserProfileActivity.this.getResources(), bitmap);
                            circularBitmapDrawable.setCircular(true);

                            userImage.setImageDrawable(circularBitmapDrawable);
                            // The upload bytes come from decoding the file at imagePath and
                            // recompressing it as JPEG at quality 50. The size check therefore
                            // measures this compressed output, not the original file.
                            final Bitmap chosenImageI = BitmapFactory.decodeFile(imagePath);
                            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            chosenImageI.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                            final byte[] byte_arr = stream.toByteArray();
                            // Flag 0 is Base64.DEFAULT, which adds line breaks to the encoded
                            // text.
                            String image_str = Base64.encodeToString(byte_arr, 0);

                            Uri contentURI = selectedImage;
                            String[] proj = {MediaStore.Images.Media.DATA};
                            // A second lookup reads the same DATA column through CursorLoader, and
                            // loadInBackground runs on the calling thread. getColumnIndexOrThrow
                            // throws if the column is missing, and the catch below handles that.
                            androidx.loader.content.CursorLoader loader = new androidx.loader.content.CursorLoader(UserProfileActivity.this, contentURI, proj, null, null, null);
                            Cursor cursor = loader.loadInBackground();
                            int column_index = cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            final String imgPath = cursor.getString(column_index);
                            cursor.close();

                            File file = new File(imgPath);

                            // Only an allowed size starts an upload. The repository tag
                            // "UPLOAD_PIC" lets onErrorEvent recognise a failed upload, and a
                            // successful one arrives as a BaseResponseDO event.
                            if (isAllowedImage(UserProfileActivity.this, byte_arr)) {
                                UiHelper.showWaitProgress(UserProfileActivity.this);
                                ProfileRepository repository = new ProfileRepository(UserProfileActivity.this, "UPLOAD_PIC");
                                Logger.logDebug("Profile pic url: " + imagePath);
                                repository.uploadPicture(image_str, ".jpg");

                            } else {

                                // On rejection, the circular preview is replaced by the cached
                                // previous picture or the default drawable. An alert then opens,
                                // and its button is handled through UserProfileExitListener with
                                // an ExitHandler.
                                userDpUrl = AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "");
                                if (!userDpUrl.equals("") && !userDpUrl.equals("https://www.app-host.example/static/")) {
                                    UiHelper.loadImageWithPlaceholder(UserProfileActivity.this, userImage, userDpUrl);
                                } else {
                                    UiHelper.loadImageResource(UserProfileActivity.this, userImage, R.drawable.ic_user_color);
                                }

                                UiHelper.showOptionsConfirmDialog(UserProfileActivity.this,
                                        "Image size should not exceed more than 5 MB.", "Alert", "Ok", "",
                                        new UserProfileExitListener(new ExitHandler(UserProfileActivity.this)), false, false);
                            }

                        } catch (final Exception e) {
                            // Any failure here, such as decodeFile returning null or the cursor
                            // lookup throwing, restores the previous picture in the same way and
                            // shows a Snackbar.
                            Logger.logError(e.getLocalizedMessage());
                            userDpUrl = AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "");
                            if (!userDpUrl.equals("") && !userDpUrl.equals("https://www.app-host.example/static/")) {
                                UiHelper.loadImageWithPlaceholder(UserProfileActivity.this, userImage, userDpUrl);
                            } else {
                                UiHelper.loadImageResource(UserProfileActivity.this, userImage, R.drawable.ic_user_color);
                            }
                            UiHelper.showSnackbar(mainContainer, "Failed to update Profile Picture", Snackbar.LENGTH_LONG);
                        }
                    }
                });

            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isYogaApp) {
            // FLAG_SECURE stops screenshots and display on non-secure screens; it is set only when
            // AppApplication.isYogaApp is true.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // If any step throws, the error is logged and every later step is skipped, including
        // loadProfile and the font setup.
        try {
            setContentView(R.layout.activity_user_profile);

            meterLayout = findViewById(R.id.meterLayout);
            profileMeterDescription = findViewById(R.id.profileMeterDescription);
            profileMeterTitle = findViewById(R.id.profileMeterTitle);
            txtMemberId = findViewById(R.id.memberId);
            txtMemberIdNoL = findViewById(R.id.memberIdNoL);
            aboutLayout = findViewById(R.id.aboutLayout);
            txtPhone = findViewById(R.id.phone);
            phoneLabel = findViewById(R.id.phoneLabel);
            txtEmail = findViewById(R.id.email);
            emailLabel = findViewById(R.id.emailLabel);
            txtAboutLabel = findViewById(R.id.aboutLabel);
            div2 = findViewById(R.id.div2);
            levelLayout = findViewById(R.id.levelGoalLayout);
            txtGoalValue = findViewById(R.id.goal);
            txtGoalLabel = findViewById(R.id.goalLabel);
            levelValue = findViewById(R.id.level);
            levelLabel = findViewById(R.id.levelLabel);

            div1 = findViewById(R.id.div1);
            bodyStatsLayout = findViewById(R.id.bodyStatsView);

            heightLabel = findViewById(R.id.heightLabel);
            heightValue = findViewById(R.id.height);

            weightLabel = findViewById(R.id.weightLabel);
            weightValue = findViewById(R.id.weight);

            checkInsLabel = findViewById(R.id.checkInsLabel);
            checkInsValue = findViewById(R.id.checkIns);

            txtAgeGender = findViewById(R.id.txtAgeGender);

            profileImageEdit = findViewById(R.id.navEditBtn);
            mainContainer = findViewById(R.id.mainContainer);
            txtOccupation = findViewById(R.id.txtOccupation);
            txtAdditionalDetails = findViewById(R.id.additionalDetails);
            txtEmergencyRelation = findViewById(R.id.txtERelation);
            txtEmergencyEmail = findViewById(R.id.txtEEmail);
            txtEmergencyMobile = findViewById(R.id.txtEMobile);
            txtEmergencyName = findViewById(R.id.txtEName);
            txtEmergencyContactDetails = findViewById(R.id.emergencyContactDetails);
            txtWeight = findViewById(R.id.txtWeight);
            txtHeight = findViewById(R.id.txtHeight);
            txtBodyStatsHeader = findViewById(R.id.bodyStatsHeader);
            dobLay = findViewById(R.id.dobLay);
            txtDOB = findViewById(R.id.txtDOB);
            emailLayout = findViewById(R.id.emailLay);
            txtEmailDetail = findViewById(R.id.txtEmail);
            phoneLayout = findViewById(R.id.phoneLay);
            txtPhoneDetail = findViewById(R.id.txtPhone);
            locationLayout = findViewById(R.id.locationLay);
            txtLocation = findViewById(R.id.txtLocation);
            nameImgCard = findViewById(R.id.nameImgCard);
            txtGoal = findViewById(R.id.txtGoal);
            txtName = findViewById(R.id.txtUserName);
            userImage = findViewById(R.id.userImage);
            navBarLayout = findViewById(R.id.navBarLayout);
            backBtn = findViewById(R.id.backBtn);
            editProfilePic = findViewById(R.id.editDP);
            goalLayout = findViewById(R.id.goalLayout);
            levelLayout2 = findViewById(R.id.levelLayout);
            heightLayout = findViewById(R.id.heightLayout);
            weightLayout = findViewById(R.id.weightLayout);
            checkInsLayout = findViewById(R.id.checkInsLayout);
            profileMeter = findViewById(R.id.profileMeter);
            // The goal and check-ins tiles open their screens without waiting for a result; the
            // weight tile passes screenType "weight".
            goalLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(UserProfileActivity.this, GoalListsActivity.class));
                }
            });
            weightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(UserProfileActivity.this, WeightListsActivity.class);
                    i.putExtra("screenType","weight");
                    startActivity(i);
                }
            });

            heightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The height tile, the level tile and the nav edit button all open
                    // ProfileEditActivity the same way. Before a profile has loaded, no "data"
                    // extra is sent.
                    Intent i = new Intent(UserProfileActivity.this, ProfileEditActivity.class);
                    if (customerProfileDO != null) {
                        Gson gson = new Gson();
                        String myJson = gson.toJson(customerProfileDO);
                        i.putExtra("data", myJson);
                    }
                    // The edit screen's result comes back to onActivityResult, which may reload
                    // the profile.
                    startActivityForResult(i, EDIT_PROFILE_REQUEST);
                }
            });

            levelLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(UserProfileActivity.this, ProfileEditActivity.class);
                    if (customerProfileDO != null) {
                        Gson gson = new Gson();
                        String myJson = gson.toJson(customerProfileDO);
                        i.putExtra("data", myJson);
                    }
                    startActivityForResult(i, EDIT_PROFILE_REQUEST);
                }
            });

            checkInsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(UserProfileActivity.this, ProfileStatisticsActivity.class));

                }
            });

            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            profileImageEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent editIntent = new Intent(UserProfileActivity.this, ProfileEditActivity.class);
                    if (customerProfileDO != null) {
                        Gson gson = new Gson();
                        String myJson = gson.toJson(customerProfileDO);
                        editIntent.putExtra("data", myJson);
                    }
                    startActivityForResult(editIntent, EDIT_PROFILE_REQUEST);
                }
            });

            // Tapping the picture opens the view-or-edit dialog through ZoomHandler.
            userImage.setOnClickListener(new ZoomHandler(this));

            // The meter stays hidden until onSuccessEvent finds a usable percent.
            UiHelper.hideViews(meterLayout);

            editProfilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEditProfileClick(UserProfileActivity.this);
                }
            });
            // The response reaches the @Subscribe handlers, and those are registered in onStart.
            loadProfile();
            setupViewVisibility();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any wait dialog still open so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    /*
    onErrorEvent for showing error when profile failed to load
     */

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        UiHelper.dismissProgress(this);
        // The error's class name decides the message: this activity's class name shows a load
        // failure and "UPLOAD_PIC" shows a picture failure. Any other name only logs the status
        // code.
        if (error.getClassName().equals(UserProfileActivity.class.getName())) {
            UiHelper.showSnackbar(mainContainer, "Failed to load data", Snackbar.LENGTH_LONG);
        } else if (error.getClassName().equals("UPLOAD_PIC")) {
            UiHelper.showSnackbar(mainContainer, "Failed to update Profile Picture", Snackbar.LENGTH_LONG);
        }
        Logger.logDebug(error.getStatus_code());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop limit event delivery to while the screen
        // is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /*
    onSuccessEvent for a successful update, reloads the profile
     */

    @Subscribe
    public void onSuccessEvent(BaseResponseDO data) {
        UiHelper.dismissProgress(this);
        // After a successful update, a fresh load picks up the new picture URL;
        // AppApplication.isMenuOpen is also set to true.
        loadProfile();
        AppApplication.isMenuOpen = true;
    }

    public final void loadProfile() {
        // The request starts before the dialog is shown; both the success and error handlers
        // dismiss that dialog.
        new ProfileRepository(this).loadProfile();
        UiHelper.showWaitProgress(this);
    }

    public final void setupViewVisibility() {
        // Sets fonts only, bold for the name, values and headings listed and regular for the rest;
        // no view is shown or hidden here.
        UiHelper.applyBoldFont(this, txtName, checkInsValue, weightValue, heightValue, levelLabel, txtGoalLabel, txtAboutLabel, editProfilePic, profileMeterTitle);
        UiHelper.applyRegularFont(this, txtAgeGender, txtGoal, checkInsLabel, weightLabel, heightLabel, levelValue, txtGoalValue, emailLabel, txtEmail, phoneLabel, txtPhone, txtMemberIdNoL, txtMemberId, profileMeterDescription);
    }

    /**
     * The profile picture: offers to view it (UserProfileZoomClickListener) or to pick a new one.
     */
    public class ZoomHandler implements View.OnClickListener {
        /**
         * Holds the activity, but onClick uses the outer instance and passes the handler itself to
         * UserProfileZoomClickListener.
         */
        public final UserProfileActivity activity;

        public ZoomHandler(UserProfileActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The dialog can be cancelled; its "View Picture" and "Edit Picture" buttons are
            // handled by UserProfileZoomClickListener.
            UiHelper.showCancelableConfirmDialog(UserProfileActivity.this,
                    "View or Edit Profile Picture",
                    "Profile Picture",
                    "View Picture",
                    "Edit Picture",
                    new UserProfileZoomClickListener(this), true);
        }
    }

    /**
     * Holds the screen for UserProfileExitListener, whose button closes it after a rejected
     * picture.
     */
    public class ExitHandler {
        /**
         * The activity reference is what UserProfileExitListener gets through this holder.
         */
        public final UserProfileActivity activity;

        public ExitHandler(UserProfileActivity activity) {
            this.activity = activity;
        }
    }
}
