/*
 * On any dialog button, opens the notifications screen from the fragment, passing the displayed
 * unread count as newCount when the count badge is visible.
 */
package app.dashboard.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.util.AppLog;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;

public class NotificationsDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public NotificationsDialogListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The intent is kept in the fragment's clickIntent field, replacing any earlier one.
        this.fragment.clickIntent = new Intent(this.fragment.getActivity(), NotificationsActivity.class);
        try {
            if (this.fragment.notificationCount.getVisibility() == View.VISIBLE) {
                // The badge text is trimmed and parsed; text such as "9+" fails to parse, is
                // logged, and the screen still opens without newCount.
                this.fragment.clickIntent.putExtra("newCount", Integer.parseInt(this.fragment.notificationCount.getText().toString().trim()));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        this.fragment.startActivity(this.fragment.clickIntent);
    }
}
