/*
 * Shows product title and value pairs as rows, hiding any row where either part is missing. Each
 * row's data comes from the details list at its position, and fonts are set once per inflated view
 * using the adapter's context.
 */
package campaign.recycler.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.campaign.ProductExtraDetails;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.Logger;
import app.util.UiHelper;

public class ProductExtraAdapter extends RecyclerView.Adapter<ProductExtraAdapter.ProductExtraViewHolder> {
    public ArrayList<ProductExtraDetails> details;
    public Context context;

    @Override
    public void onBindViewHolder(ProductExtraViewHolder holder, int i) {
        try{
            ProductExtraDetails extraDetails = details.get(i);

            // Title and value must both be non-null and non-empty. A row with only one, e.g. a
            // title with an empty value, hides its whole container rather than showing half a
            // pair, yet still counts in getItemCount.
            if(extraDetails.getTitle()!=null && !extraDetails.getTitle().equalsIgnoreCase("") && extraDetails.getValue()!=null && !extraDetails.getValue().equalsIgnoreCase("")){
                // Showing the container here is needed because a recycled view may have been
                // hidden by an earlier row.
                UiHelper.showViews(holder.container);
                holder.titleView.setText(extraDetails.getTitle());
                holder.valueView.setText(extraDetails.getValue());
            } else {
                UiHelper.hideViews(holder.container);
            }

        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    public class ProductExtraViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView valueView;
        public TextView titleView;

        public ProductExtraViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.container);
            valueView = (TextView) view.findViewById(R.id.txtValue);
            titleView = (TextView) view.findViewById(R.id.txtTitle);
            // setting fonts
            UiHelper.applySemiBoldFont(context,valueView);
            UiHelper.applyRegularFont(context,titleView);
            // Runs after the two single-view calls above and on both views, so its font setting is
            // applied last.
            UiHelper.applyMediumFont(context,titleView,valueView);
        }
    }

    public ProductExtraAdapter(Context context, ArrayList<ProductExtraDetails> details){
        this.context = context;
        this.details = details;
    }


    @Override
    public ProductExtraViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Create a new view.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.product_extra_details_list_raw, viewGroup, false);

        ProductExtraViewHolder vh = new ProductExtraViewHolder(v);
        return vh;
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return details.size();
    }

}
