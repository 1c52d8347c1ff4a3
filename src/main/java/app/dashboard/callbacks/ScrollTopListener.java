package app.dashboard.callbacks;

import android.os.Handler;

import m.a.a.a.p_2;
import m.a.a.a.q_2;

/**
 * When the previous tooltip closes, scrolls to the traffic card, then shows its tooltip.
 */
public class ScrollTopListener implements q_2 {
    public final HomeFragment2 fragment;

    public ScrollTopListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // m.a.a.a.q_2
    public void a(p_2 p_2) {
        int top = this.fragment.fcTrafficCard.getTop();
        // The 70 pixel offset leaves room above the card for the tooltip.
        this.fragment.scroller.b(0, top - 70);
        new Handler().postDelayed(new ScrollBackRunnable(this), 150L);
    }
}
