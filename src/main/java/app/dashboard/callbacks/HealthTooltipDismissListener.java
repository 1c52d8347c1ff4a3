/*
 * Keeps the fragment and, when the tooltip it is attached to is dismissed, calls showStatsTooltip.
 * The next tooltip of the sequence therefore appears only once this one is gone.
 */
package app.dashboard.callbacks;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * When the health score tooltip is dismissed, the tooltip chain moves on to the stats tooltip.
 */
public class HealthTooltipDismissListener implements SimpleTooltip.OnDismissListener {
    public final HomeFragment2 fragment;

    public HealthTooltipDismissListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(SimpleTooltip tooltip) {
        fragment.showStatsTooltip();
    }
}
