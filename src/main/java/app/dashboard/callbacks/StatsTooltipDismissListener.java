/*
 * When the tooltip it is attached to is dismissed, calls the fragment's showTrafficTooltip, so
 * that tooltip opens only after this one has closed.
 */
package app.dashboard.callbacks;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * When the workout statistics tooltip is dismissed, the tooltip chain ends with the traffic
 * tooltip.
 */
public class StatsTooltipDismissListener implements SimpleTooltip.OnDismissListener {
    public final HomeFragment2 fragment;

    public StatsTooltipDismissListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(SimpleTooltip tooltip) {
        fragment.showTrafficTooltip();
    }
}
