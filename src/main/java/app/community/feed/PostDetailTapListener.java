package app.community.feed;

import android.view.View;

import app.util.UiHelper;

/**
 * Click handler that hides CommunityFragment's uploadProgressLayout through UiHelper.hideViews; it
 * does not touch the upload itself.
 */
public class PostDetailTapListener implements View.OnClickListener {
    public final CommunityFragment fragment;

    public PostDetailTapListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Dismissing hides the upload panel.
        UiHelper.hideViews(fragment.uploadProgressLayout);
    }
}
