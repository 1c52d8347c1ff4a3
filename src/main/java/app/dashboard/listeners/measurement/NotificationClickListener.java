/*
 * Opens the screen a notification links to when its row is tapped. It uses the position stored in
 * the row's tag to find the notification in NotificationsAdapter's list.
 */
package app.dashboard.listeners.measurement;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.profile.NotificationsDO;

import app.util.UiHelper;

public class NotificationClickListener implements View.OnClickListener {

    public final NotificationsAdapter adapter;

    public NotificationClickListener(NotificationsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        int selPos = (Integer) view.getTag();

        NotificationsDO notification =  adapter.notifications.get(selPos);

        String linkType = notification.getLink();

        // Null, empty and COMMUNITY_TAB links, in any letter case, do nothing. Other link types
        // are turned into an intent, which is started only if one is built.
        if (linkType != null &&
                !linkType.equalsIgnoreCase("") &&
                !linkType.equalsIgnoreCase("COMMUNITY_TAB")) {

            Intent i = UiHelper.getScreenIntent(
                    adapter.context,
                    linkType,
                    notification.getLinkId(),
                    notification.getLinkSubId(),
                    notification.getCustomerUserType(),
                    new WebLinkDO());

            if (i != null)
                adapter.context.startActivity(i);
        }
    }

}
