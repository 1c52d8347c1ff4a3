/*
 * Acts on a tap of a notification card according to its link. A null or empty link does nothing. A
 * COMMUNITY_TAB link, compared ignoring case, calls the adapter's IntCallback with the row
 * position. Any other link is turned into an intent by UiHelper.getScreenIntent.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.UiHelper;

public class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;

    public NotificationClickListener(NotificationAdapter adapter) { this.adapter = adapter; }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        Notifications nObj = adapter.notifications.get(position);
        String link = nObj.getLink();
        if (link != null && !link.equalsIgnoreCase("")) {
            if (link.equalsIgnoreCase("COMMUNITY_TAB")) {
                adapter.tabListener.onSelected(position);
            }else {
                Intent intent = UiHelper.getScreenIntent(adapter.context, link, nObj.getLinkId(),nObj.getLinkSubId(),nObj.getCustomerUserType(),new WebLinkDO());
                // A null intent from getScreenIntent means no screen is opened for that link.
                if (intent != null){
                    adapter.context.startActivity(intent);
                }
            }
        }
    }
}
