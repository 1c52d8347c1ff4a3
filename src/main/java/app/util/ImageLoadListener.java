/*
 * Glide request listener for drawable loads that stops the given progress spinner when the load
 * ends, whether it succeeds or fails.
 */
package app.util;

import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable>
{
    public final CircularProgressDrawable spinner;
    
    public ImageLoadListener(final CircularProgressDrawable spinner) {
        this.spinner = spinner;
    }
    
    @Override
    public boolean onLoadFailed(final GlideException exception, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling, so an error
        // drawable, if one is set, is still shown.
        this.spinner.stop();
        return false;
    }
    
    @Override
    public boolean onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        // Returning false here lets Glide put the drawable into the target as usual.
        this.spinner.stop();
        return false;
    }
}
