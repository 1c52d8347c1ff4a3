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
        // The tooltip may be dismissed after the fragment is gone; showing the next tip then would touch a
        // destroyed view.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showNextTooltip();
    }
}
