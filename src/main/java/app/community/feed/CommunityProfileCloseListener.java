package app.community.feed;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * Dialog button handler that finishes the CommunityProfileActivity held by the given close
 * handler, whichever button was pressed, since which is never read.
 */
public class CommunityProfileCloseListener implements DialogInterface.OnClickListener {
    public final CommunityProfileActivity.CommunityProfileCloseHandler activityHandler;

    public CommunityProfileCloseListener(CommunityProfileActivity.CommunityProfileCloseHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activityHandler.activity.finish();
    }
}
