/*
 * Shows a list of product image URLs, one image per row, loading each through UiHelper.loadImage
 * with the adapter's context. The row count is the URL list size, and each row binds the URL at
 * its own position.
 */
package campaign.recycler.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.Logger;
import app.util.UiHelper;

public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder> {
    public List<String> imageUrls = null;
    public Context context;

    public class ProductImageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView productImage;

        public ProductImageViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.container);
            productImage = (ImageView) view.findViewById(R.id.productImg);
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it appear once the
     * adapter is notified.
     */
    public ProductImageAdapter(Context context, List<String> imageUrls){
        this.imageUrls = imageUrls;
        this.context = context;
    }


    @Override
    public ProductImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Create a new view.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.product_details_image_list_raw, viewGroup, false);

        ProductImageViewHolder vh = new ProductImageViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(ProductImageViewHolder viewHolder, int i) {
        try{
            // Null URLs are skipped, so that row keeps whatever image its recycled view last held.
            if(imageUrls.get(i)!=null){
                UiHelper.loadImage(context,viewHolder.productImage,imageUrls.get(i));
            }

        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Null entries still count as rows.
        return imageUrls.size();
    }

}
