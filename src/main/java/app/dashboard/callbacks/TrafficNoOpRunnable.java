/*
 * A Runnable that does nothing when run; the traffic task passed in is not kept.
 */
package app.dashboard.callbacks;

import com.zaldeto.arccustomerapp.view.dashboard.home.FCTrafficActivity;

public class TrafficNoOpRunnable implements Runnable {
    public TrafficNoOpRunnable(FCTrafficActivity.TrafficTask trafficTask) {
    }

    public void run() {
    }
}
