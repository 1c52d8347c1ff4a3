package app.community.feed;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.community.AddCommunityPostActivity;

/**
 * Dialog button handler in AddCommunityPostActivity for choosing a video source: the positive
 * button (which == -1, DialogInterface.BUTTON_POSITIVE) opens the gallery picker, and any other
 * button starts video capture.
 */
public class AddPostDialogClickListener implements DialogInterface.OnClickListener {
    public final AddCommunityPostActivity activity;

    public AddPostDialogClickListener(AddCommunityPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            AddCommunityPostActivity.pickVideoFromGallery(activity);
        } else {
            AddCommunityPostActivity.captureVideo(activity);
        }
    }
}
