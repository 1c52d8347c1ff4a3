package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Target that stops {@code request} once the bitmap is loaded and shows the bitmap in the image view.
 */
public final class BitmapViewTarget extends k.g.a.a0.i.f<Bitmap> {
  public final h.u.a.e request;
  public final Context context;
  public final ImageView imageView;

  public BitmapViewTarget(h.u.a.e request, Context context, ImageView imageView) {
    super();
    this.request = request;
    this.context = context;
    this.imageView = imageView;
  }

  /**
   * Runs when the bitmap is ready; the cast assumes this target is only used for Bitmap loads,
   * otherwise it throws ClassCastException.
   */
  @Override public void a(Object resource, k.g.a.a0.j.e transition) {
    Bitmap bitmap = (Bitmap) resource;

    // The request is stopped before the view is updated.
    request.stop();

    // Update the view.
    Resources resources = context.getResources();
    h.g.g.i.b drawable = new h.g.g.i.a(resources, bitmap);
    // Applies the drawable's flag before it is attached to the view.
    drawable.a(true);
    imageView.setImageDrawable(drawable);
  }
}
