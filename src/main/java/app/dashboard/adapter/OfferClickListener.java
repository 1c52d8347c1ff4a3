/*
 * Handles a tap on an offer row from OfferListAdapter, building a screen intent from the offer's
 * link, id, sub id and user type. For a WEB link, the offer's web and blog fields are copied into
 * the WebLinkDO passed along. Every other non-empty link, COMMUNITY_TAB included, passes an empty
 * WebLinkDO. A null or empty link does nothing.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.OfferProductList;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.UiHelper;

public class OfferClickListener implements View.OnClickListener {
    public final OfferListAdapter adapter;

    public OfferClickListener(OfferListAdapter adapter) { this.adapter = adapter; }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        OfferProductList offerObj = adapter.items.get(position);
        String link = offerObj.getLink();
        if (link != null && !link.equalsIgnoreCase("")){
            WebLinkDO wObj = new WebLinkDO();
            if (link.equalsIgnoreCase("COMMUNITY_TAB")) {

            }else if (link.equalsIgnoreCase("WEB")){
                wObj.setBlogId(offerObj.getId());
                wObj.setWebURL(offerObj.getWebUrl());
                wObj.setBlogBody(offerObj.getBody());
                wObj.setBlogTitle(offerObj.getTitle());
                wObj.setBlogSubTitle(offerObj.getSubTitle());
                wObj.setAppendData(offerObj.getAppendData());
                wObj.setIsExternalLink(offerObj.getIsExternalLink());
            }
                // The offer's own id is passed where NotificationClickListener passes a link id,
                // and a null intent starts nothing.
                Intent intent = UiHelper.getScreenIntent(adapter.context, link, offerObj.getId(),offerObj.getLinkSubId(), offerObj.getCustomerUserType(),wObj);
                if (intent != null){
                    adapter.context.startActivity(intent);
                }
        }
    }
}
