/*
 * Spinner-stopping listener like the one for static images, but typed for animated GIF loads so it
 * can be attached to a GIF request.
 */
package app.util;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageRequestListener implements RequestListener<GifDrawable>
{
    public final CircularProgressDrawable spinner;
    
    public ImageRequestListener(final CircularProgressDrawable spinner) {
        this.spinner = spinner;
    }
    
    @Override
    public boolean onLoadFailed(final GlideException exception, final Object model, final Target<GifDrawable> target, final boolean isFirstResource) {
        // Stopping on failure keeps the spinner from running indefinitely; false leaves error
        // handling to Glide.
        this.spinner.stop();
        return false;
    }
    
    @Override
    public boolean onResourceReady(final GifDrawable gifDrawable, final Object model, final Target<GifDrawable> target, final DataSource dataSource, final boolean isFirstResource) {
        // false lets Glide deliver the GIF to its target; the spinner stops first.
        this.spinner.stop();
        return false;
    }
}
