/*
 * Chains the home tutorial: when the QR check-in tooltip built by ShowQrTutorialRunnable is
 * dismissed, the owner's fragment goes to HomeFragment2.openHealthScoreTooltip so the health score
 * tooltip follows.
 */
package app.dashboard.callbacks;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class DismissListener implements SimpleTooltip.OnDismissListener {
    public final ShowQrTutorialRunnable owner;

    public DismissListener(ShowQrTutorialRunnable showQrTutorialRunnable) {
        this.owner = showQrTutorialRunnable;
    }

    @Override // io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.OnDismissListener
    public void onDismiss(SimpleTooltip tooltip) {
        HomeFragment2.openHealthScoreTooltip(this.owner.fragment);
    }
}
