/*
 * Opens the screen linked from a clicked campaign row, finding the row's CampaignDetail by the
 * position the adapter stored in the view's tag.
 */
package campaign.recycler.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.campaign.CampaignDetail;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.UiHelper;

public class CampaignLinkClickListener implements View.OnClickListener {

    public final CampaignDetailAdapter adapter;

    public CampaignLinkClickListener(CampaignDetailAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer set in onBindViewHolder, unboxed here; a detail with a null link
        // makes the click do nothing.
        int position = (int) view.getTag();
        CampaignDetail details =  adapter.campaignDetails.get(position);
        if(details.getLink()!=null){
            Intent intent = UiHelper.getScreenIntent(
                    adapter.context,
                    details.getLink(),
                    details.getLinkId(),
                    details.getLinkSubId(),
                    details.getCustomerUserType(),
                    new WebLinkDO());
            // When getScreenIntent yields null, no activity is started.
            if(intent!=null)
                adapter.context.startActivity(intent);
        }

    }
}
