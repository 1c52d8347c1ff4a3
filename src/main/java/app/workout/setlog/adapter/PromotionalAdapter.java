/*
 * Shows promotion cards in a RecyclerView. Each card is inflated from one layout and bound from
 * the PromotionalDO at its position. A card with no title, description or image is hidden. The
 * action button and promoter picture appear only when their text or image is set. A click listener
 * that opens the promotion's link is attached only when a link exists. PromoClickListener reads
 * the context and list back from this adapter's public fields.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.common.StringBuilderUtil;

public class PromotionalAdapter extends RecyclerView.Adapter {

    /**
     * Used by the view holders for fonts, by binding for image loading, and by PromoClickListener
     * to start activities.
     */
    public Context context;
    /**
     * The list is stored as given and read by position both when binding and in
     * PromoClickListener.
     */
    public List<PromotionalDO> promos;

    public PromotionalAdapter(Context context, List<PromotionalDO> promos) {

        this.promos = promos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = StringBuilderUtil.inflate(parent, R.layout.workout_promo_list_item, parent, false);
        return new PromoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates only PromoViewHolder instances.
        PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
        // Any exception while binding, such as a null field on the promotion, is logged, and the
        // card is left only as far as it had been bound.
        try {
            final PromotionalDO promo = promos.get(position);

            // A card is hidden only when title, description and image URL are all empty; a promo
            // with just an image is still shown. The early return skips the rest of the binding
            // for hidden cards.
            if (promo.getTitle().equals("") && promo.getDescription().equals("") && promo.getImageUrl().equals("")) {
                UiHelper.hideViews(promoViewHolder.promoLayout);
                return;
            }

            // Views are recycled, so a card hidden for an earlier row has to be made visible again
            // here.
            UiHelper.showViews(promoViewHolder.promoLayout);

            if (promo.getActionTitle().equals("")) {
                UiHelper.hideViews(promoViewHolder.actionButton);
            } else {
                UiHelper.showViews(promoViewHolder.actionButton);
            }

            promoViewHolder.actionButton.setText(promo.getActionTitle());
            UiHelper.loadImage(context, promoViewHolder.promoImage, promo.getImageUrl());
            promoViewHolder.titleText.setText(promo.getTitle());
            promoViewHolder.subtitleText.setText(promo.getSubTitle());
            promoViewHolder.infoText.setText(promo.getDescription());

            // An empty small-pic URL hides the promoter picture. Otherwise the picture is shown
            // and loaded with a placeholder.
            if (promo.getSmallPic().equals("")) {
                UiHelper.hideViews(promoViewHolder.promoterPic);
            } else {
                UiHelper.showViews(promoViewHolder.promoterPic);
                UiHelper.loadImageWithPlaceholder(context,promoViewHolder.promoterPic, promo.getSmallPic());

            }

            // Tag and click listener are set only when a link exists; otherwise any listener
            // left from an earlier row is cleared.
            if (!promo.getLink().equals("")) {
                promoViewHolder.promoLayout.setTag(position);
                // A new listener is created on each bind and captures this promo. The tag holds
                // the position the listener uses to read the list.
                promoViewHolder.promoLayout.setOnClickListener(new PromoClickListener(this,promo));

            } else {
                promoViewHolder.promoLayout.setOnClickListener(null);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public int getItemCount() {
        // Every entry counts, including promos bound as hidden cards, so hidden promos still take
        // up positions.
        return promos.size();
    }

    /**
     * This is an inner, non-static class so its constructor can use the adapter's context to apply
     * fonts.
     */
    public class PromoViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView promoterPic;
        public LinearLayout upgradeTxtLayout;
        public TextView actionButton, infoText, titleText, subtitleText;
        public ImageView promoImage;
        public CardView promoLayout;

        public PromoViewHolder(View v) {
            super(v);

            container = (RelativeLayout) itemView.findViewById(R.id.container);
            promoLayout = (CardView) itemView.findViewById(R.id.promoLayout);
            promoterPic = (ImageView) itemView.findViewById(R.id.promoterPic);
            upgradeTxtLayout = (LinearLayout) itemView.findViewById(R.id.upgradeTxtLayout);
            actionButton = (TextView) itemView.findViewById(R.id.promoBtn);
            infoText = (TextView) itemView.findViewById(R.id.promoTxtInfo);
            titleText = (TextView) itemView.findViewById(R.id.promoTxtTitle);
            subtitleText = (TextView) itemView.findViewById(R.id.promoTxtSubtitle);
            promoImage = (ImageView) itemView.findViewById(R.id.promoImage);

            // Fonts are applied once when the holder is created, not on every bind.
            UiHelper.applyRegularFont(context, infoText, subtitleText);
            UiHelper.applyBoldFont(context, titleText, actionButton);

        }
    }
}
