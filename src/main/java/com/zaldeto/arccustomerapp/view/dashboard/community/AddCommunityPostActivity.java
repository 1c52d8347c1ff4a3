/*
 * Lets a logged-in user build a community post from a caption plus either a cropped photo or a
 * trimmed video, opened from inside the app or from another app's share intent. A photo is
 * cropped, compressed to JPEG and kept as Base64 text in imageData, while a video goes through
 * VideoTrimmer and comes back as videoPath. Submitting sends a form post, a multipart video upload
 * with a progress dialog, or returns the video to the calling activity. Results arrive through
 * EventBus while the screen is started, or through the PostListener callbacks.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.loader.content.CursorLoader;

import com.zaldeto.arccustomerapp.libraries.VideoTrimmer;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.nutrivibes.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.community.callback.AllPostCallback;
import app.community.callback.CommunityService;
import app.community.feed.ActivityThumbnailTarget;
import app.community.feed.AddPostDialogClickListener;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.helpers.ProgressRequestBody;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import okhttp3.MultipartBody;

/**
 * Acts as its own click, upload-progress and post listener, so every result comes back to a method
 * here. The media fields below are shared state: imageData and imageExtension describe a chosen
 * photo, videoPath a trimmed video, and an empty string means nothing is chosen.
 */
public class AddCommunityPostActivity extends AppCompatActivity implements
        View.OnClickListener, ProgressRequestBody.ProgressListener, CommunityService.PostListener {

    public LinearLayout mainContainer;
    public RelativeLayout headerLayout;
    public ImageButton backButton;
    public TextView addPostText;
    public NestedScrollView scrollView;
    public RelativeLayout addPostLayout;
    public ImageView postImage, playImage;
    public TextView addPostLabel, postLabel;
    public EditText captionEdit;
    public ProgressDialog progressDialog;
    /**
     * Set only by the TedPermission grant callback; while false, tapping the image area asks for
     * permissions again instead of opening a picker.
     */
    public boolean permissionsGranted = false;
    /**
     * Root of external storage; handleSharedVideo copies shared videos straight into it.
     */
    public static final File storageDir = Environment.getExternalStorageDirectory();
    /**
     * Holds a picked image URI across a permission prompt so onRequestPermissionsResult can resume
     * cropping it.
     */
    public Uri mediaUri;
    /**
     * Public so the static helpers below can start pickers with activity.pickVideoRequest and
     * activity.captureVideoRequest; onActivityResult matches results against these same fields.
     */
    public int pickVideoRequest = 3, captureVideoRequest = 4;
    public String imageData = "", imageExtension = "", postId = "", videoPath = "", selectedVideoPath = "";
    public Intent launchIntent;
    /**
     * True only for share-intent launches; it makes submitPost upload directly and is passed on to
     * TimelinePostActivity as "goBack2Home".
     */
    public boolean goBackHome = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_community_post);

        // All setup runs inside one try, so any exception is only logged and the screen stays open
        // with whatever was already bound.
        try {
            mapView();
            setClickListeners();
            applyFonts();

            // The permission request runs before the intent is handled and finishes
            // asynchronously; a denial closes the activity.
            checkStoragePermissions();

            launchIntent = getIntent();
            // A non-null "mode" extra skips both the login check and share handling, so the screen
            // opens empty for in-app use.
            if (launchIntent.getStringExtra("mode") == null) {
                boolean isUserLoggedIn = AppPreferences.getInstance().getBoolean("IS_USER_LOGGED_IN", false);
                if (isUserLoggedIn) {
                    if (Intent.ACTION_SEND.equals(launchIntent.getAction())
                            && launchIntent.getType() != null) {
                        // Text shares are taken by this first branch and fill only the caption;
                        // image shares also prefill the caption from EXTRA_TEXT when present.
                        if (launchIntent.getType().startsWith("image/") || launchIntent.getType().startsWith("text/")) {
                            goBackHome = true;
                            if (launchIntent.getType().startsWith("image/")) {
                                UiHelper.hideViews(addPostLabel);
                                handleSharedImage(launchIntent); // Handle single image being sent
                            }
                            String sharedText = launchIntent.getStringExtra(Intent.EXTRA_TEXT);
                            if (sharedText != null) {
                                captionEdit.setText(sharedText);
                            }
                        } else if (launchIntent.getType().startsWith("video/") || launchIntent.getType().startsWith("text/")) {
                            goBackHome = true;
                            if (launchIntent.getType().startsWith("video/")) {
                                UiHelper.hideViews(addPostLabel);
                                handleSharedVideo(launchIntent);
                            }
                            String sharedText = launchIntent.getStringExtra(Intent.EXTRA_TEXT);
                            if (sharedText != null) {
                                captionEdit.setText(sharedText);
                            }
                        }
                    }
                } else {
                    UiHelper.showShortSuccessToast(this, "Please login before uploading a post");
                    Intent intent = new Intent(AddCommunityPostActivity.this, SplashScreen.class);
                    // Clearing the task leaves the splash screen as the only screen, so Back
                    // cannot return to this one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the "Please wait..." progress from uploadPost so it does not outlive the
        // activity.
        UiHelper.dismissProgress(this);
    }

    /**
     * Requests storage write, storage read and camera together. A grant only sets
     * permissionsGranted, while a denial shows a toast and finishes the activity.
     */
    public final void checkStoragePermissions() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                permissionsGranted = true;
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(AddCommunityPostActivity.this, "Permission Denied!!!", Toast.LENGTH_SHORT)
                        .show();
                finish();
            }
        };

        TedPermission.Builder permissionRequest = TedPermission.with(this);
        permissionRequest.setPermissionListener(permissionlistener);
        permissionRequest.setDeniedTitle("Permission denied");
        permissionRequest.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
        permissionRequest.setGotoSettingButtonText("Permission");
        permissionRequest.setPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA});
        permissionRequest.check();
    }

    /**
     * Must run before setClickListeners and applyFonts, which use these fields.
     */
    private void mapView() {
        mainContainer = findViewById(R.id.mainContainer);
        headerLayout =  findViewById(R.id.relativeHeader);
        backButton =  findViewById(R.id.backBtn);
        addPostText =  findViewById(R.id.addPostTxt);
        scrollView =  findViewById(R.id.scoller);
        addPostLayout =  findViewById(R.id.addPostRelative);
        postImage =  findViewById(R.id.postImg);
        playImage = findViewById(R.id.playImg);
        addPostLabel =  findViewById(R.id.addPostLbl);
        postLabel = findViewById(R.id.postLbl);
        captionEdit =  findViewById(R.id.captionEdit);

    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        addPostText.setOnClickListener(this);
        addPostLayout.setOnClickListener(this);
        postImage.setOnClickListener(this);
        playImage.setOnClickListener(this);
    }

    private void applyFonts() {
        UiHelper.applyBoldFont(this, addPostText);
        UiHelper.applyLightFont(this, postLabel);
    }

    public final void submitPost() {
        try {
            // Reached for share launches: the file at videoPath is sent as multipart part
            // "PostVideo" with any image data and the trimmed caption. Because postListener is
            // this, the outcome arrives in onPostAdded, onUploadCancelled or onPostAddError, and
            // ProgressRequestBody reports to onProgress.
            if (goBackHome) {
                File file = new File(videoPath);
                ProgressRequestBody videoBody = new ProgressRequestBody(file, "video/*", this);

                MultipartBody.Part videoPart = MultipartBody.Part.createFormData("PostVideo", file.getName(), videoBody);

                CommunityService communityService = new CommunityService(this);
                communityService.postListener = this;
                communityService.uploadVideoPost(imageData, imageExtension, captionEdit.getText().toString().trim(), videoPart);
                try {
                    // Not cancelable, so the user cannot dismiss it mid-upload; the message starts
                    // at 1% and onProgress rewrites it.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Uploading Post... 1%");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } catch (Exception exception) {
                    AppLog.logError(exception.getLocalizedMessage());
                }
            } else {
                // In-app launch: nothing is uploaded here. The path, extension, caption and postId
                // go back with RESULT_OK and the caller does the upload.
                Intent intent = new Intent();
                intent.putExtra("trimmedVideoPath", videoPath);
                intent.putExtra("extension", imageExtension);
                intent.putExtra("caption", captionEdit.getText().toString().trim());
                intent.putExtra("postId", postId);
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * A chosen video wins: a non-empty videoPath ignores the image arguments and goes to
     * submitPost. Otherwise a form-encoded add/edit request is queued with the stored user id, "0"
     * when none is saved, and the blocking progress stays until onSuccessEvent or onErrorEvent
     * dismisses it.
     */
    public final void uploadPost(String image, String extension, String caption, String postId) {
        try {
            if (!videoPath.equals("")) {
                submitPost();
            } else {
                UiHelper.showProgress(this, "Please wait...", true);
                CommunityService communityService = new CommunityService(this);

                String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                CommunityService.communityApi.addEditPost(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId,
                        image, extension, caption, postId).enqueue(new AllPostCallback(communityService));
            }
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * First-level chooser: the positive button leads to the video source dialog, and any other
     * button opens the photo picker.
     */
    public final void showAddPostOptions() {
        UiHelper.showOptionsConfirmDialog(this,
                "Select an option",
                "Add Post",
                "Video",
                "Photo",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            showImageSourceDialog(AddCommunityPostActivity.this);
                        } else {
                            pickImage(AddCommunityPostActivity.this);
                        }
                    }
                },
                true, true);
    }

    // Asks whether the video comes from the gallery or the camera
    public static void showImageSourceDialog(AddCommunityPostActivity activity) {
        UiHelper.showOptionsConfirmDialog(activity,
                "Select an option",
                "Add Post",
                "Gallery",
                "Camera",
                new AddPostDialogClickListener(activity),
                true, true);
    }

    /**
     * onActivityResult treats request code 200 as this picker's result and reads it with
     * CropImage.getPickImageResultUri.
     */
    public static void pickImage(AddCommunityPostActivity activity) {
        CropImage.startPickImageActivity(activity);
    }

    public static void pickVideoFromGallery(AddCommunityPostActivity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        activity.startActivityForResult(intent, activity.pickVideoRequest);
    }

    public static void captureVideo(AddCommunityPostActivity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // If no installed app handles video capture, nothing starts and the user gets no message.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, activity.captureVideoRequest);
        }
    }

    /**
     * Copies a shared video into storageDir under the last segment of its URI path, then sends the
     * copy to the trimmer. Example: a URI path ending "/media/42" gives cut at the last slash and
     * the name "42", so the copy is storageDir/42. A missing EXTRA_STREAM, or a path with no
     * slash, leaves selectedVideoPath null and no trimmer starts.
     */
    public final void handleSharedVideo(Intent sendIntent) {
        Uri sharedVideoUri = sendIntent.getParcelableExtra(Intent.EXTRA_STREAM);
        String originalVideoFileName = null;
        if (sharedVideoUri != null) {
            String filePath = sharedVideoUri.getPath();
            int cut = filePath.lastIndexOf('/');

            if (cut != -1) {
                originalVideoFileName = filePath.substring(cut + 1);
            }
        }

        if (!TextUtils.isEmpty(originalVideoFileName)) {
            File sharedMediaOriginal = new File(storageDir + File.separator + originalVideoFileName);

            FileOutputStream fileOutputStream = null;
            try {
                File videoFile = new File(String.valueOf(storageDir));
                if (!videoFile.exists()) {
                    videoFile.mkdirs();
                }
                long timestamp = System.currentTimeMillis();
                String fileName = "VID_" + timestamp + ".mp4";
                File newVideoFile = new File(videoFile, fileName);
                fileOutputStream = new FileOutputStream(newVideoFile);
            } catch (Exception ex) {

            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try {
                // Copy the shared video into external storage
                InputStream inputStream = getContentResolver().openInputStream(sharedVideoUri);
                if (inputStream != null) {
                    // Streams are closed only after a successful copy. An IOException is just
                    // printed, and selectedVideoPath is still set to the copy target below.
                    OutputStream output = new FileOutputStream(sharedMediaOriginal);
                    org.apache.commons.io.IOUtils.copy(inputStream, output);
                    inputStream.close();
                    output.close();
                }

            } catch (IOException ex) {
                ex.printStackTrace();
            }

            selectedVideoPath = sharedMediaOriginal != null ? sharedMediaOriginal.getAbsolutePath() : null;
        } else {
            selectedVideoPath = null;
        }

        // 8976 is the request code onActivityResult treats as the trimmer's result; the play
        // overlay marks the preview as a video.
        if (selectedVideoPath != null) {
            UiHelper.showViews(playImage);

            Intent trimmerIntent = new Intent(this, VideoTrimmer.class);
            trimmerIntent.putExtra("isFromOtherApp", true);
            trimmerIntent.putExtra("VIDEO_PATH", selectedVideoPath);
            startActivityForResult(trimmerIntent, 8976);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancel from any request only hides the play overlay and returns, so the earlier
        // selection stays.
        if (resultCode == RESULT_CANCELED) {
            UiHelper.hideViews(playImage);
            return;
        }
        // Image Picker
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri pickedImage = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, pickedImage)) {
                this.mediaUri = pickedImage;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
            } else {
                startImageCrop(pickedImage);
            }
            return;
        }
        if (resultCode == RESULT_OK) {
            // Crop result. Clearing both video paths makes the photo replace any earlier video, so
            // uploadPost takes the form path instead of submitPost.
            if (requestCode == 203) {
                Uri imageUri = CropImage.getActivityResult(data).getUri();
                videoPath = "";
                selectedVideoPath = "";

                UiHelper.hideViews(playImage);

                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    setPostImage(imageUri.getPath(), bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == pickVideoRequest) {
                UiHelper.hideViews(playImage);
                handlePickedVideo(data);
            } else if (requestCode == captureVideoRequest) {
                UiHelper.showViews(playImage);
                handlePickedVideo(data);
            } else if (requestCode == 8976) {
                String trimmedPath = data != null ? data.getStringExtra("VIDEO_PATH") : null;
                if (data == null) {
                    UiHelper.hideViews(playImage);
                } else {
                    UiHelper.showViews(playImage);
                    videoPath = trimmedPath;
                    // Load a thumbnail of the trimmed video into the post image
                    RequestBuilder requestBuilder = Glide.with(this).asBitmap();
                    requestBuilder.load(trimmedPath);
                    requestBuilder.into(new ActivityThumbnailTarget(this, postImage));
                    UiHelper.hideViews(addPostLabel);
                }
            } else {
                // An OK result under any request code not listed above only shows a snackbar.
                UiHelper.showSnackbar(mainContainer, "Unknown Action", 0);
            }
        } else {
            // Any result code other than OK or CANCELED ends here.
            UiHelper.showSnackbar(mainContainer, "Something went wrong!", 0);
        }
    }

    /**
     * Turns the content URI into a file path by reading the MediaStore DATA column of the first
     * row. A null cursor leaves the path null and no trimmer starts. The local videoPath hides the
     * field, which changes only when the trimmer returns.
     */
    public final void handlePickedVideo(Intent data) {
        Uri videoUri = data.getData();

        String[] filePathColumn = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(videoUri, filePathColumn, null, null, null);
        String videoPath = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            videoPath = cursor.getString(columnIndex);
        }

        selectedVideoPath = videoPath;

        if (selectedVideoPath != null) {
            UiHelper.showViews(playImage);
            Intent trimmerIntent = new Intent(this, VideoTrimmer.class);
            trimmerIntent.putExtra("VIDEO_PATH", selectedVideoPath);
            startActivityForResult(trimmerIntent, 8976);
        }
    }

    /**
     * Decodes the shared image, compresses it to JPEG at quality 90, stores it Base64-encoded in
     * imageData with extension ".jpg", and shows it filling its parent. When the type equals
     * "/image" (case ignored), the file path is also looked up. Any exception, from decoding or
     * from that lookup, ends in the "Failed!" toast.
     */
    public final void handleSharedImage(Intent intent) {
        Uri imageUri = intent
                .getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {

            try {
                mediaUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                String imageUriString = String.valueOf(mediaUri);
                Bitmap bitmap = null;
                ByteArrayOutputStream byteArrayBitmapStream = null;
                if (intent.getType().equalsIgnoreCase("/image")) {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mediaUri);
                    byteArrayBitmapStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayBitmapStream);
                    byte[] data = byteArrayBitmapStream.toByteArray();
                    imageData = Base64.encodeToString(data, Base64.DEFAULT);

                    File file = new File(getRealPathFromUri(mediaUri));
                    imageExtension = ".jpg";

                    postImage.setImageBitmap(bitmap);
                    postImage.setLayoutParams(new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

                    AppLog.logDebug("Data Gallery "+imageData + " " +imageExtension);
                } else {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mediaUri);
                    byteArrayBitmapStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayBitmapStream);
                    byte[] data = byteArrayBitmapStream.toByteArray();
                    imageData = Base64.encodeToString(data, Base64.DEFAULT);

                    imageExtension = ".jpg";

                    postImage.setImageBitmap(bitmap);
                    postImage.setLayoutParams(new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    AppLog.logDebug("Data Gallery "+imageData + " " +imageExtension);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(AddCommunityPostActivity.this, "Failed!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the DATA column of the first row for the URI. loadInBackground is called directly, so
     * the query runs on the calling thread. The result is the file path MediaStore holds for that
     * item.
     */
    public final String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Opens the crop screen with free aspect ratio, no guidelines, no multi-touch and auto zoom.
     * onActivityResult reads the cropped image under request code 203.
     */
    public final void startImageCrop(Uri imageUri) {
        CropImage.ActivityBuilder cropBuilder = CropImage.activity(imageUri);
        cropBuilder.setCropMenuCropButtonTitle("Next");
        cropBuilder.setActivityTitle("Crop Image");
        cropBuilder.setGuidelines(CropImageView.Guidelines.OFF);
        cropBuilder.setMultiTouchEnabled(false);
        cropBuilder.setFixAspectRatio(false);
        cropBuilder.setAutoZoomEnabled(true);
        cropBuilder.start(this);
    }

    /**
     * Shows the bitmap, then stores it as JPEG quality 90 in Base64 in imageData. The extension is
     * cut from the last dot of the path: "/cache/cropped1234.jpg" gives ".jpg". With an empty
     * path, the bitmap is first saved to MediaStore as "PostImage" and the extension comes from
     * that saved file's path.
     */
    public final void setPostImage(String imagePath, Bitmap bitmap) {
        postImage.setImageBitmap(bitmap);
        UiHelper.hideViews(playImage);

        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayBitmapStream);
        byte[] data = byteArrayBitmapStream.toByteArray();
        imageData = Base64.encodeToString(data, Base64.DEFAULT);

        if (imagePath.equals("")) {
            String pathUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "PostImage", null);
            mediaUri = Uri.parse(pathUri);
            File file = new File(getRealPathFromUri(mediaUri));
            String path = file.getAbsolutePath();
            imageExtension = path.substring(path.lastIndexOf("."));
        } else {
            imageExtension = imagePath.substring(imagePath.lastIndexOf("."));
        }

        postImage.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        UiHelper.hideViews(addPostLabel);
        AppLog.logDebug("Post Image " + imageData + " " + imageExtension + " path: " + imagePath);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.addPostTxt:
                // Blocks only when there is no complete image and the caption is empty. Example:
                // imageData set, extension "" and caption "hi" still uploads. The caption is
                // compared untrimmed here, so a caption of only spaces also passes.
                if ((imageData.trim().equalsIgnoreCase("") || imageExtension.trim().equalsIgnoreCase(""))
                        && captionEdit.getText().toString().equals("")) {
                    UiHelper.showSnackbar(mainContainer, "Select an image or enter a message", -1);
                } else {
                    AppLog.logError("Data " + imageExtension + " " + captionEdit.getText().toString() + " " + imageData);
                    // The extension sent is always ".jpg", replacing the one from setPostImage;
                    // this matches the JPEG compression used for imageData.
                    imageExtension = ".jpg";
                    uploadPost(imageData, imageExtension, captionEdit.getText().toString(), postId);
                }
                break;
            case R.id.addPostRelative:
            case R.id.postImg:
                // Pickers open only after permissions are granted; otherwise tapping asks for them
                // again.
                if (permissionsGranted) {
                    // With a video chosen, the positive button reopens the media chooser and the
                    // other button reopens the trimmer on selectedVideoPath. Edits therefore
                    // restart from the untrimmed source, not the last trim.
                    if (videoPath.equals("")) {
                        showAddPostOptions();
                    } else {
                        UiHelper.showOptionsConfirmDialog(
                                this,
                                "Select an option",
                                "",
                                "Change",
                                "Edit Video",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (i == DialogInterface.BUTTON_POSITIVE) {
                                            showAddPostOptions();
                                        } else {
                                            Intent intent = new Intent(AddCommunityPostActivity.this, VideoTrimmer.class);
                                            intent.putExtra(VideoTrimmer.EXTRA_VIDEO_PATH, selectedVideoPath);
                                            startActivityForResult(intent, VideoTrimmer.REQUEST_CODE);
                                        }
                                    }
                                },
                                true, true);
                    }
                } else {
                    checkStoragePermissions();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resumes the crop that onActivityResult parked in mediaUri once the first requested
     * permission is granted. Any other outcome, including no parked URI, shows the cancel toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mediaUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImageCrop(mediaUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; one posted while the screen is
        // stopped does not reach these handlers.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Success of the form post from uploadPost. It dismisses the progress, and OK opens
     * TimelinePostActivity with goBackHome and closes this screen.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(CommunityPostListDO.AllPost allPost) {
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showOptionsConfirmDialog(
                    this,
                    "Your post has been submitted for review. Once approved, your post will be visible to all members",
                    "Yay! Post Submitted",
                    "Ok",
                    "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(AddCommunityPostActivity.this, TimelinePostActivity.class);
                            intent.putExtra("goBack2Home", goBackHome);
                            startActivity(intent);
                            finish();
                        }
                    },
                    true, false);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Every registered ErrorResponse subscriber gets each error, so only errors tagged with
        // this class name are handled. Any exception while closing the upload dialog, such as when
        // no video upload created it, is ignored.
        if (error.getClassName().equals(AddCommunityPostActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ex) {
            }
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry re-runs uploadPost with the current fields, so any edits made since
                    // the failure are included.
                    uploadPost(imageData, imageExtension, captionEdit.getText().toString(), postId);
                }
            });
        }
    }

    @Override
    public void onProgress(int progress) {
        progressDialog.setMessage("Uploading post... " + progress + " %");
    }

    @Override
    public void onPostAdded(CommunityPostListDO.AllPost allPost) { // Add or Edit Post
        progressDialog.dismiss();
        UiHelper.showOptionsConfirmDialog(
                AddCommunityPostActivity.this,
                "Your post has been submitted for review. Once approved, your post will be visible to all members",
                "Yay! Post Submitted",
                "Ok",
                "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(AddCommunityPostActivity.this, TimelinePostActivity.class);
                        intent.putExtra("goBack2Home", goBackHome);
                        startActivity(intent);
                        finish();
                    }
                },
                true, false);
    }

    @Override
    public void onUploadCancelled() {
        progressDialog.dismiss();
        UiHelper.showConfirmDialog(
                AddCommunityPostActivity.this,
                "Upload Cancelled",
                "Cancelled", "Ok",
                "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
    }

    @Override
    public void onPostAddError() {
        progressDialog.dismiss();
        UiHelper.showConfirmDialog(
                AddCommunityPostActivity.this,
                "Failed to Upload",
                "Failed", "Ok",
                "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
    }
}
