package app.community.feed;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class PostDetailTooltipListener implements SimpleTooltip.OnDismissListener {
    public final PostDetailTooltipRunnable tooltipRunnable;

    public PostDetailTooltipListener(PostDetailTooltipRunnable tooltipRunnable) {
        this.tooltipRunnable = tooltipRunnable;
    }

    @Override
    public void onDismiss(SimpleTooltip tooltip) {
        CommunityFragment fragment = tooltipRunnable.fragment;
        // A tip dismissed because the host left the feed tab (isTooltipPending set) does not chain
        // to the next one; the chain resumes when the tab is shown again.
        if (fragment.isTooltipPending) {
            return;
        }
        fragment.showNextTooltip();
    }
}
