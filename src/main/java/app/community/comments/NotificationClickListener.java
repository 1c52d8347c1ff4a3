/*
 * Opens the screen a notification links to when its row is tapped. The row position comes from the
 * view tag that NotificationListAdapter set during binding.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.UiHelper;

public class NotificationClickListener implements View.OnClickListener {
    public final NotificationListAdapter adapter;

    public NotificationClickListener(NotificationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is read at click time, so a recycled row reports the position it was last bound
        // to.
        int position = (int) v.getTag();
        if (adapter.notifications.get(position).getLink() == null)
            return;

        String link = adapter.notifications.get(position).getLink();

        // An empty link does nothing. UiHelper.getScreenIntent receives the link, its id, its sub
        // id, the customer user type and a new WebLinkDO, and a null result from it is skipped.
        if (link != null && !link.equalsIgnoreCase("")) {
            Intent i = UiHelper.getScreenIntent(adapter.context, link, adapter.notifications.get(position).getLinkId(), adapter.notifications.get(position).getLinkSubId(), adapter.notifications.get(position).getCustomerUserType(), new WebLinkDO());
            if (i != null) adapter.context.startActivity(i);
        }
    }
}
