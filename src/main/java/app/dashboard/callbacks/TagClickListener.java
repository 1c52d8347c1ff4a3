/*
 * Opens a notification link for a clicked view by passing the view's tag to the host fragment.
 */
package app.dashboard.callbacks;

import android.view.View;

public class TagClickListener implements View.OnClickListener {
    public final HomeFragment host;

    public TagClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The view's tag must be an Integer; any other type fails the cast.
        this.host.openNotificationLink((Integer) view.getTag());
    }
}
