package app.community.feed;

import m.a.a.a.p_2;
import m.a.a.a.q_2;

public class PostDetailTooltipListener implements q_2 {
    public final PostDetailTooltipRunnable tooltipRunnable;

    public PostDetailTooltipListener(PostDetailTooltipRunnable tooltipRunnable) {
        this.tooltipRunnable = tooltipRunnable;
    }

    @Override
    public void a(p_2 tooltip) {
        CommunityFragment fragment = tooltipRunnable.fragment;
        // The tooltip may be dismissed after the fragment is gone; refreshing then would touch a
        // destroyed view.
        if (fragment.isDestroyed) {
            return;
        }
        fragment.refreshFeed();
    }
}
