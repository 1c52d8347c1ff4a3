package app.community.feed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import app.community.callback.CommunityService;
import app.helpers.ProgressRequestBody;
import app.util.AppLog;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MultipartBody;

/**
 * Glide target that, once a video's thumbnail bitmap loads, shows it in CommunityFragment's
 * uploadImage, encodes it as Base64 JPEG, and starts a multipart upload of the trimmed video with
 * that thumbnail. The video path, extension and caption come from extras on the given Intent.
 * CommunityService performs the upload and reports to the fragment as postListener, while
 * ProgressRequestBody reports progress to the fragment.
 */
public class VideoThumbnailTarget extends BitmapImageViewTarget {
    public final CommunityFragment fragment;
    public final Intent intent;

    public VideoThumbnailTarget(CommunityFragment fragment, ImageView imageView, Intent intent) {
        super(imageView);
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        super.onResourceReady(bitmap, transition);
        this.fragment.uploadImage.setImageBitmap(bitmap);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] imageBytes = stream.toByteArray();
        // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks.
        String thumbnailBase64 = Base64.encodeToString(imageBytes, 0);
        CommunityFragment fragment = this.fragment;
        Intent intent = this.intent;
        // Upload the trimmed video together with its encoded thumbnail
        try {
            String videoPath = intent.getStringExtra("trimmedVideoPath");
            String extension = intent.getStringExtra("extension");
            String caption = intent.getStringExtra("caption");
            intent.getStringExtra("postId");
            // A missing trimmedVideoPath extra makes new File throw; the catch below logs it, so
            // no upload starts and no progress is shown.
            File file = new File(videoPath);
            ProgressRequestBody requestBody = new ProgressRequestBody(file, "video/*", fragment);
            MultipartBody.Part part = MultipartBody.Part.createFormData("PostVideo", file.getName(), requestBody);
            CommunityService service = new CommunityService(fragment.getActivity());
            service.postListener = fragment;
            service.uploadVideoPost(thumbnailBase64, extension, caption, part);
            // The progress display starts only after the request has been handed to the service.
            fragment.showUploadProgress();
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }
}
