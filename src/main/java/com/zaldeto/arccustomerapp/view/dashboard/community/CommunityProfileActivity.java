/*
 * Shows a community member's profile screen: header pictures and follow state, personal and
 * campaign details, a paged feed of that member's posts, and a bottom sheet that pages through
 * followers, following or post likers with a search box. Every request goes through
 * dispatchRequest, which picks a CommunityService call by request name. Profile and post-list
 * answers return through the CommunityListener methods; follow, like, delete, report, list and
 * upload answers are handled by @Subscribe methods keyed on the response type. Fields such as
 * currentRequest, selectedIndex, requestPending and picUploaded carry state from the tap that sent
 * a request to the handler that gets its answer. Picture changes run picker, cropper, rescale,
 * size check and Base64 upload in that order, and changes made on other screens are applied in
 * onResume from static AppApplication fields.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.ClientProfileDO;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.community.FriendRequestDO;
import com.zaldeto.arccustomerapp.model.community.PostLikeDO;
import com.zaldeto.arccustomerapp.model.community.PostReportDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.CustomerInformationFormActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.CoinBalanceActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.LeaderboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileEditActivity;
import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import app.community.callback.CommunityService;
import app.network.callback.ProfileRepository;
import app.network.callback.UploadDataLegacyCallback;
import app.community.comments.ClientListAdapter;
import app.community.comments.PostListAdapter;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.ItemActionListener;
import android.content.DialogInterface;
import app.util.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Implements CommunityListener for the two request kinds that attach it (profile and post list)
 * and View.OnClickListener for every clickable view wired in onCreate; a single onClick switch on
 * view id handles them all.
 */
public class CommunityProfileActivity extends AppCompatActivity implements View.OnClickListener, CommunityService.CommunityListener {

    public ImageView coverPic, editCoverButton, userImage, followIcon, profileEditButton, editProfileImage, bottomSheetCancel;
    public LinearLayout bottomSheetContainer, followLayout, requestLayout, meterLayout, communityLayout, noPostLayout, followersLayout, followingLayout, genderLayout, genderDobLevelLayout, dobLayout, basicLayout, weightLayout, heightLayout, aboutLayout, analysisLayout, workoutAnalysisLayout, cardioAnalysisLayout, levelLayout, checkInsLayout, campaignLayout, campaignPointLayout, rankLayout, fitnessFormLayout, physioFormLayout, goalLayout;
    public RecyclerView postsRecycler, clientListRecycler;
    public RelativeLayout navBarLayout, clientPicLayout;
    public TextView userNameText, memberIdText, emailPhoneText, followText, cancelText, noPostText, postsLabelText, followersLabel, followingLabel, followersText, checkInsText, followingText, checkInsLabel, genderText, genderLabel, dobText, dobLabel, weightText, weightLabel, heightText, heightLabel, levelLabel, levelText, aboutLabel, emailLabel, emailText, phoneLabel, phoneText, memberIdValue, memberIdNoLabel, workoutLabel, cardioLabel, goalText, goalLabel, pointText, pointLabel, rankLabel, rankText, noFoundText, bottomSheetTitle, noClientLabel, otherGymFormLabel, physioLabel, meterTitle, meterDescription;
    public CoordinatorLayout mainContainer;
    public NestedScrollView scrollView, bottomScroll;
    public ImageButton backButton;
    public View divider1, divider2, divider3, divider4, analysisView, rankView, otherGymFormView, physioView;
    public BottomSheetBehavior bottomSheet;
    public SpinKitView loadMoreSpinner, loadMoreLoader;
    public ProgressBar meterProgress;
    public LinearLayout mainLayout;
    public LinearLayoutManager layoutManager;
    /**
     * Backing list of feedAdapter. It is changed in place by onPostListLoaded, onResume and the
     * like, delete and report handlers, each followed by a notify on the adapter, so it must not
     * be replaced once the adapter holds it.
     */
    public ArrayList<CommunityPostListDO.AllPost> feedPosts;
    public PostListAdapter feedAdapter;
    /**
     * Set by onSuccessEvent(CustomerProfileDO); while it is still null, a tap on the edit icon
     * starts ProfileEditActivity without the data extra.
     */
    public CustomerProfileDO customerProfile;
    public Intent intent;
    /**
     * pageNumber is the last feed page requested and grows by one per scroll-triggered load.
     * requestCode (124) is passed to startActivityForResult for ProfileEditActivity, and
     * onActivityResult compares the incoming resultCode against it.
     */
    public int pageNumber = 1, requestCode = 124;
    /**
     * currentRequest names the last request started; the retry snackbar repeats it and the list
     * handler titles the sheet from it. activeStatus is empty for one's own feed and "active" for
     * another member's. postId, userId and userTypeCode describe the last tapped feed row;
     * userType is the viewed profile's type from the intent.
     */
    public String currentRequest = "", activeStatus = "", postId = "", userId = "", userTypeCode = "", userType;
    /**
     * Last post-list answer; onResume and the delete and report handlers read and rewrite its
     * total count string. onCreate assigns an empty instance so those readers have an object
     * before the first page arrives.
     */
    public CommunityPostListDO postList;
    /**
     * totalPostCount mirrors the server's post total and caps feed paging. selectedIndex is shared
     * by both adapters: a feed row tap and a bottom-sheet row tap both overwrite it, and the next
     * answer handler indexes its own list with it.
     */
    public int totalPostCount, selectedIndex;
    public TextInputLayout searchInputLayout;
    public EditText searchEdit;
    /**
     * Backing list of the bottom sheet; cleared and appended in place, with a notify on
     * clientAdapter after each change.
     */
    public ArrayList<CommunityClientListDO.AllClient> clientList;
    public ClientListAdapter clientAdapter;
    public LinearLayoutManager clientLayoutManager;
    /**
     * requestPending sends the next FriendRequestDO event to the header button when true and to
     * the client-list row at selectedIndex when false; header taps set it and the header update
     * clears it. picUploaded makes the next BaseResponseDO event reload the profile instead of
     * removing a post.
     */
    public boolean requestPending = false, picUploaded = false;
    /**
     * Holds the picked URI only while the storage-permission prompt from onActivityResult is open,
     * so onRequestPermissionsResult can resume the crop.
     */
    public Uri imageUri;
    /**
     * encodedImage is the Base64 JPEG of the last cropped picture. pictureType, "profilePic" or
     * "coverPic", is set before the picker opens and decides each later crop and upload step.
     * sizeUnit and imageSizeValue are written by checkImageSize.
     */
    public String encodedImage, pictureType = "", profilePicUrl = "", coverPicUrl = "", sizeUnit, campaignId = "", campaignName = "";
    public float imageSizeValue;
    /**
     * clientPage is the current page of the sheet list, reset to 1 for a new list or search.
     * clientTotal is the server's total for that list and caps its paging. requestFlag is 1 for
     * accept and unfollow, 0 for declining a received request, or whatever flag a sheet row
     * passes.
     */
    public int clientPage = 1, clientTotal, requestFlag = 0;
    /**
     * searchText is the filter sent with list requests. profileUserId is the member this screen
     * shows, read once from the intent. lastRequestUserId is the target of the last dispatch and
     * is used as both ids by a retry.
     */
    public String searchText = "", profileUserId = "", lastRequestUserId = "";


    /**
     * Converts a byte count to kb, mb or gb with two decimals, writes the figure and unit onto the
     * activity, and accepts any kb size, mb sizes up to 5.00, and no gb size. Examples: 614,400
     * bytes is 600.00 kb and passes; 3,145,728 bytes is 3.00 mb and passes; 6,291,456 bytes is
     * 6.00 mb and fails.
     */
    public static boolean checkImageSize(CommunityProfileActivity activity, byte[] imageBytes) {
        long file_size = imageBytes.length;
        float result = file_size;
        // Locale.US fixes the decimal separator as a dot, which Float.parseFloat needs; a locale
        // with a comma separator would produce text parseFloat cannot read.
        DecimalFormat decimal = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Thresholds are powers of 1024. A Java array holds at most about 2^31 bytes, so the gb
        // branch is the largest one these lengths can reach.
        if (result < 1024f * 1024f) {
            activity.imageSizeValue = Float.parseFloat(decimal.format(result / 1024f));
            activity.sizeUnit = "kb";

        } else if (result < 1024f * 1024f * 1024f) {
            activity.imageSizeValue = Float.parseFloat(decimal.format(result / (1024f * 1024f)));
            activity.sizeUnit = "mb";

        } else if (result < 1024f * 1024f * 1024f * 1024f) {
            activity.imageSizeValue = Float.parseFloat(decimal.format(result / (1024f * 1024f * 1024f)));
            activity.sizeUnit = "gb";

        }

        if (activity.sizeUnit.equalsIgnoreCase("gb")) {
            return false;

        } else if (activity.sizeUnit.equalsIgnoreCase("kb")) {
            return true;

        } else {
            // Rounding happens before the comparison, so 5,246,000 bytes (5.0029 mb) formats to
            // 5.00 and is accepted.
            if (activity.sizeUnit.contains("mb")) {
                return activity.imageSizeValue <= 5;

            } else {
                return false;
            }
        }

    }

    /**
     * Opens the cropper with the same options for both picture kinds apart from the ratio set on
     * covers; the profile crop keeps a fixed ratio at the builder's default. Any other pictureType
     * returns without opening anything, so no crop result follows.
     */
    public final void startCrop(Uri imageUri) {
        CropImage.ActivityBuilder cropBuilder;
        if (pictureType.equalsIgnoreCase("profilePic")) {
            cropBuilder = CropImage.activity(imageUri);
            cropBuilder.setCropMenuCropButtonTitle("Next");
            cropBuilder.setActivityTitle("Crop Image");
            cropBuilder.setGuidelines(CropImageView.Guidelines.OFF);
            cropBuilder.setMultiTouchEnabled(false);
            cropBuilder.setFixAspectRatio(true);
            cropBuilder.setAutoZoomEnabled(false);
        } else if (pictureType.equalsIgnoreCase("coverPic")) {
            cropBuilder = CropImage.activity(imageUri);
            cropBuilder.setCropMenuCropButtonTitle("Next");
            cropBuilder.setActivityTitle("Crop Image");
            cropBuilder.setGuidelines(CropImageView.Guidelines.OFF);
            cropBuilder.setMultiTouchEnabled(false);
            cropBuilder.setFixAspectRatio(true);
            cropBuilder.setAutoZoomEnabled(false);
            // cover pictures are cropped to 16:9
            cropBuilder.setAspectRatio(16, 9);
        } else {
            return;
        }
        // The cropper's answer comes back to onActivityResult under request code 203.
        cropBuilder.start(this);
    }

    /**
     * Handles three independent results in one pass: a ProfileEditActivity return that reloads the
     * profile, the image picker (200) and the cropper (203). Any exception, including a null data
     * intent reaching the first test, is caught by the outer try and logged, which also skips
     * every test after the one that threw.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The returned status extra must be 1; any other value leaves the shown profile as it
            // is.
            if (resultCode == this.requestCode && data.getIntExtra("status", 0) == 1) {
                UiHelper.showProgress(this, "Please wait...", true);
                // A fresh service with this activity as listener, so the reloaded profile arrives
                // in onProfileLoaded and is bound again.
                CommunityService communityService = new CommunityService(this);
                communityService.communityListener = this;
                communityService.loadUserProfile(profileUserId, userType);
            }

            // result of the image picker
            if (requestCode == 200 && resultCode == RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                // When reading the picked URI needs storage permission, the URI is parked in
                // imageUri and the crop resumes in onRequestPermissionsResult once the user
                // answers; otherwise cropping starts at once.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    // Request permissions if possible
                    this.imageUri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    // Process the image
                    startCrop(imageUri);
                }
            }

            // handling response after cropping
            if (requestCode == 203) {
                // The crop result is read before resultCode is checked, so both the OK and error
                // paths below have it.
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    // pictureType decides which view is updated and which upload is used; any
                    // other value drops the cropped image without a message.
                    if (pictureType.equalsIgnoreCase("profilePic")) {
                        Uri imageUri = result.getUri();
                        try {
                            Bitmap bitmapImage;
                            // The upload bytes come from this 500x500 rescale of the cropped file,
                            // while the view shows the bitmap Glide loads from the same URI.
                            bitmapImage = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri), 500, 500, true);
                            // Encoding, display and upload all run in onResourceReady, once Glide
                            // has the bitmap, so nothing is sent before the image has loaded.
                            Glide.with(this).asBitmap().load(imageUri).into(new BitmapImageViewTarget(userImage) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                    super.onResourceReady(resource, transition);
                                    try {
                                        ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                        // JPEG quality 100 keeps the rescaled picture at full
                                        // quality; the size check below measures these compressed
                                        // bytes, not the cropped file.
                                        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                                        byte[] imageByte = bao.toByteArray();

                                        // Base64.DEFAULT wraps lines every 76 characters. The
                                        // string lands in encodedImage before the size check but
                                        // is sent only when that check passes.
                                        encodedImage = Base64.encodeToString(imageByte, Base64.DEFAULT);

                                        Resources res = getResources();
                                        final RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(res, resource);
                                        bitmapDrawable.setCircular(true);
                                        userImage.setImageDrawable(bitmapDrawable);

                                        // Besides the verdict, checkImageSize overwrites sizeUnit
                                        // and imageSizeValue on this activity.
                                        boolean flag_size = checkImageSize(CommunityProfileActivity.this, imageByte);
                                        if (flag_size) {
                                            UiHelper.showWaitProgress(CommunityProfileActivity.this);
                                            new ProfileRepository(CommunityProfileActivity.this, "UPLOAD_PIC").uploadPicture(encodedImage, ".jpg");
                                            // Set after the upload call so the next BaseResponseDO
                                            // event reloads the profile rather than being read as
                                            // a post deletion; an UPLOAD_PIC error event resets
                                            // it.
                                            picUploaded = true;
                                        } else {
                                            // On rejection the cached profile picture URL, when
                                            // not blank, replaces the preview; with none cached
                                            // the cropped image stays on screen although nothing
                                            // was uploaded.
                                            if (!AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "").trim().equalsIgnoreCase("")) {
                                                UiHelper.loadImageWithPlaceholder(CommunityProfileActivity.this, userImage, AppPreferences.getInstance().getString(AppPreferences.userDpUrl, ""));
                                            }
                                            UiHelper.showOptionsConfirmDialog(CommunityProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            }, false, false);
                                        }
                                    } catch (Exception e) {
                                        AppLog.logError(e.getLocalizedMessage());
                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (pictureType.equalsIgnoreCase("coverPic")) {
                        Uri imageUri = result.getUri();
                        try {
                            Bitmap bitmapImage;
                            // Covers are rescaled to 700x350 for upload, independent of the crop
                            // shape chosen in startCrop.
                            bitmapImage = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri), 700, 350, true);

                            Glide.with(this).asBitmap().load(imageUri).into(new BitmapImageViewTarget(coverPic) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                    super.onResourceReady(resource, transition);
                                    try {
                                        ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                                        byte[] imageByte = bao.toByteArray();
                                        encodedImage = Base64.encodeToString(imageByte, Base64.DEFAULT);

                                        Resources res = getResources();
                                        final RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(res, resource);
                                        // Not circular, so the cover is drawn as a plain
                                        // rectangle, unlike the round profile picture.
                                        bitmapDrawable.setCircular(false);
                                        coverPic.setImageDrawable(bitmapDrawable);

                                        boolean flag_size = checkImageSize(CommunityProfileActivity.this, imageByte);
                                        if (flag_size) {
                                            UiHelper.showWaitProgress(CommunityProfileActivity.this);
                                            // Here the repository only owns the callback; the
                                            // request itself is built directly on profileApi.
                                            ProfileRepository profileRepository = new ProfileRepository(CommunityProfileActivity.this, "UPLOAD_PIC");
                                            String imageData = encodedImage;
                                            String imageFormat = ".jpg";
                                            // The cover is always sent for the user id stored in
                                            // preferences, defaulting to "0", not for
                                            // profileUserId.
                                            String customerUserId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                                            // The format is sent without its dot, so ".jpg"
                                            // becomes "jpg", whereas the profile upload passes
                                            // ".jpg" as it is.
                                            Call<BaseResponseDO> mCall = ProfileRepository.profileApi.uploadCoverPic(AppConstants.currentUrl, "application/x-www-form-urlencoded", imageData, imageFormat.replace(".", ""), customerUserId);
                                            mCall.enqueue(new UploadDataLegacyCallback(profileRepository));
                                            picUploaded = true;
                                        } else {
                                            if (!AppPreferences.getInstance().getString(AppPreferences.userCoverUrl, "").trim().equalsIgnoreCase("")) {
                                                UiHelper.loadImage(CommunityProfileActivity.this, coverPic, AppPreferences.getInstance().getString(AppPreferences.userCoverUrl, ""));
                                            }
                                            UiHelper.showOptionsConfirmDialog(CommunityProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            }, false, false);
                                        }
                                    } catch (Exception e) {
                                        AppLog.logError(e.getLocalizedMessage());
                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (resultCode == 204) {

                    // 204 is the only non-OK crop result that gets a message; any other result
                    // code ends silently.
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception ex) {
            AppLog.logDebug(ex.getLocalizedMessage());
        }
    }

    /**
     * An expanded bottom sheet is collapsed first; only a back press with the sheet not expanded
     * leaves the screen. If bottomSheet was never assigned, the exception is logged and the press
     * does nothing.
     */
    @Override
    public void onBackPressed() {
        try {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Routes one request by name to CommunityService. Names are matched case-insensitively across
     * four separate if-chains whose names do not overlap, so one call starts at most one service
     * request. cliendId is the target for profile, posts, follow actions and lists; profileId
     * serves the received-request and unfollow calls. Other parameters are read only by the
     * branches that need them.
     */
    public final void dispatchRequest(String requestName, String cliendId, String status, int pageNumber, String type, String postId, String userId, String userType, String search, int clientPage, int requestFlag, String profileId) {
        CommunityService communityService = new CommunityService(this);
        // Kept so a retry goes to the user the failed request was for.
        lastRequestUserId = profileId;

        // only one pending list request is kept
        if (CommunityService.postLikeCall != null) {
            // Per dispatch, only the first non-null of the three static calls, in the order likes,
            // followers, following, is cancelled and cleared, whatever request is about to start.
            CommunityService.postLikeCall.cancel();
            CommunityService.postLikeCall = null;
        } else if (CommunityService.followersCall != null) {
            CommunityService.followersCall.cancel();
            CommunityService.followersCall = null;
        } else if (CommunityService.followingCall != null) {
            CommunityService.followingCall.cancel();
            CommunityService.followingCall = null;
        }

        if (requestName.equalsIgnoreCase("profile")) {
            // Only the profile and post branches attach this activity as communityListener on the
            // new service; the other branches leave it unset.
            UiHelper.showProgress(this, "Please wait...", true);
            communityService.communityListener = this;
            communityService.loadUserProfile(cliendId, type);

        } else if (requestName.equalsIgnoreCase("showPost")) {
            // Page 1 blocks the screen with a progress dialog; later pages show only the spinner
            // below the feed, which onPostListLoaded hides again.
            if (pageNumber == 1) {
                UiHelper.showProgress(this, "Please wait...", true);
            } else {
                UiHelper.showViews(loadMoreSpinner);
            }
            communityService.communityListener = this;
            communityService.loadPostList(pageNumber, status, cliendId, type);
        }

        if (requestName.equalsIgnoreCase("likePost")) {
            communityService.likePost(postId, userType, userId);

        } else if (requestName.equalsIgnoreCase("deletePost")) {
            communityService.deletePost(postId);

        } else if (requestName.equalsIgnoreCase("reportPost")) {
            communityService.reportPost(postId);

        } else if (requestName.equalsIgnoreCase("postLikeList")) {
            // This test reads the field this.clientPage while the load below uses the parameter;
            // every caller in this class passes the field, so the two agree.
            if (this.clientPage == 1) {
                clientList.clear();
                clientAdapter.notifyDataSetChanged();
            } else {
                UiHelper.showViews(loadMoreLoader);
            }

            communityService.loadPostLikes(postId, clientPage, search);
        }

        if (requestName.equalsIgnoreCase("Follow") || requestName.equalsIgnoreCase("requestCancel") || requestName.equalsIgnoreCase("Follow Back")) {
            // Follow, Follow Back and withdrawing one's own request all use the same sendRequest
            // call; the mutual status in the following FriendRequestDO event decides the new
            // button state.
            communityService.sendRequest(cliendId);

        } else if (requestName.equalsIgnoreCase("Accept") || requestName.equalsIgnoreCase("receivedCancel")) {
            // Accepting and declining a received request share this call and differ only in
            // requestFlag, 1 for accept and 0 for decline, as onClick sets it.
            communityService.loadReceivedRequests(profileId, requestFlag);

        } else if (requestName.equalsIgnoreCase("Following")) {
            communityService.unfriend(profileId);
        }

        if (requestName.equalsIgnoreCase("followingList")) {
            // A first page empties the sheet list before loading; a later page keeps it and shows
            // the bottom loader, which the list event hides.
            if (clientPage == 1) {
                clientList.clear();
                clientAdapter.notifyDataSetChanged();
            } else {
                UiHelper.showViews(loadMoreLoader);
            }
            communityService.loadFollowing(cliendId, clientPage, search);

        } else if (requestName.equalsIgnoreCase("followersList")) {
            if (clientPage == 1) {
                clientList.clear();
                clientAdapter.notifyDataSetChanged();
            } else {
                UiHelper.showViews(loadMoreLoader);
            }
            communityService.loadFollowers(cliendId, clientPage, search);
        }
    }

    /**
     * Each case is keyed on a view id wired in onCreate. The follow button and cancel text choose
     * their action from the follow label's current text, so the labels written by
     * bindClientProfile and the FriendRequestDO handler serve as the follow state.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ydl.nutrivibes.R.id.backBtn:
                finish();
                break;
            case com.ydl.nutrivibes.R.id.coverPic:
                if (!coverPicUrl.equalsIgnoreCase("")) {
                    intent = new Intent(this, ZoomImageActivity.class);
                    intent.putExtra("url", coverPicUrl);
                    startActivity(intent);
                }
                break;
            case com.ydl.nutrivibes.R.id.userImg:
                if (!profilePicUrl.equalsIgnoreCase("")) {
                    intent = new Intent(this, ZoomImageActivity.class);
                    intent.putExtra("url", profilePicUrl);
                    startActivity(intent);
                }
                break;
            case com.ydl.nutrivibes.R.id.txtCancel:
                // The cancel text acts only for the Requested label (withdraw one's own request)
                // and the Accept label (decline a received one); requestPending marks the answer
                // for the header.
                if (followText.getText().toString().equalsIgnoreCase("Requested")) {
                    currentRequest = "requestCancel";
                    requestPending = true;
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                } else if (followText.getText().toString().equalsIgnoreCase("Accept")) {
                    currentRequest = "receivedCancel";
                    requestPending = true;
                    requestFlag = 0;
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                }
                break;
            case com.ydl.nutrivibes.R.id.editCoverImg:
                pictureType = "coverPic";
                requestImagePermission(view);
                break;
            case com.ydl.nutrivibes.R.id.profileEditImg:
                pictureType = "profilePic";
                requestImagePermission(view);
                break;
            case com.ydl.nutrivibes.R.id.linearRequest:
                // Requested has no case here, so tapping the button while one's own request is
                // outstanding does nothing; withdrawing goes through the cancel text.
                if (followText.getText().toString().equalsIgnoreCase("Follow")) {
                    currentRequest = "Follow";
                    requestPending = true;
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                } else if (followText.getText().toString().equalsIgnoreCase("Follow Back")) {
                    currentRequest = "Follow Back";
                    requestPending = true;
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                } else if (followText.getText().toString().equalsIgnoreCase("Following")) {
                    currentRequest = "Following";
                    requestPending = true;
                    // The unfriend branch of dispatchRequest takes only the profile id; the flag
                    // set here stays in place for later requests.
                    requestFlag = 1;
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                } else if (followText.getText().toString().equalsIgnoreCase("Accept")) {
                    currentRequest = "Accept";
                    requestPending = true;
                    requestFlag = 1;
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                }
                break;
            case com.ydl.nutrivibes.R.id.bottomSheetCancelImg:
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case com.ydl.nutrivibes.R.id.meterLayout:
                intent = new Intent(this, CompleteProfileActivity.class);
                startActivity(intent);
                break;
            case com.ydl.nutrivibes.R.id.linearFollowers:
                // The count text in the header guards the sheet: "0" shows a snackbar instead of
                // sending a request.
                if (!followersText.getText().toString().equalsIgnoreCase("0")) {
                    clientList.clear();
                    clientAdapter.notifyDataSetChanged();
                    clientPage = 1;
                    // Clearing the search field fires the search watcher once it is attached, and
                    // that watcher dispatches the list shown in the sheet. The follower list load below then
                    // runs alongside it.
                    searchEdit.setText("");
                    currentRequest = "followersList";
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                } else {
                    UiHelper.showSnackbar(mainContainer, "OOPS! " + userNameText.getText().toString().trim() + " has no followers yet", Snackbar.LENGTH_LONG);
                }
                break;
            case com.ydl.nutrivibes.R.id.linearFollowing:
                // Same guard as for followers, using the following count.
                if (!followingText.getText().toString().equalsIgnoreCase("0")) {
                    clientList.clear();
                    clientAdapter.notifyDataSetChanged();
                    clientPage = 1;
                    searchEdit.setText("");
                    currentRequest = "followingList";
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                } else {
                    UiHelper.showSnackbar(mainContainer, "OOPS! " + userNameText.getText().toString().trim() + " is yet to follow a member", Snackbar.LENGTH_LONG);
                }
                break;
            case com.ydl.nutrivibes.R.id.profileEdit:
                intent = new Intent(this, ProfileEditActivity.class);
                if (customerProfile != null) {
                    intent.putExtra("data", new Gson().toJson(customerProfile));
                }
                // Started for a result under requestCode 124; onActivityResult reloads the profile
                // when the editor's result code equals 124 and it returns status 1.
                startActivityForResult(intent, requestCode);
                break;
            case com.ydl.nutrivibes.R.id.campaignPointLayout:
                // Coin balance and leaderboard open only from one's own profile; the campaign id
                // and name from the last bound profile are passed, empty when absent.
                if (profileUserId.equalsIgnoreCase(AppPreferences.getInstance().getString(AppPreferences.userId, ""))) {
                    intent = new Intent(this, CoinBalanceActivity.class);
                    intent.putExtra("campaignId", campaignId == null ? "" : campaignId);
                    intent.putExtra("campaignName", campaignName == null ? "" : campaignName);
                    startActivity(intent);
                }
                break;

            case com.ydl.nutrivibes.R.id.rankLayout:
                if (profileUserId.equalsIgnoreCase(AppPreferences.getInstance().getString(AppPreferences.userId, ""))) {
                    intent = new Intent(this, LeaderboardActivity.class);
                    intent.putExtra("campaignId", campaignId == null ? "" : campaignId);
                    intent.putExtra("campaignName", campaignName == null ? "" : campaignName);
                    intent.putExtra("screenType", "leaderboard");
                    startActivity(intent);
                }
                break;
            case com.ydl.nutrivibes.R.id.workoutAnlysisLayout:
                // The viewed member's id goes in customerUserId, with a screen extra that differs
                // between the workout and cardio cases.
                intent = new Intent(this, BodyPartAnalysisActivity.class);
                intent.putExtra("customerUserId", profileUserId);
                intent.putExtra("BodyPartsOnly", true);
                intent.putExtra("screen", "wtAnalysis");
                startActivity(intent);
                break;
            case com.ydl.nutrivibes.R.id.cardioAnlysisLayout:
                intent = new Intent(this, BodyPartAnalysisActivity.class);
                intent.putExtra("customerUserId", profileUserId);
                intent.putExtra("BodyPartsOnly", true);
                intent.putExtra("screen", "cardioAnalysis");
                startActivity(intent);
                break;
            case com.ydl.nutrivibes.R.id.fitnessFormLayout:
            case com.ydl.nutrivibes.R.id.lblOtherGymForm:
                // When the app's package name equals the fixed value here, the child form opens in
                // edit mode; otherwise the general customer information form opens.
                if (getPackageName().equalsIgnoreCase("com.example.kidsfitness")) {
                    intent = new Intent(this, AddChildFormActivity.class);
                    intent.putExtra("editForm", true);
                } else {
                    intent = new Intent(this, CustomerInformationFormActivity.class);
                }
                startActivity(intent);
                break;
            case com.ydl.nutrivibes.R.id.physioFormLayout:
            case com.ydl.nutrivibes.R.id.lblphysioForm:
                intent = new Intent(this, PhysiotherapyAssessmentActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Applies changes other screens left in AppApplication fields: a new featured post first,
     * otherwise a like, removal or comment change for the post at changedPostIndex. The like,
     * removal and new-comment branches first check that the post at that index still has
     * changedPostId, so a stale index is not applied to another post. Fields are cleared after use
     * so each change is applied once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppApplication.featuredPost != null) {
            // The featured post is inserted at index 0 in the list the adapter shares, the adapter
            // is told, and the total count grows by one. The field is then cleared so the insert
            // happens only once.
            feedPosts.add(0, AppApplication.featuredPost);
            feedAdapter.notifyDataSetChanged();
            feedAdapter.notifyItemChanged(0, AppApplication.featuredPost);
            // Example: a stored total of "7" becomes 8 and is written back as "8", so the feed
            // pager and the posts count agree.
            totalPostCount = Integer.parseInt(postList.getTotalCount());
            totalPostCount++;
            postList.setTotalCount(String.valueOf(totalPostCount));
            noPostText.setText(String.valueOf(totalPostCount));
            AppApplication.featuredPost = null;
        } else if (AppApplication.changedPostIndex != null) {
            if (AppApplication.changedPostAction.equalsIgnoreCase("likePost")) {
                // With a mismatched id nothing is cleared, so the like update stays pending for a
                // later resume.
                if (feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getPostId().trim().equalsIgnoreCase(AppApplication.changedPostId)) {
                    feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).setLikesCount(AppApplication.changedPostLikesCount);
                    feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).setLikedPost(AppApplication.changedPostIsLiked);
                    feedAdapter.notifyDataSetChanged();
                    AppApplication.changedPostAction = "";
                    AppApplication.changedPostId = "";
                    AppApplication.changedPostIsLiked = "";
                    AppApplication.changedPostLikesCount = "";
                    AppApplication.changedPostIndex = "";
                }

            } else if (AppApplication.changedPostAction.equalsIgnoreCase("removePost")) {
                // The bounds test runs first so an index past the end of a shorter list is
                // skipped. After this screen removes a post itself, as the delete and report
                // handlers do, the index holds the next post, whose id differs, so nothing is
                // removed twice. Example: [A, B, C] with B deleted at 1 becomes [A, C], and index
                // 1 now holds C.
                if (Integer.parseInt(AppApplication.changedPostIndex) < feedPosts.size() && feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getPostId().trim().equalsIgnoreCase(AppApplication.changedPostId)) {
                    feedPosts.remove(Integer.parseInt(AppApplication.changedPostIndex));
                    totalPostCount = Integer.parseInt(postList.getTotalCount());
                    totalPostCount--;
                    postList.setTotalCount(String.valueOf(totalPostCount));
                    noPostText.setText(String.valueOf(totalPostCount));
                    feedAdapter.notifyDataSetChanged();
                    // changedPostIndex is reset to "" rather than null, so the next resume still
                    // enters this branch and depends on changedPostAction no longer matching.
                    AppApplication.changedPostIndex = "";
                    AppApplication.changedPostId = "";
                    AppApplication.changedPostAction = "";

                    // The empty-state text replaces the feed only once the last post has gone.
                    if (feedPosts.size() == 0) {
                        UiHelper.hideViews(postsRecycler);
                        UiHelper.showViews(noFoundText);
                    } else {
                        UiHelper.showViews(postsRecycler);
                        UiHelper.hideViews(noFoundText);
                    }
                }
            } else {
                if (AppApplication.changedPostAction.equalsIgnoreCase("addMainComment")) {
                    // A mismatched post id returns before the shared clearing below, leaving every
                    // field set.
                    if (!feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getPostId().trim().equalsIgnoreCase(AppApplication.changedPostId)) {
                        return;
                    }
                    feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).setCommentsCount(AppApplication.changedPostCommentCount);
                    feedAdapter.notifyDataSetChanged();
                    AppApplication.changedPostAction = "";
                    AppApplication.changedPostId = "";

                } else if (AppApplication.changedPostAction.equalsIgnoreCase("deleteMainComment") || AppApplication.changedPostAction.equalsIgnoreCase("reportMainComment")) {
                    // The inline preview comment is dropped only when it is the one that was
                    // deleted or reported, which is matched by the id held in changedCommentId.
                    if (feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment() != null && feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().size() > 0 && feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().get(0).getCommentId().equalsIgnoreCase(AppApplication.changedCommentId)) {
                        feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).setRecentComment(null);
                    }
                    feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).setCommentsCount(String.valueOf(AppApplication.changedPostCommentCount));
                    feedAdapter.notifyDataSetChanged();
                    AppApplication.changedPostAction = "";
                    AppApplication.changedPostId = "";
                    AppApplication.changedCommentId = "";

                } else if (AppApplication.changedPostAction.equalsIgnoreCase("deleteSubComment") || AppApplication.changedPostAction.equalsIgnoreCase("reportSubComment")) {
                    // Only the first sub comment of the first recent comment is previewed, so only
                    // its id is compared; on a match every sub comment of that preview is cleared.
                    if (feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment() != null && feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().size() > 0 && feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().get(0).getSubComments() != null && feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().get(0).getSubComments().size() > 0) {
                        if (feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().get(0).getSubComments().get(0).getSubCommentId().equalsIgnoreCase(AppApplication.changedCommentId)) {
                            feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().get(0).getSubComments().clear();
                        }
                    }

                    feedPosts.get(Integer.parseInt(AppApplication.changedPostIndex)).setCommentsCount(String.valueOf(AppApplication.changedPostCommentCount));
                    feedAdapter.notifyDataSetChanged();
                    AppApplication.changedPostAction = "";
                    AppApplication.changedPostId = "";
                    AppApplication.changedCommentId = "";

                } else {
                    // An unknown action leaves changedPostIndex and changedPostCommentCount untouched.
                    return;
                }
                // Reached only by the three comment branches; the like and removal branches clear
                // their own fields.
                AppApplication.changedPostIndex = "";
                AppApplication.changedPostCommentCount = "";
            }
        }
    }

    /**
     * Every profile answer from CommunityService is bound in full here, including the reloads
     * after an upload or an edit.
     */
    @Override
    public void onProfileLoaded(ClientProfileDO data) {
        bindClientProfile(data);
    }

    /**
     * Answer to any follow-state request. With requestPending set, the header button is redrawn
     * from the mutual status; otherwise the status is written into the sheet row at selectedIndex.
     * The status-to-label mapping matches bindClientProfile's, so a later tap reads the same label
     * whichever path set it.
     */
    @Subscribe
    public void onSuccessEvent(FriendRequestDO data) {
        try {
            if (requestPending) {
                if (data.getMutualStatus().equalsIgnoreCase("Requested")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                    followText.setText("Requested");
                    UiHelper.showViews(followLayout);
                    UiHelper.showViews(cancelText);
                } else if (data.getMutualStatus().equalsIgnoreCase("Received")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                    followText.setText("Accept");
                    UiHelper.showViews(followLayout);
                    UiHelper.showViews(cancelText);
                } else if (data.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorAccent));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorAccent));
                    followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                    followText.setText("Follow Back");
                    UiHelper.showViews(followLayout);
                    UiHelper.hideViews(cancelText);
                } else if (data.getMutualStatus().equalsIgnoreCase("Following")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorAccent));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorAccent));
                    followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.following);
                    followText.setText("Following");
                    UiHelper.showViews(followLayout);
                    UiHelper.hideViews(cancelText);
                } else if (data.getMutualStatus().equalsIgnoreCase("SelfProfile")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                    followText.setText("Accept");
                    UiHelper.hideViews(followLayout, cancelText);
                } else if (data.getMutualStatus().equalsIgnoreCase("Follow")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                    followText.setText("Follow");
                    UiHelper.showViews(followLayout);
                    UiHelper.hideViews(cancelText);
                } else {
                    followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                    followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                    followText.setText("Follow");
                    UiHelper.showViews(followLayout);
                    UiHelper.hideViews(cancelText);
                }

                requestPending = false;

            } else {
                // If selectedIndex is past the end of the list, for example after a search shrank
                // it, the exception is caught and logged and no row changes.
                clientList.get(selectedIndex).setMutualStatus(data.getMutualStatus());
                clientAdapter.notifyDataSetChanged();
            }

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Stores the profile used to prefill ProfileEditActivity and dismisses any progress dialog
     * still open.
     */
    @Subscribe
    public void onSuccessEvent(CustomerProfileDO data) {
        UiHelper.dismissProgress(this);
        customerProfile = data;
    }

    /**
     * One response type answers both picture uploads and post deletions, so picUploaded tells them
     * apart. An upload reloads the profile so new picture URLs are bound; any other answer removes
     * the post at selectedIndex and leaves removal markers in AppApplication.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO data) {
        UiHelper.dismissProgress(this);
        try {
            if (picUploaded) {
                picUploaded = false;
                CommunityService communityService = new CommunityService(this);
                communityService.communityListener = this;
                communityService.loadUserProfile(profileUserId, userType);

            } else {
                // changedPostId, changedPostIndex and changedPostAction describe the removal; when
                // onResume of this screen reads them, a different post sits at that index and the
                // list is left alone.
                AppApplication.changedPostId = postId;
                feedPosts.remove(selectedIndex);
                feedAdapter.notifyDataSetChanged();
                totalPostCount = Integer.parseInt(postList.getTotalCount());
                totalPostCount--;
                postList.setTotalCount(String.valueOf(totalPostCount));
                AppApplication.changedPostIndex = String.valueOf(selectedIndex);
                AppApplication.changedPostAction = "removePost";

                if (feedPosts.size() == 0) {
                    UiHelper.hideViews(postsRecycler);
                    UiHelper.showViews(noFoundText);
                    noFoundText.setText("No feeds available.");
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Copies the new liked flag, stored as a string, and the likes count onto the post at
     * selectedIndex.
     */
    @Subscribe
    public void onSuccessEvent(PostLikeDO data) {
        UiHelper.dismissProgress(this);
        try {
            feedPosts.get(selectedIndex).setLikedPost(String.valueOf(data.getIsLiked()));
            feedPosts.get(selectedIndex).setLikesCount(data.getLikesCount());
            feedAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * A reported post leaves this feed exactly as a deleted one does, with the same removal
     * markers left in AppApplication.
     */
    @Subscribe
    public void onSuccessEvent(PostReportDO data) {
        UiHelper.dismissProgress(this);
        try {
            AppApplication.changedPostId = postId;
            feedPosts.remove(selectedIndex);
            feedAdapter.notifyDataSetChanged();
            totalPostCount = Integer.parseInt(postList.getTotalCount());
            totalPostCount--;
            postList.setTotalCount(String.valueOf(totalPostCount));

            if (feedPosts.size() == 0) {
                UiHelper.hideViews(postsRecycler);
                UiHelper.showViews(noFoundText);
                noFoundText.setText("No feeds available.");
            }

            AppApplication.changedPostIndex = String.valueOf(selectedIndex);
            AppApplication.changedPostAction = "removePost";

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Asks for storage and camera permissions through TedPermission; a grant opens the picker and
     * a denial shows a snackbar. The view is handed on to onSelectImageClick.
     */
    public final void requestImagePermission(View view) {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                UiHelper.showSnackbar(mainContainer, "Permission denied!", Snackbar.LENGTH_LONG);
            }

            @Override
            public void onPermissionGranted() {
                onSelectImageClick(view);
            }
        };

        TedPermission.Builder permissionBuilder = TedPermission.with(this);
        permissionBuilder.setPermissionListener(permissionlistener);
        permissionBuilder.setDeniedTitle("Permission denied");
        permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
        permissionBuilder.setGotoSettingButtonText("Go To Settings");
        permissionBuilder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        permissionBuilder.check();
    }

    /**
     * Opens the cropper library's picker; its result returns to onActivityResult under request
     * code 200.
     */
    public void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. imageUri is set only before the storage request
        // made in onActivityResult; a null imageUri or a refusal shows the cancelling toast.
        if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCrop(imageUri);

        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets up the screen in a fixed order: secure flag, layout, view lookup and listeners, then
     * hides every section that depends on who is viewed until bindClientProfile decides. It then
     * starts the own-profile load, the viewed profile load and, when community is enabled, page 1
     * of posts, and only then builds both lists and their scroll pagers. Any exception skips the
     * remaining setup and is logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Blocks screenshots and screen recording of this screen while AppApplication.isScreenshotRestricted
        // is set.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(com.ydl.nutrivibes.R.layout.activity_client_profile);

        try {
            mainContainer = findViewById(com.ydl.nutrivibes.R.id.mainContainer);
            scrollView = findViewById(com.ydl.nutrivibes.R.id.scrolling);
            mainLayout = findViewById(com.ydl.nutrivibes.R.id.linearMain);
            clientPicLayout = findViewById(com.ydl.nutrivibes.R.id.clientPicRL);
            coverPic = findViewById(com.ydl.nutrivibes.R.id.coverPic);
            editCoverButton = findViewById(com.ydl.nutrivibes.R.id.editCoverImg);
            userImage = findViewById(com.ydl.nutrivibes.R.id.userImg);
            profileEditButton = findViewById(com.ydl.nutrivibes.R.id.profileEditImg);
            userNameText = findViewById(com.ydl.nutrivibes.R.id.txtUserName);
            memberIdText = findViewById(com.ydl.nutrivibes.R.id.txtMemberId);
            emailPhoneText = findViewById(com.ydl.nutrivibes.R.id.txtEmailPhone);
            followLayout = findViewById(com.ydl.nutrivibes.R.id.linearFollow);
            requestLayout = findViewById(com.ydl.nutrivibes.R.id.linearRequest);
            followIcon = findViewById(com.ydl.nutrivibes.R.id.userFollow);
            followText = findViewById(com.ydl.nutrivibes.R.id.txtFollow);
            cancelText = findViewById(com.ydl.nutrivibes.R.id.txtCancel);
            divider1 = findViewById(com.ydl.nutrivibes.R.id.div1);
            meterLayout = findViewById(com.ydl.nutrivibes.R.id.meterLayout);
            meterTitle = findViewById(com.ydl.nutrivibes.R.id.profileMeterTitle);
            meterDescription = findViewById(com.ydl.nutrivibes.R.id.profileMeterDescription);
            meterProgress = findViewById(com.ydl.nutrivibes.R.id.profileMeter);
            communityLayout = findViewById(com.ydl.nutrivibes.R.id.linearCommunity);
            noPostLayout = findViewById(com.ydl.nutrivibes.R.id.linearNoPost);
            noPostText = findViewById(com.ydl.nutrivibes.R.id.noPostTxt);
            postsLabelText = findViewById(com.ydl.nutrivibes.R.id.postsLbl);
            followersLayout = findViewById(com.ydl.nutrivibes.R.id.linearFollowers);
            followersText = findViewById(com.ydl.nutrivibes.R.id.followersTxt);
            followersLabel = findViewById(com.ydl.nutrivibes.R.id.followersLbl);
            followingLayout = findViewById(com.ydl.nutrivibes.R.id.linearFollowing);
            followingText = findViewById(com.ydl.nutrivibes.R.id.followingTxt);
            followingLabel = findViewById(com.ydl.nutrivibes.R.id.followingLbl);
            checkInsLayout = findViewById(com.ydl.nutrivibes.R.id.linearCheckIns);
            checkInsText = findViewById(com.ydl.nutrivibes.R.id.checkInsTxt);
            checkInsLabel = findViewById(com.ydl.nutrivibes.R.id.checkInsLbl);
            divider2 = findViewById(com.ydl.nutrivibes.R.id.div2);
            genderDobLevelLayout = findViewById(com.ydl.nutrivibes.R.id.linearGenderDobLevel);
            genderLayout = findViewById(com.ydl.nutrivibes.R.id.linearGender);
            genderText = findViewById(com.ydl.nutrivibes.R.id.genderTxt);
            genderLabel = findViewById(com.ydl.nutrivibes.R.id.genderLbl);
            dobLayout = findViewById(com.ydl.nutrivibes.R.id.linearDob);
            dobText = findViewById(com.ydl.nutrivibes.R.id.dobTxt);
            dobLabel = findViewById(com.ydl.nutrivibes.R.id.dobLbl);
            goalLayout = findViewById(com.ydl.nutrivibes.R.id.linearGoal);
            goalText = findViewById(com.ydl.nutrivibes.R.id.goalTxt);
            goalLabel = findViewById(com.ydl.nutrivibes.R.id.goalLbl);
            divider3 = findViewById(com.ydl.nutrivibes.R.id.div3);
            basicLayout = findViewById(com.ydl.nutrivibes.R.id.linearBasic);
            weightLayout = findViewById(com.ydl.nutrivibes.R.id.linearWeight);
            weightText = findViewById(com.ydl.nutrivibes.R.id.weightTxt);
            weightLabel = findViewById(com.ydl.nutrivibes.R.id.weightLbl);
            heightLayout = findViewById(com.ydl.nutrivibes.R.id.linearHeight);
            heightText = findViewById(com.ydl.nutrivibes.R.id.heightTxt);
            heightLabel = findViewById(com.ydl.nutrivibes.R.id.heightLbl);
            levelLayout = findViewById(com.ydl.nutrivibes.R.id.linearLevel);
            levelText = findViewById(com.ydl.nutrivibes.R.id.levelTxt);
            levelLabel = findViewById(com.ydl.nutrivibes.R.id.levelLbl);
            levelLayout = findViewById(com.ydl.nutrivibes.R.id.linearLevel);
            dobText = findViewById(com.ydl.nutrivibes.R.id.dobTxt);
            dobLabel = findViewById(com.ydl.nutrivibes.R.id.dobLbl);
            divider4 = findViewById(com.ydl.nutrivibes.R.id.div4);
            analysisLayout = findViewById(com.ydl.nutrivibes.R.id.anlysisLayout);
            workoutAnalysisLayout = findViewById(com.ydl.nutrivibes.R.id.workoutAnlysisLayout);
            workoutLabel = findViewById(com.ydl.nutrivibes.R.id.workoutLbl);
            cardioAnalysisLayout = findViewById(com.ydl.nutrivibes.R.id.cardioAnlysisLayout);
            cardioLabel = findViewById(com.ydl.nutrivibes.R.id.cardioLbl);
            analysisView = findViewById(com.ydl.nutrivibes.R.id.analysisView);
            aboutLayout = findViewById(com.ydl.nutrivibes.R.id.aboutLayout);
            aboutLabel = findViewById(com.ydl.nutrivibes.R.id.aboutLabel);
            emailLabel = findViewById(com.ydl.nutrivibes.R.id.emailLabel);
            emailText = findViewById(com.ydl.nutrivibes.R.id.email);
            phoneLabel = findViewById(com.ydl.nutrivibes.R.id.phoneLabel);
            phoneText = findViewById(com.ydl.nutrivibes.R.id.phone);
            memberIdNoLabel = findViewById(com.ydl.nutrivibes.R.id.memberIdNoL);
            memberIdValue = findViewById(com.ydl.nutrivibes.R.id.memberId);
            postsRecycler = findViewById(com.ydl.nutrivibes.R.id.clientPostRV);
            noFoundText = findViewById(com.ydl.nutrivibes.R.id.noFoundLbl);
            navBarLayout = findViewById(com.ydl.nutrivibes.R.id.navBarLayout);
            backButton = findViewById(com.ydl.nutrivibes.R.id.backBtn);
            editProfileImage = findViewById(com.ydl.nutrivibes.R.id.profileEdit);
            loadMoreSpinner = findViewById(com.ydl.nutrivibes.R.id.loadMorePost);
            campaignLayout = findViewById(com.ydl.nutrivibes.R.id.campaignLayout);
            campaignPointLayout = findViewById(com.ydl.nutrivibes.R.id.campaignPointLayout);
            pointText = findViewById(com.ydl.nutrivibes.R.id.pointTxt);
            pointLabel = findViewById(com.ydl.nutrivibes.R.id.pointLbl);
            rankLayout = findViewById(com.ydl.nutrivibes.R.id.rankLayout);
            rankText = findViewById(com.ydl.nutrivibes.R.id.rankTxt);
            rankLabel = findViewById(com.ydl.nutrivibes.R.id.rankLbl);
            rankView = findViewById(com.ydl.nutrivibes.R.id.rankView);
            campaignPointLayout.setOnClickListener(this);
            rankLayout.setOnClickListener(this);

            fitnessFormLayout = findViewById(com.ydl.nutrivibes.R.id.fitnessFormLayout);
            otherGymFormLabel = findViewById(com.ydl.nutrivibes.R.id.lblOtherGymForm);
            otherGymFormView = findViewById(com.ydl.nutrivibes.R.id.otherGymFormView);
            physioFormLayout = findViewById(com.ydl.nutrivibes.R.id.physioFormLayout);
            physioLabel = findViewById(com.ydl.nutrivibes.R.id.lblphysioForm);
            physioView = findViewById(com.ydl.nutrivibes.R.id.physioFormView);

            fitnessFormLayout.setOnClickListener(this);
            otherGymFormLabel.setOnClickListener(this);
            physioFormLayout.setOnClickListener(this);
            physioLabel.setOnClickListener(this);

            coverPic.setOnClickListener(this);
            editCoverButton.setOnClickListener(this);
            userImage.setOnClickListener(this);
            profileEditButton.setOnClickListener(this);
            requestLayout.setOnClickListener(this);
            cancelText.setOnClickListener(this);
            meterLayout.setOnClickListener(this);
            followersLayout.setOnClickListener(this);
            followingLayout.setOnClickListener(this);
            backButton.setOnClickListener(this);
            editProfileImage.setOnClickListener(this);
            workoutAnalysisLayout.setOnClickListener(this);
            cardioAnalysisLayout.setOnClickListener(this);
            applyFonts();

            // Everything whose visibility depends on who is viewed stays hidden until
            // bindClientProfile runs, so a failed profile load leaves those sections hidden.
            UiHelper.hideViews(clientPicLayout, editCoverButton, profileEditButton, followLayout, cancelText, meterLayout, communityLayout, divider2, genderDobLevelLayout, divider3, basicLayout, divider4, postsRecycler, noFoundText, navBarLayout, aboutLayout, fitnessFormLayout, physioFormLayout);
            UiHelper.hideViews(analysisLayout, analysisView, campaignLayout, rankView);
            loadProfileData();
            // When this extra is missing and community is enabled, the id comparison below throws,
            // and the catch at the end logs it and skips the rest of the setup.
            profileUserId = getIntent().getStringExtra("profileUserId");
            userType = getIntent().getStringExtra("profileUserType");
            AppLog.logError("Data " + profileUserId);

            currentRequest = "profile";
            dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
            // Assigned after the profile request is sent; onResume and the removal handlers read
            // its total count.
            postList = new CommunityPostListDO();

            if (AppApplication.isCommunityAllowed) {
                // One's own feed is requested with an empty status and another member's with
                // "active"; both start at page 1.
                if (profileUserId.equalsIgnoreCase(AppPreferences.getInstance().getString(AppPreferences.userId, "0"))) {
                    currentRequest = "showPost";
                    activeStatus = "";
                    pageNumber = 1;
                } else {
                    currentRequest = "showPost";
                    activeStatus = "active";
                    pageNumber = 1;
                }
                dispatchRequest(currentRequest, profileUserId, activeStatus, 1, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
            }

            feedPosts = new ArrayList<>();
            // A feed row action records which post was tapped before dispatching, so the answer
            // handlers can find it through selectedIndex. The request name from the adapter is
            // passed through as it is.
            feedAdapter = new PostListAdapter(this, feedPosts, new ItemActionListener() {
                @Override
                public void onRowAction(View view, int position, String request, int havingSubcomment) {
                    selectedIndex = position;
                    currentRequest = request;
                    postId = feedPosts.get(position).getPostId();
                    userId = feedPosts.get(selectedIndex).getUserId();
                    userTypeCode = feedPosts.get(selectedIndex).getUserType();
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                }

                @Override
                public void onRowText(View view, String expandString, String accessCode) {
                }
            }, "clientProfile");

            layoutManager = new LinearLayoutManager(this);
            postsRecycler.setAdapter(feedAdapter);
            postsRecycler.setLayoutManager(layoutManager);
            postsRecycler.setHasFixedSize(true);
            postsRecycler.setNestedScrollingEnabled(false);

            // Requests the next feed page when the scroll view reaches its bottom while scrolling
            // down and the last loaded post is on screen. Example: with 25 posts in total and 10
            // loaded, 10 <= 24 holds and page 2 is requested; with all 25 loaded, 25 <= 24 fails
            // and paging stops.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // The bottom test compares scrollY with the last child's height minus the
                        // viewport height; scrollY > oldScrollY ignores upward scrolls.
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                            if (totalItemCount <= (totalPostCount - 1) && (visibleItemCount + pastVisibleItem) >= totalItemCount) {
                                currentRequest = "showPost";
                                pageNumber = pageNumber + 1;
                                dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                            }
                        }
                    }
                }
            });

            bottomSheetContainer = findViewById(com.ydl.nutrivibes.R.id.bottomSheetContainer);
            bottomScroll = findViewById(com.ydl.nutrivibes.R.id.bottomScrolling);
            bottomSheetTitle = findViewById(com.ydl.nutrivibes.R.id.bottomSheetTitleTxt);
            bottomSheetCancel = findViewById(com.ydl.nutrivibes.R.id.bottomSheetCancelImg);
            searchInputLayout = findViewById(com.ydl.nutrivibes.R.id.inputSearchClientTil);
            searchEdit = findViewById(com.ydl.nutrivibes.R.id.searchClientEt);
            clientListRecycler = findViewById(com.ydl.nutrivibes.R.id.clientListsRV);
            noClientLabel = findViewById(com.ydl.nutrivibes.R.id.noClientLbl);
            loadMoreLoader = findViewById(com.ydl.nutrivibes.R.id.loadMoreLoader);
            bottomSheet = BottomSheetBehavior.from(bottomSheetContainer);
            bottomSheetCancel.setOnClickListener(this);

            clientList = new ArrayList<>();
            // Sheet row actions pass the adapter's flag as requestFlag and leave requestPending as
            // it is; a follow answer with it false updates that row instead of the header.
            clientAdapter = new ClientListAdapter(this, clientList, new ItemActionListener() {
                @Override
                public void onRowAction(View view, int position, String request, int flag) {
                    selectedIndex = position;
                    currentRequest = request;
                    requestFlag = flag;
                    // A row action targets that row's user and leaves profileUserId on the
                    // profile shown.
                    String rowUserId = clientList.get(position).getClientUserId();
                    dispatchRequest(currentRequest, rowUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, rowUserId);
                }

                @Override
                public void onRowText(View view, String expandString, String accessCode) {
                }
            });
            clientListRecycler.setAdapter(clientAdapter);
            clientLayoutManager = new LinearLayoutManager(this);
            clientListRecycler.setLayoutManager(clientLayoutManager);
            clientListRecycler.setNestedScrollingEnabled(false);
            clientListRecycler.setHasFixedSize(true);

            // Pages the sheet list like the feed pager does, but with a strict less-than test
            // against clientTotal.
            bottomScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                            int visibleItemCount = clientLayoutManager.getChildCount();
                            int totalItemCount = clientLayoutManager.getItemCount();
                            int pastVisibleItem = clientLayoutManager.findFirstVisibleItemPosition();
                            // With 25 in total, paging continues only while fewer than 25
                            // items are loaded.
                            if (totalItemCount < clientTotal && (visibleItemCount + pastVisibleItem) >= totalItemCount) {
                                // Further pages are requested for the list shown in the
                                // sheet.
                                currentRequest = clientListRequest();
                                // The page is raised before dispatch, so the request carries the
                                // new page number.
                                clientPage = clientPage + 1;
                                dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                            }
                        }
                    }
                }
            });

        } catch (Exception ex) {
            AppLog.logDebug(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The @Subscribe handlers here are registered only between onStart and onStop; an event
        // posted while the screen is stopped reaches none of them.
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
        // A progress dialog still open when the screen is destroyed is dismissed here.
        UiHelper.dismissProgress(this);
    }

    /**
     * Fills the header, follow button, detail fields and campaign block from one profile answer,
     * then sets section visibility from whether profileUserId is the stored user id and, if not,
     * from the viewed userType (customer, trainer or gym). Any exception leaves the remaining
     * views unchanged and is logged.
     */
    public void bindClientProfile(ClientProfileDO clientProfile) {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreSpinner);
        try {
            // An empty cover URL or one equal to the fixed base string counts as no cover, so the
            // previous cover stays and coverPicUrl is unchanged. For the stored user's own profile
            // the URL is also cached in preferences, which the cover-upload rejection path reads
            // back.
            if (!clientProfile.getUserCoverPic().equalsIgnoreCase("") && !clientProfile.getUserCoverPic().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadImage(this, coverPic, clientProfile.getUserCoverPic());
                coverPicUrl = clientProfile.getUserCoverPic().trim();

                if (clientProfile.getUserId().trim().equalsIgnoreCase(AppPreferences.getInstance().getString(AppPreferences.userId, ""))) {
                    AppPreferences.getInstance().putString(AppPreferences.userCoverUrl, clientProfile.getUserCoverPic().trim());
                }
            }

            // Same rule for the profile picture, except that no picture falls back to the default
            // user icon; the cached URL is what the profile-upload rejection path restores.
            if (!clientProfile.getUserProfilePic().equalsIgnoreCase("") && !clientProfile.getUserProfilePic().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadImageWithPlaceholder(this, userImage, clientProfile.getUserProfilePic());
                profilePicUrl = clientProfile.getUserProfilePic();

                if (clientProfile.getUserId().trim().equalsIgnoreCase(AppPreferences.getInstance().getString(AppPreferences.userId, ""))) {
                    AppPreferences.getInstance().putString(AppPreferences.userDpUrl, clientProfile.getUserProfilePic().trim());
                }
            } else {
                userImage.setImageResource(com.ydl.nutrivibes.R.drawable.ic_user_color);
            }

            userNameText.setText(clientProfile.getUserName());
            followersText.setText(clientProfile.getUserFollowersCount());
            followingText.setText(clientProfile.getUserFollowingCount());
            checkInsText.setText(clientProfile.getUserCheckins());
            // totalPostCount is whatever the last post list set; before the first page arrives it
            // is still 0.
            noPostText.setText(String.valueOf(totalPostCount));

            // A last check-in date, when present, replaces the check-in count and relabels that
            // field.
            if (clientProfile.getLastCheckInDate() != null) {
                checkInsLabel.setText("Last Check-In");
                checkInsText.setText(clientProfile.getLastCheckInDate());
            }

            // For one's own profile the follow block is hidden without reading the mutual status;
            // otherwise the same status-to-label mapping as in the FriendRequestDO handler
            // applies.
            if (clientProfile.getUserId().equalsIgnoreCase(AppPreferences.getInstance().getString(AppPreferences.userId, "0"))) {
                UiHelper.hideViews(followLayout);

            } else if (clientProfile.getMutualStatus().equalsIgnoreCase("Requested")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                followText.setText("Requested");
                UiHelper.showViews(followLayout);
                UiHelper.showViews(cancelText);

            } else if (clientProfile.getMutualStatus().equalsIgnoreCase("Received")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                followText.setText("Accept");
                UiHelper.showViews(followLayout);
                UiHelper.showViews(cancelText);

            } else if (clientProfile.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorAccent));
                followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorAccent));
                followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                followText.setText("Follow Back");
                UiHelper.showViews(followLayout);
                UiHelper.hideViews(cancelText);

            } else if (clientProfile.getMutualStatus().equalsIgnoreCase("Following")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorAccent));
                followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorAccent));
                followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.following);
                followText.setText("Following");
                UiHelper.showViews(followLayout);
                UiHelper.hideViews(cancelText);

            } else if (clientProfile.getMutualStatus().equalsIgnoreCase("SelfProfile")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                followText.setText("Accept");
                UiHelper.hideViews(followLayout, cancelText);

            } else if (clientProfile.getMutualStatus().equalsIgnoreCase("Follow")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                followText.setText("Follow");
                UiHelper.showViews(followLayout);
                UiHelper.hideViews(cancelText);

            } else {
                followIcon.setColorFilter(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followText.setTextColor(ContextCompat.getColor(this, com.ydl.nutrivibes.R.color.colorPrimary));
                followIcon.setImageResource(com.ydl.nutrivibes.R.drawable.follow);
                followText.setText("Follow");
                UiHelper.showViews(followLayout);
                UiHelper.hideViews(cancelText);
            }

            // Each field is checked for null before trim() is called, so null values are shown
            // as empty.
            if (clientProfile.getCustomerGoal() != null && !clientProfile.getCustomerGoal().trim().equalsIgnoreCase("")) {
                goalText.setText(clientProfile.getCustomerGoal().trim());
            } else {
                goalText.setText("--");
            }

            // A null, empty or "0" weight shows "--"; otherwise the trimmed value gets a " kg"
            // suffix.
            if (clientProfile.getCustomerWeight() != null && !clientProfile.getCustomerWeight().trim().equalsIgnoreCase("") && !clientProfile.getCustomerWeight().trim().equalsIgnoreCase("0")) {
                weightText.setText(clientProfile.getCustomerWeight().trim() + " kg");
            } else {
                weightText.setText("--");
            }

            // Height is shown as feet, a dot and inches. Examples: feet "5", inch "7" gives "5.7
            // ft"; feet "5", inch "" gives "5.0 ft"; feet "", inch "7" gives "0.7 ft"; feet "5",
            // inch "11" gives "5.11 ft". An inch of "0" with valid feet still takes the first
            // branch, so feet "5" shows "5.0 ft".
            if (clientProfile.getCustomerHeightFeet() != null && !clientProfile.getCustomerHeightFeet().trim().equalsIgnoreCase("") && !clientProfile.getCustomerHeightFeet().trim().equalsIgnoreCase("0") && (clientProfile.getCustomerHeightInch() != null && !clientProfile.getCustomerHeightInch().trim().equalsIgnoreCase(""))) {
                heightText.setText(clientProfile.getCustomerHeightFeet().trim() + "." + clientProfile.getCustomerHeightInch().trim() + " ft");

            } else if (clientProfile.getCustomerHeightFeet() != null && !clientProfile.getCustomerHeightFeet().trim().equalsIgnoreCase("") && !clientProfile.getCustomerHeightFeet().trim().equalsIgnoreCase("0")) {
                heightText.setText(clientProfile.getCustomerHeightFeet().trim() + ".0 ft");

            } else if (clientProfile.getCustomerHeightInch() != null && !clientProfile.getCustomerHeightInch().trim().equalsIgnoreCase("") && !clientProfile.getCustomerHeightInch().trim().equalsIgnoreCase("0")) {
                heightText.setText("0." + clientProfile.getCustomerHeightInch().trim() + " ft");
            } else {
                heightText.setText("--");
            }

            // Without a member id, the header member line is hidden and only the detail value
            // shows "--".
            if (clientProfile.getCustomerMemberId() != null && !clientProfile.getCustomerMemberId().trim().equalsIgnoreCase("")) {
                memberIdText.setText("Member Code: " + clientProfile.getCustomerMemberId().trim());
                memberIdValue.setText(clientProfile.getCustomerMemberId().trim());
            } else {
                memberIdValue.setText("--");
                UiHelper.hideViews(memberIdText);
            }

            if (clientProfile.getCustomerEmailId() != null && !clientProfile.getCustomerEmailId().trim().equalsIgnoreCase("")) {
                emailText.setText(clientProfile.getCustomerEmailId().trim());
            } else {
                emailText.setText("--");
            }

            if (clientProfile.getCustomerPhoneNo() != null && !clientProfile.getCustomerPhoneNo().trim().equalsIgnoreCase("")) {
                phoneText.setText(clientProfile.getCustomerPhoneNo().trim());
            } else {
                phoneText.setText("--");
            }

            // Phone and email join as "phone - email" when both are present, with the email
            // untrimmed in that form; either one alone is shown by itself, and with neither the
            // line is hidden.
            if (clientProfile.getCustomerPhoneNo() != null && !clientProfile.getCustomerPhoneNo().trim().equalsIgnoreCase("") && (clientProfile.getCustomerEmailId() != null && !clientProfile.getCustomerEmailId().trim().equalsIgnoreCase(""))) {
                emailPhoneText.setText(clientProfile.getCustomerPhoneNo().trim() + " - " + clientProfile.getCustomerEmailId());

            } else if (clientProfile.getCustomerPhoneNo() != null && !clientProfile.getCustomerPhoneNo().trim().equalsIgnoreCase("")) {
                emailPhoneText.setText(clientProfile.getCustomerPhoneNo().trim());

            } else if (clientProfile.getCustomerEmailId() != null && !clientProfile.getCustomerEmailId().trim().equalsIgnoreCase("")) {
                emailPhoneText.setText(clientProfile.getCustomerEmailId().trim());

            } else {
                UiHelper.hideViews(emailPhoneText);
            }

            // Gender, date of birth and level are read without a null check, so a null there
            // throws and the catch below skips the rest of the binding, visibility included.
            if (!clientProfile.getUserGender().equalsIgnoreCase("")) {
                genderText.setText(clientProfile.getUserGender());
            } else {
                genderText.setText("--");
            }

            if (!clientProfile.getUserDOB().equalsIgnoreCase("")) {
                dobText.setText(clientProfile.getUserDOB());
            } else {
                dobText.setText("--");
            }

            // A level of "--" from the server is handled like an empty one.
            if (!clientProfile.getUserLevel().equalsIgnoreCase("") && !clientProfile.getUserLevel().equalsIgnoreCase("--")) {
                levelText.setText(clientProfile.getUserLevel());
            } else {
                levelText.setText("--");
            }

            // Null campaign values become empty strings, so the coin balance and leaderboard
            // extras are never null.
            campaignId = (clientProfile.getCampaignId() == null) ? "" : clientProfile.getCampaignId();
            campaignName = (clientProfile.getCampaignName() == null) ? "" : clientProfile.getCampaignName();

            // && binds tighter than ||, so the block shows when points or rank is non-empty; a
            // missing point value then shows "0" and a missing rank "--".
            if (clientProfile.getCampaignPoints() != null && !clientProfile.getCampaignPoints().equalsIgnoreCase("") || (clientProfile.getCampaignRanks() != null && !clientProfile.getCampaignRanks().equalsIgnoreCase(""))) {
                UiHelper.showViews(campaignLayout, rankView);
                pointText.setText((clientProfile.getCampaignPoints() != null && !clientProfile.getCampaignPoints().equalsIgnoreCase("")) ? clientProfile.getCampaignPoints() : "0");
                rankText.setText((clientProfile.getCampaignRanks() != null && !clientProfile.getCampaignRanks().equalsIgnoreCase("")) ? clientProfile.getCampaignRanks() : "--");
            } else {
                UiHelper.hideViews(campaignLayout, rankView);
            }

            // With community disabled, the about block replaces the contact header, community
            // counts and follow controls.
            if (AppApplication.isCommunityAllowed) {
                UiHelper.hideViews(aboutLayout);
                UiHelper.showViews(memberIdText, emailPhoneText, communityLayout, divider2, followLayout);

            } else {
                UiHelper.showViews(aboutLayout);
                UiHelper.hideViews(memberIdText, emailPhoneText, communityLayout, divider2, followLayout, cancelText);
            }

            // These viewer checks run last and override the visibility set above. A userType
            // matching none of the three names keeps the earlier settings; a null userType with
            // another member's id throws and is logged.
            if (profileUserId.equalsIgnoreCase(AppPreferences.getInstance().getString(AppPreferences.userId, "0"))) {
                UiHelper.showViews(navBarLayout, clientPicLayout, editCoverButton, profileEditButton, divider1, genderDobLevelLayout, divider3, basicLayout, divider4);
                UiHelper.hideViews(followLayout, cancelText);
                // With canCreateWorkoutPlan set, the completion meter is hidden outright.
                // Otherwise it shows only below 100 percent; for example "80" gives "Your Profile
                // is 80% complete" and a progress of 80. A percent that is not an integer throws
                // at parseInt and stops the binding.
                if (AppApplication.canCreateWorkoutPlan) {
                    UiHelper.hideViews(meterLayout, editProfileImage);
                } else {
                    UiHelper.showViews(editProfileImage);
                    if (clientProfile.getProfileMeterPercent() != null && !clientProfile.getProfileMeterPercent().equals("") && Integer.parseInt(clientProfile.getProfileMeterPercent()) < 100) {
                        UiHelper.showViews(meterLayout);
                        meterTitle.setText("Your Profile is " + clientProfile.getProfileMeterPercent() + "% complete");
                        meterDescription.setText(clientProfile.getProfileMeterMsg());
                        meterProgress.setProgress(Integer.parseInt(clientProfile.getProfileMeterPercent()));
                    } else {
                        UiHelper.hideViews(meterLayout);
                    }
                }

                if (AppApplication.canViewPhysioForm) {
                    UiHelper.showViews(physioFormLayout);
                } else {
                    UiHelper.hideViews(physioFormLayout);
                }
                // These flags toggle the edit icon, but the showViews call after the package check
                // makes it visible on one's own profile in every case.
                if (AppApplication.canViewParqForm) {
                    UiHelper.showViews(fitnessFormLayout);
                    UiHelper.hideViews(editProfileImage);
                } else {
                    UiHelper.showViews(editProfileImage);
                    UiHelper.hideViews(fitnessFormLayout);
                }
                // Under the fixed package name the fitness form is always shown, relabelled for
                // the child form, whatever the flag above decided.
                if (getPackageName().equalsIgnoreCase("com.example.kidsfitness")) {
                    UiHelper.showViews(fitnessFormLayout);
                    otherGymFormLabel.setText("View Child Form");
                }
                UiHelper.hideViews(analysisLayout, analysisView);
                UiHelper.showViews(editProfileImage);

            } else if (userType.equalsIgnoreCase("customer")) {
                // Another customer's profile shows follow controls, community counts and personal
                // details, but no contact line, body measurements, edit controls or forms. The
                // analysis block appears when weight training or cardio is allowed, and each entry
                // only under its own flag.
                UiHelper.showViews(navBarLayout, clientPicLayout, followLayout, divider1, communityLayout, divider2, genderDobLevelLayout, divider3);
                UiHelper.hideViews(memberIdText, emailPhoneText, basicLayout, divider4, editCoverButton, profileEditButton, editProfileImage, memberIdText, emailPhoneText, meterLayout);
                UiHelper.hideViews(fitnessFormLayout, physioFormLayout);
                if (!AppApplication.isWeightTrainingAllowed && !AppApplication.isCardioAllowed) {
                    UiHelper.hideViews(analysisLayout, analysisView);
                } else {
                    UiHelper.showViews(analysisLayout, analysisView);
                    if (AppApplication.isWeightTrainingAllowed) {
                        UiHelper.showViews(workoutAnalysisLayout);
                    } else {
                        UiHelper.hideViews(workoutAnalysisLayout);
                    }

                    if (AppApplication.isCardioAllowed) {
                        UiHelper.showViews(cardioAnalysisLayout);
                    } else {
                        UiHelper.hideViews(cardioAnalysisLayout);
                    }
                }

            } else if (userType.equalsIgnoreCase("trainer")) {
                // A trainer's profile shows follow controls and community counts but no personal,
                // measurement or analysis sections.
                UiHelper.showViews(navBarLayout, clientPicLayout, followLayout, divider1, communityLayout, divider2);
                UiHelper.hideViews(memberIdText, emailPhoneText, genderDobLevelLayout, divider3, basicLayout, divider4, editCoverButton, profileEditButton, editProfileImage, memberIdText, emailPhoneText, meterLayout);
                UiHelper.hideViews(fitnessFormLayout, physioFormLayout);
                UiHelper.hideViews(analysisLayout, analysisView);

            } else if (userType.equalsIgnoreCase("gym")) {
                // A gym's profile hides follow controls and community counts and shows only the
                // picture area and divider4.
                UiHelper.showViews(navBarLayout, clientPicLayout, divider4);
                UiHelper.hideViews(memberIdText, emailPhoneText, followLayout, divider1, communityLayout, divider2, genderDobLevelLayout, divider3, basicLayout, editCoverButton, profileEditButton, editProfileImage, memberIdText, emailPhoneText, followLayout, cancelText, meterLayout);
                UiHelper.hideViews(fitnessFormLayout, physioFormLayout);
                UiHelper.hideViews(analysisLayout, analysisView);
            }

        } catch (Exception ex) {
            try {
                AppLog.logError(ex.getLocalizedMessage());

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Left empty, so an error reported through the listener changes nothing on screen.
     */
    @Override
    public void onError() {

    }

    /**
     * Reacts only to errors tagged with this class name or with UPLOAD_PIC; errors tagged
     * otherwise are ignored. A request error dismisses progress and offers a retry; an upload
     * error clears picUploaded so the next BaseResponseDO event is again read as a post removal.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse er) {
        if (er.getClassName().equals(CommunityProfileActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A retry repeats whatever currentRequest holds at the moment of the tap, not
                    // necessarily the request that failed. requestPending still tells a header
                    // request from a list-row one.
                    dispatchRequest(currentRequest, lastRequestUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, lastRequestUserId);
                }
            });

        } else if (er.getClassName().equals("UPLOAD_PIC")) {
            picUploaded = false;
            UiHelper.showSnackbar(mainContainer, "Failed to update Profile Picture", Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Appends one page of posts to the feed in the order answers arrive. An empty first page shows
     * the no-feeds text; an empty later page changes nothing but hiding the spinner.
     */
    @Override
    public void onPostListLoaded(CommunityPostListDO postListData) {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreSpinner);
        try {
            postList = postListData;
            if (postListData.getAllPost().size() == 0) {
                if (pageNumber == 1) {
                    UiHelper.showViews(noFoundText);
                    noFoundText.setText("No feeds available.");
                    UiHelper.hideViews(postsRecycler);
                }

            } else {
                UiHelper.hideViews(noFoundText);
                UiHelper.showViews(postsRecycler);
                // The total is refreshed from every non-empty page, so the feed pager follows the
                // latest server count.
                totalPostCount = Integer.parseInt(postListData.getTotalCount());
                noPostText.setText(String.valueOf(totalPostCount));
                for (int i = 0; i < postListData.getAllPost().size(); i++) {
                    feedPosts.add(postListData.getAllPost().get(i));
                }
                feedAdapter.notifyDataSetChanged();
            }

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Handles every sheet list answer: titles the sheet from currentRequest, attaches a search
     * watcher, then either shows the empty text on page 1 or appends the rows and expands the
     * sheet. Each answer adds another watcher, so after several answers one edit is handled by
     * every watcher added so far.
     */
    @Subscribe
    public void onSuccessEvent(CommunityClientListDO data) {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreLoader);
        try {
            if (currentRequest.equalsIgnoreCase("postLikeList")) {
                bottomSheetTitle.setText("Liked by");
            } else if (currentRequest.equalsIgnoreCase("followersList")) {
                bottomSheetTitle.setText("Followers");
            } else if (currentRequest.equalsIgnoreCase("followingList")) {
                bottomSheetTitle.setText("Following");
            }
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // One character is ignored; two or more, or an emptied box, restart the list
                    // at page 1 with the new filter. Example: typing "a" sends nothing, "an"
                    // requests page 1 filtered by "an", and clearing the box requests the
                    // unfiltered list.
                    if (charSequence.length() >= 2) {
                        clientList.clear();
                        clientAdapter.notifyDataSetChanged();

                    } else if (charSequence.length() == 0) {
                        clientList.clear();
                        clientAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }
                    searchText = String.valueOf(charSequence);
                    clientPage = 1;
                    // The request is picked from the sheet title, so the search stays on the list
                    // the sheet is showing.
                    currentRequest = clientListRequest();
                    dispatchRequest(currentRequest, profileUserId, activeStatus, pageNumber, userType, postId, userId, userTypeCode, searchText, clientPage, requestFlag, profileUserId);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            if (data.getAllClients().size() == 0) {
                // An empty first page shows the no-result text without expanding the sheet; empty
                // later pages change nothing.
                if (clientPage == 1) {
                    UiHelper.showViews(noClientLabel);
                    noClientLabel.setText("No result found.");
                    UiHelper.hideViews(clientListRecycler);
                }
            } else {
                UiHelper.hideViews(noClientLabel);
                UiHelper.showViews(clientListRecycler, searchInputLayout, searchEdit);
                // clientTotal is refreshed from each non-empty page and caps the sheet pager.
                clientTotal = Integer.parseInt(data.getTotalClients());
                for (int i = 0; i < data.getAllClients().size(); i++) {
                    clientList.add(data.getAllClients().get(i));
                }
                clientAdapter.notifyDataSetChanged();
                // Expanded on every non-empty page, later pages included.
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    }
                });
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Maps the sheet title back to a list request: Followers and Following map to their lists, and
     * any other title, "Liked by" included, maps to the like list. The title is set only when a
     * list answer arrives, so this reflects the last list shown.
     */
    private String clientListRequest() {
        String title = bottomSheetTitle.getText().toString();
        if (title.equalsIgnoreCase("Followers")) {
            return "followersList";
        } else if (title.equalsIgnoreCase("Following")) {
            return "followingList";
        }
        return "postLikeList";
    }

    /**
     * Each helper gets the views of one text role: values bold, small captions the label font,
     * contact lines regular, and section links semi-bold.
     */
    public final void applyFonts() {
        UiHelper.applyBoldFont(this, userNameText, followText, cancelText, noPostText, followersText, followingText, checkInsText, genderText, dobText, weightText, heightText, levelText, goalText, pointText, rankText);
        UiHelper.applyLabelFont(this, postsLabelText, followersLabel, followingLabel, checkInsLabel, genderLabel, dobLabel, weightLabel, heightLabel, levelLabel, goalLabel, pointLabel, rankLabel);
        UiHelper.applyRegularFont(this, emailLabel, emailText, phoneLabel, phoneText, memberIdNoLabel, memberIdValue, memberIdText, emailPhoneText);
        UiHelper.applySemiBoldFont(this, workoutLabel, cardioLabel, otherGymFormLabel, physioLabel);
    }

    /**
     * Starts ProfileRepository's profile load; onSuccessEvent(CustomerProfileDO) is the handler
     * here that stores such a profile for the edit screen.
     */
    public final void loadProfileData() {
        new ProfileRepository(this).loadProfile();
    }

    /**
     * Holds the screen for CommunityProfileCloseListener, a dialog button that closes it.
     */
    public class CommunityProfileCloseHandler {
        /**
         * Set once from the constructor argument, which need not be the enclosing instance this
         * inner class also holds.
         */
        public final CommunityProfileActivity activity;

        public CommunityProfileCloseHandler(CommunityProfileActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Holds the screen for CommunityProfileDismissListener, a dialog button that closes it.
     */
    public class CommunityProfileDismissHandler {
        /**
         * Same single final reference as in CommunityProfileCloseHandler.
         */
        public final CommunityProfileActivity activity;

        public CommunityProfileDismissHandler(CommunityProfileActivity activity) {
            this.activity = activity;
        }
    }
}
