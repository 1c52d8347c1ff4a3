/*
 * Opens the screen linked from a daily checklist task when its row is tapped, using the clicked
 * view's tag as the row position in the adapter's items. Missing link ids, sub id and user type
 * are passed as empty strings.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.UiHelper;

public class WeblinkClickListener implements View.OnClickListener {

    public final TodayTaskAdapter adapter;

    public WeblinkClickListener(TodayTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        HomePageDO.DailyCheckList task = adapter.items.get(position);
        // A task with no link does nothing on tap.
        if (task.getLink() != null) {
            Intent intent = UiHelper.getScreenIntent(
                    adapter.context,
                    task.getLink() != null ? task.getLink() : "",
                    task.getLinkId() != null ? task.getLinkId() : "",
                    task.getLinkSubId() != null ? task.getLinkSubId() : "",
                    task.getCustomerUserType() != null ? task.getCustomerUserType() : "", new WebLinkDO());
            // No activity is started when no screen intent is built for the link.
            if (intent != null) {
                adapter.context.startActivity(intent);
            }
        }
    }
}
