/*
 * Continues the tutorial when a tooltip is dismissed. It scrolls the fragment's scroller to just
 * above the traffic card, then opens the traffic tooltip through ScrollBackRunnable after 150 ms.
 */
package app.dashboard.callbacks;

import android.os.Handler;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class ScrollTopListener implements SimpleTooltip.OnDismissListener {
    public final HomeFragment2 fragment;

    public ScrollTopListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.OnDismissListener
    public void onDismiss(SimpleTooltip tooltip) {
        int top = this.fragment.fcTrafficCard.getTop();
        // Scrolling to 70 pixels above the card's top leaves some space over the card.
        this.fragment.scroller.smoothScrollTo(0, top - 70);
        new Handler().postDelayed(new ScrollBackRunnable(this), 150L);
    }
}
