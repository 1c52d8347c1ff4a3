/*
 * Moves the home tutorial on to the stats tooltip when the current tooltip is dismissed.
 */
package app.dashboard.callbacks;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class TutorialFinishListener implements SimpleTooltip.OnDismissListener {
    public final HomeFragment2 fragment;

    public TutorialFinishListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.OnDismissListener
    public void onDismiss(SimpleTooltip tooltip) {
        this.fragment.showStatsTooltip();
    }
}
