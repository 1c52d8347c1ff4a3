/*
 * Shows promo cards in a RecyclerView, each with a main image and an optional title, subtitle,
 * short description and small promoter picture taken from a client record. Binding shows or hides
 * each optional view depending on whether its text is present. It also stores the position as the
 * card's tag and attaches a PromoClickListener. That listener reads the tag and this adapter's
 * items and context fields to open the matching screen. Exceptions during binding are logged, so a
 * card that fails partway stays partly filled.
 */
package app.fitness.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClientDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;
import app.common.StringBuilderUtil;

public class PromoAdapter extends RecyclerView.Adapter {

    /**
     * Shared with PromoClickListener, which indexes this list with the position stored in the
     * card's tag. The list order must therefore match what was bound when the user taps.
     */
    public List<FCClientDO> items;
    public Context context;

    public PromoAdapter(Context context, List<FCClientDO> items, boolean isCommunity, int promoIndex) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = StringBuilderUtil.inflate(viewGroup, R.layout.workout_promo_list_item, viewGroup, false);
        return new PromoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates a PromoViewHolder.
        PromoViewHolder promoHolder = (PromoViewHolder) holder;
        try {
            FCClientDO client = items.get(position);
            // The card itself is made visible before any field is checked.
            UiHelper.showViews(promoHolder.promoLayout);
            if ("".equals(client.getTitle())) {
                UiHelper.hideViews(promoHolder.promoButton);
            } else {
                UiHelper.showViews(promoHolder.promoButton);
            }
            UiHelper.hideViews(promoHolder.promoButton);

            // The main image is loaded for every card without checking its value first.
            UiHelper.loadImage(context, promoHolder.promoImage, client.getImage());
            // The null check comes before getTitle().trim(), so a null title takes the hidden
            // branch.
            if (client.getTitle() != null && !client.getTitle().trim().equalsIgnoreCase("")) {
                promoHolder.promoTitle.setText(client.getTitle());
                promoHolder.promoTitle.setVisibility(View.VISIBLE);
            } else {
                // A hidden title is shown again on a recycled card, because the branch above
                // restores visibility.
                promoHolder.promoTitle.setVisibility(View.GONE);
            }
            // The subtitle follows the same rule as the title. Null, empty or blank text such as "
            // " hides it, and any other text is shown.
            if (client.getSubTitle() != null && !client.getSubTitle().trim().equalsIgnoreCase("")) {
                promoHolder.promoSubtitle.setText(client.getSubTitle());
                promoHolder.promoSubtitle.setVisibility(View.VISIBLE);
            } else {
                promoHolder.promoSubtitle.setVisibility(View.GONE);
            }
            // The short description uses the same trim-based rule, so whitespace-only text is
            // hidden.
            if (client.getShortDescription() != null && !client.getShortDescription().trim().equalsIgnoreCase("")) {
                promoHolder.promoInfoText.setText(client.getShortDescription());
                promoHolder.promoInfoText.setVisibility(View.VISIBLE);
            } else {
                promoHolder.promoInfoText.setVisibility(View.GONE);
            }
            // Unlike the text fields, the small picture value is not trimmed, so " " counts as
            // present and is loaded with a placeholder.
            if (client.getSmallPic() != null && !client.getSmallPic().equals("")) {
                UiHelper.showViews(promoHolder.promoterImage);
                UiHelper.loadImageWithPlaceholder(context, promoHolder.promoterImage, client.getSmallPic());
            } else {
                UiHelper.hideViews(promoHolder.promoterImage);
            }
            // PromoClickListener.onClick reads this tag back as an int. It must be set on the same
            // view that receives the listener.
            promoHolder.promoLayout.setTag(position);
            // Cards with an empty link get no listener; one left from an earlier card is cleared.
            if (!client.getLink().equals("")) {
                // A new listener is made on each bind, holding both this adapter and the record
                // bound now.
                promoHolder.promoLayout.setOnClickListener(new PromoClickListener(this, client));
            } else {
                promoHolder.promoLayout.setOnClickListener(null);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public CardView promoLayout;
        public LinearLayout upgradeTextLayout;
        public TextView promoTitle, promoSubtitle, promoInfoText, promoButton;
        public ImageView promoImage, promoterImage;

        /**
         * Views are looked up and fonts applied once per inflated card, using the adapter's
         * context.
         */
        public PromoViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            promoLayout = (CardView) itemView.findViewById(R.id.promoLayout);
            promoterImage = (ImageView) itemView.findViewById(R.id.promoterPic);
            upgradeTextLayout = (LinearLayout) itemView.findViewById(R.id.upgradeTxtLayout);
            promoButton = (TextView) itemView.findViewById(R.id.promoBtn);
            promoInfoText = (TextView) itemView.findViewById(R.id.promoTxtInfo);
            promoTitle = (TextView) itemView.findViewById(R.id.promoTxtTitle);
            promoSubtitle = (TextView) itemView.findViewById(R.id.promoTxtSubtitle);
            promoImage = (ImageView) itemView.findViewById(R.id.promoImage);

            UiHelper.applyRegularFont(context, promoInfoText, promoSubtitle);
            UiHelper.applyBoldFont(context, promoTitle, promoButton);
        }
    }
}
