package app.community.feed;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import app.common.StringBuilderUtil;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.zaldeto.arccustomerapp.view.dashboard.community.AddCommunityPostActivity;

import java.io.ByteArrayOutputStream;

/**
 * Glide target that, once a bitmap loads, shows it in its own view and in
 * AddCommunityPostActivity's postImage. It then stores the bitmap on that activity as Base64 JPEG
 * text, with ".jpg" as the extension. The activity's imageData and imageExtension are written here
 * only after a load succeeds.
 */
public class ActivityThumbnailTarget extends BitmapImageViewTarget {
    public final AddCommunityPostActivity activity;

    public ActivityThumbnailTarget(AddCommunityPostActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap object, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) object;
        super.onResourceReady(bitmap, transition);
        // Any exception from display, compression or encoding is logged and swallowed, so
        // imageData and imageExtension keep their earlier values.
        try {
            activity.postImage.setImageBitmap(bitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG quality is 90 out of 100, and the encoder writes into the in-memory stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            byte[] byteArray = stream.toByteArray();
            activity.imageData = Base64.encodeToString(byteArray, 0);
            activity.imageExtension = ".jpg";
        } catch (Exception ex) {
            StringBuilderUtil.logThrowable(ex, StringBuilderUtil.build("thumbnail error"));
        }
    }
}
