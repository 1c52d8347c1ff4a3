package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target that stops {@code request} (the loading spinner) once the bitmap is loaded and shows the
 * bitmap in the image view as a circle.
 */
public final class BitmapViewTarget extends SimpleTarget<Bitmap> {
  public final CircularProgressDrawable request;
  public final Context context;
  public final ImageView imageView;

  public BitmapViewTarget(CircularProgressDrawable request, Context context, ImageView imageView) {
    super();
    this.request = request;
    this.context = context;
    this.imageView = imageView;
  }

  /**
   * Runs when the bitmap is ready.
   */
  @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    Bitmap bitmap = resource;

    // The request is stopped before the view is updated.
    request.stop();

    // Update the view.
    Resources resources = context.getResources();
    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
    // Circular mode clips the bitmap to a circle before it is attached to the view.
    drawable.setCircular(true);
    imageView.setImageDrawable(drawable);
  }
}
