/*
 * Binds a list of OfferProductList items into rows of one card layout that holds two sections: an
 * offer section with an image and button, and a product section with an image, name, description,
 * diet icon, stock or order status, prices and a nested horizontal list of extras. Each item's
 * type picks which section is shown, and listType decides whether the product shows stock or order
 * status and whether discount pricing applies. Each bound card gets its position as a tag and an
 * OfferClickListener built with this adapter. Any exception thrown while binding a row is logged
 * and not rethrown.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.OfferProductList;
import com.ydl.nutrivibes.R;

import java.util.List;

import campaign.recycler.adapters.ProductExtraAdapter;
import app.util.Logger;
import app.util.UiHelper;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.OfferViewHolder> {
    /**
     * Used to inflate rows, load images, resolve colors and, through the non-static holder, to
     * apply fonts.
     */
    public Context context;
    public List<OfferProductList> items;
    /**
     * Compared case-insensitively: "redeemList" swaps the stock count for the order status, and
     * "offerList" shows only the coin price; any other value shows stock and discount pricing.
     */
    public String listType;

    public OfferListAdapter(Context context, List<OfferProductList> items, String listType) {
        this.context = context;
        this.items = items;
        this.listType = listType;
    }

    @Override
    public OfferListAdapter.OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets the right layout params.
        View inflated = inflater.inflate(R.layout.offers_list_raw, viewGroup, false);
        return new OfferViewHolder(inflated);
    }

    @Override
    public void onBindViewHolder(OfferListAdapter.OfferViewHolder holder, int position) {
        try {
            // Holders are recycled, so both sections are hidden first and only the one matching
            // this item's type is shown again.
            UiHelper.hideViews(holder.offerLayout, holder.productLayout);

            OfferProductList productItem = items.get(position);
            // Only a type equal to "OFFER", ignoring case, takes the offer branch; every other
            // type is bound as a product.
            if (productItem.getType().equalsIgnoreCase("OFFER")) {
                // offers
                UiHelper.showViews(holder.offerLayout);

                // When the image is null or empty, no load happens and the previous item's
                // picture is cleared from the recycled row.
                if (productItem.getImage() != null && !productItem.getImage().equalsIgnoreCase("")) {
                    UiHelper.loadImage(context, holder.offerImage, productItem.getImage());
                } else {
                    holder.offerImage.setImageDrawable(null);
                }

                // The button appears only when there is text for it, so an offer without a label
                // shows just its image.
                if (productItem.getButtonText() != null && !productItem.getButtonText().equalsIgnoreCase("")) {
                    UiHelper.showViews(holder.offerButton);
                    holder.offerButton.setText(productItem.getButtonText());
                } else {
                    UiHelper.hideViews(holder.offerButton);
                }
            } else {
                // products
                UiHelper.showViews(holder.productLayout);

                if (productItem.getImage() != null && !productItem.getImage().equalsIgnoreCase("")) {
                    UiHelper.loadImage(context, holder.productImage, productItem.getImage());
                } else {
                    holder.productImage.setImageDrawable(null);
                }

                // An empty name is written explicitly so that a recycled row does not keep the
                // previous item's name.
                if (productItem.getName() != null && !productItem.getName().equalsIgnoreCase("")) {
                    holder.productName.setText(productItem.getName());
                } else {
                    holder.productName.setText("");
                }

                if (productItem.getDescription() != null && !productItem.getDescription().equalsIgnoreCase("")) {
                    UiHelper.showViews(holder.productDescription);
                    holder.productDescription.setText(productItem.getDescription());
                } else {
                    UiHelper.hideViews(holder.productDescription);
                }

                // Only VEG, NONVEG and VEGAN set an icon. Any other value hides the icon view; it is
                // shown again first for every non-null type.
                if (productItem.getProductType() != null) {
                    UiHelper.showViews(holder.productTypeImage);
                    switch (productItem.getProductType()) {
                        case "VEG":
                            holder.productTypeImage.setImageResource(R.drawable.vegetarian_food_icon);
                            break;
                        case "NONVEG":
                            holder.productTypeImage.setImageResource(R.drawable.non_vegetarian_food_icon);
                            break;
                        case "VEGAN":
                            holder.productTypeImage.setImageResource(R.drawable.vegan_food_icon);
                            break;
                        case "NOTAPPLICABLE":
                        default:
                            UiHelper.hideViews(holder.productTypeImage);
                            break;
                    }
                } else {
                    UiHelper.hideViews(holder.productTypeImage);
                }

                // In the redeem list the stock count is never shown, and the label shows the order
                // status on a gray background.
                if (listType.equalsIgnoreCase("redeemList")) {
                    UiHelper.hideViews(holder.stockCount);

                    if (productItem.getOrderStatus() != null && !productItem.getOrderStatus().equalsIgnoreCase("")) {
                        UiHelper.showViews(holder.redeemText);
                        holder.redeemText.setBackgroundColor(context.getResources().getColor(R.color.gray));
                        holder.redeemText.setText(productItem.getOrderStatus());
                    } else {
                        // With no order status, the redeem label is hidden until an item with one
                        // is bound to this holder.
                        UiHelper.hideViews(holder.stockCount, holder.redeemText);
                    }
                } else {
                    // A missing or empty stock count hides the stock label altogether.
                    if (productItem.getStockCount() != null && !productItem.getStockCount().equalsIgnoreCase("")) {
                        UiHelper.showViews(holder.stockCount);

                        // The exact string "0" shows "Out of Stock" in red before any parsing
                        // happens.
                        if (productItem.getStockCount().equalsIgnoreCase("0")) {
                            holder.stockCount.setTextColor(context.getResources().getColor(R.color.red));
                            holder.stockCount.setText("Out of Stock");
                        } else if (Integer.parseInt(productItem.getStockCount().trim()) <= 5) {
                            holder.stockCount.setTextColor(context.getResources().getColor(R.color.red));
                            holder.stockCount.setText(productItem.getStockCount() + " in Stock");
                        } else {
                            holder.stockCount.setTextColor(context.getResources().getColor(R.color.green));
                            holder.stockCount.setText(productItem.getStockCount() + " in Stock");
                        }
                    } else {
                        UiHelper.hideViews(holder.stockCount);
                    }
                }

                // The offer list always shows the plain coin price and hides the struck-out old
                // price.
                if (listType.equalsIgnoreCase("offerList")) {
                    UiHelper.hideViews(holder.oldPrice);
                    UiHelper.showViews(holder.newPrice);
                    holder.newPrice.setText(productItem.getCoins());
                } else {
                    String discountPrice = productItem.getDiscountCoins();
                    // "", "0.00" and "None" all mean no discount, so only the coins are shown;
                    // otherwise the discount is the new price and the coins become the old one,
                    // for example a discount of "80" with coins "100" shows 80 with 100 beside it.
                    if ((discountPrice.equals("")) || (discountPrice.equals("0.00")) || (discountPrice.equals("None"))) {
                        holder.newPrice.setText(productItem.getCoins());
                        holder.oldPrice.setVisibility(View.GONE);
                    } else {
                        holder.newPrice.setText(discountPrice);
                        holder.oldPrice.setVisibility(View.VISIBLE);
                        holder.oldPrice.setText(productItem.getCoins());
                    }
                }

                // A null or empty extras list hides the nested list, so no adapter is set for it.
                if (productItem.getExtraDetails() == null || productItem.getExtraDetails().size() == 0) {
                    UiHelper.hideViews(holder.extraDetailsList);
                } else {
                    UiHelper.showViews(holder.extraDetailsList);
                    // Each bind installs a fresh layout manager and ProductExtraAdapter, replacing
                    // whatever a recycled row held.
                    holder.extraDetailsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    holder.extraDetailsList.setHasFixedSize(true);
                    holder.extraDetailsList.setNestedScrollingEnabled(false);
                    holder.extraDetailsList.setAdapter(new ProductExtraAdapter(context, productItem.getExtraDetails()));
                }
            }

            // The position tag lets the click listener find the item; a new listener is attached
            // on each bind.
            holder.cardContainer.setTag(position);
            holder.cardContainer.setOnClickListener(new OfferClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static so that it can read the adapter's context when it applies fonts.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public CardView cardContainer;
        public LinearLayout offerLayout, productLayout, productDetailsLayout;
        public RelativeLayout priceLayout;
        public ImageView offerImage, productImage, productTypeImage;
        public TextView offerButton, productName, productDescription, oldPrice, newPrice, stockCount, redeemText;
        public RecyclerView extraDetailsList;

        public OfferViewHolder(View itemView) {
            super(itemView);

            cardContainer = (CardView) itemView.findViewById(R.id.container);

            offerLayout = (LinearLayout) itemView.findViewById(R.id.linearOffer);
            offerImage = (ImageView) itemView.findViewById(R.id.offersImg);
            offerButton = (TextView) itemView.findViewById(R.id.buttonTxt);

            productLayout = (LinearLayout) itemView.findViewById(R.id.linearProduct);
            productImage = (ImageView) itemView.findViewById(R.id.productImg);
            productDetailsLayout = (LinearLayout) itemView.findViewById(R.id.linearProductDetails);
            productName = (TextView) itemView.findViewById(R.id.txtProdName);
            productTypeImage = (ImageView) itemView.findViewById(R.id.productTypeImg);
            productDescription = (TextView) itemView.findViewById(R.id.txtProdDesc);
            priceLayout = (RelativeLayout) itemView.findViewById(R.id.relativePrice);
            oldPrice = (TextView) itemView.findViewById(R.id.txtOldPrice);
            newPrice = (TextView) itemView.findViewById(R.id.txtNewPrice);
            stockCount = (TextView) itemView.findViewById(R.id.txtStockCount);
            extraDetailsList = (RecyclerView) itemView.findViewById(R.id.rvExtraDetails);
            redeemText = (TextView) itemView.findViewById(R.id.txtRedeem);

            // Fonts are set once when the holder is created, not on every bind.
            UiHelper.applySemiBoldFont(context, offerButton, newPrice);
            UiHelper.applyBoldFont(context, productName, redeemText);
            UiHelper.applyRegularFont(context, productDescription, stockCount);
            UiHelper.applyLabelStyle(context, oldPrice);
        }
    }
}
