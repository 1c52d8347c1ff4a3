package app.dashboard.callbacks;

import m.a.a.a.p_2;
import m.a.a.a.q_2;

/**
 * When the QR tooltip closes, the tutorial moves on to the health-score tooltip.
 */
public class DismissListener implements q_2 {
    public final ShowQrTutorialRunnable owner;

    public DismissListener(ShowQrTutorialRunnable showQrTutorialRunnable) {
        this.owner = showQrTutorialRunnable;
    }

    @Override // m.a.a.a.q_2
    public void a(p_2 p_2) {
        HomeFragment2.showHealthScoreTooltipFor(this.owner.fragment);
    }
}
