/*
 * Glide bitmap target that shows a loaded image as a circle. When the bitmap arrives, it stops the
 * spinner, wraps the bitmap in a circular RoundedBitmapDrawable and sets it on the second
 * ImageView passed in.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedImageTarget extends BitmapImageViewTarget
{
    public final CircularProgressDrawable spinner;
    public final Context context;
    public final ImageView imageView;
    
    public RoundedImageTarget(final ImageView imageView, final CircularProgressDrawable spinner, final Context context, final ImageView imageView2) {
        // Glide uses the first ImageView for sizing and request lifecycle, while setResource below
        // draws into imageView instead, which may be the same view.
        super(imageView);
        this.spinner = spinner;
        this.context = context;
        this.imageView = imageView2;
    }
    
    @Override
    public void setResource(final Bitmap bitmap) {
        this.spinner.stop();
        final RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
        create.setCircular(true);
        this.imageView.setImageDrawable(create);
    }
}
