/*
 * Opens the screen a promotion links to when its card is tapped. The row index comes from the view
 * tag, and the promotion at that index supplies the link, trainer id, category id and customer
 * user type. A screen intent built from these is started if one is returned.
 */
package app.workout.setlog.adapter;

import android.content.Intent;
import android.view.View;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

public class PromoClickListener implements View.OnClickListener {

    public final PromotionalAdapter adapter;
    public final PromotionalDO promo;

    public PromoClickListener(PromotionalAdapter adapter, PromotionalDO promo) {

        this.adapter = adapter;

        this.promo = promo;
    }

    @Override
    public void onClick(View view) {

        int pos = (int) view.getTag();

        PromotionalDO promotion = adapter.promos.get(pos);

        String screen = promotion.getLink();

        // A null or empty link means there is no destination, so the tap does nothing.
        if (screen != null && !screen.equalsIgnoreCase("")) {

            WebLinkDO blogDO = new WebLinkDO();

            // Web content details are only passed for web links
            if (!screen.equalsIgnoreCase("COMMUNITY_TAB") && screen.equalsIgnoreCase("WEB")) {
                blogDO.setBlogId(promo.getId());
                blogDO.setWebURL(promo.getWebURL());
                blogDO.setBlogBody(promo.getBlogBody());
                blogDO.setBlogTitle(promo.getTitle());
                blogDO.setBlogSubTitle(promo.getSubTitle());
                blogDO.setAppendData(promo.getAppendData());
                blogDO.setIsExternalLink(promo.getIsExternalLink());
            }
            // For links other than "WEB", the WebLinkDO passed is empty. The web details come from
            // the promo given at construction, while the link and ids come from the list entry at
            // the tapped index.
            Intent intent = UiHelper.getScreenIntent(adapter.context, screen, promotion.getTrainerId(), promotion.getCategoryId(), promotion.getCustomerUserType(), blogDO);

            if (intent != null) {
                adapter.context.startActivity(intent);
            }
        }
    }

}
