package app.community.feed;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * Dialog button handler that finishes the CommunityProfileActivity reached through the given
 * dismiss handler; the button pressed makes no difference, as which is never read.
 */
public class CommunityProfileDismissListener implements DialogInterface.OnClickListener {
    public final CommunityProfileActivity.CommunityProfileDismissHandler activityHandler;

    public CommunityProfileDismissListener(CommunityProfileActivity.CommunityProfileDismissHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activityHandler.activity.finish();
    }
}
