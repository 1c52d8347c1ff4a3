package app.community.feed;

import android.content.Intent;
import android.view.View;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;

/**
 * Click handler that hides the fragment's upload panel and then opens TimelinePostActivity from
 * the fragment. A running upload is only hidden here, not cancelled.
 */
public class PostDetailTimelineClickListener implements View.OnClickListener {
    public final CommunityFragment fragment;

    public PostDetailTimelineClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The upload panel is hidden before the timeline opens.
        UiHelper.hideViews(fragment.uploadProgressLayout);
        fragment.startActivity(new Intent(fragment.getActivity(), TimelinePostActivity.class));
    }
}
