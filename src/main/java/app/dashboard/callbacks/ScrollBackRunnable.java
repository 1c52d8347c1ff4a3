/*
 * Opens the traffic tooltip on the owning listener's fragment once ScrollTopListener's delay has
 * passed.
 */
package app.dashboard.callbacks;

public class ScrollBackRunnable implements Runnable {
    public final ScrollTopListener owner;

    public ScrollBackRunnable(ScrollTopListener scrollTopListener) {
        this.owner = scrollTopListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        HomeFragment2.openTrafficTooltip(this.owner.fragment);
    }
}
