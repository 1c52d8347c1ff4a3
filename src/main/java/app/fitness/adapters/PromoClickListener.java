/*
 * Handles a tap on a promo card by turning the tapped record's link value into a screen intent and
 * starting it. The position comes from the view's tag, set during PromoAdapter binding, and the
 * record is looked up in that adapter's list. Web details come from the record stored when the
 * listener was made. A WEB link copies those details into a WebLinkDO, and other links pass an
 * empty one.
 */
package app.fitness.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClientDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.UiHelper;

/**
 * Purpose: Listener for promo click
 */
public class PromoClickListener implements View.OnClickListener {

    /**
     * Adapter and bound promo item references
     */
    public final PromoAdapter adapter;
    /**
     * The record bound when this listener was created; its fields fill the web link data for a WEB
     * target.
     */
    public final FCClientDO client;

    /**
     * Listener for promo click
     *
     * @param adapter adapter
     * @param client  bound promo item
     */
    public PromoClickListener(PromoAdapter adapter, FCClientDO client) {
        this.adapter = adapter;
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer, as PromoAdapter sets it; a view with no tag would fail at
        // this cast.
        int position = (int) v.getTag();
        FCClientDO item = adapter.items.get(position);

        String target = item.getLink();
        // A null or empty link makes the tap do nothing.
        if (target == null || target.equalsIgnoreCase(""))
            return;
        WebLinkDO webLinkDO = new WebLinkDO();
        // Matching ignores case, so "web" and "WEB" both take the branch that fills the link data.
        if (target.equalsIgnoreCase("COMMUNITY_TAB")) {
            // the community tab needs no web link data
        } else if (target.equalsIgnoreCase("WEB")) {
            webLinkDO.setBlogId(client.getId());
            webLinkDO.setWebURL(client.getWebURL());
            webLinkDO.setBlogBody(client.getBody());
            webLinkDO.setBlogTitle(client.getTitle());
            webLinkDO.setBlogSubTitle(client.getSubTitle());
            webLinkDO.setAppendData(client.getAppendData());
            webLinkDO.setIsExternalLink(client.getIsExternalLink());
        }
        // Every non-empty target, including ones not matched above, is passed to UiHelper. A null
        // intent means no screen is started.
        Intent intent = UiHelper.getScreenIntent(adapter.context, target, item.getTrainerId(), item.getCategoryId(), item.getCustomerUserType(), webLinkDO);
        if (intent != null) {
            adapter.context.startActivity(intent);
        }
    }
}
