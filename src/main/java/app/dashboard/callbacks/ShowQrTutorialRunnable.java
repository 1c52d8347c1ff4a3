package app.dashboard.callbacks;

import android.graphics.Color;

import app.util.AppPreferences;
import m.a.a.a.p_2;

/**
 * Shows the check-in QR tooltip anchored to checkInQAImg and marks it as shown.
 */
public class ShowQrTutorialRunnable implements Runnable {
    public final HomeFragment2 fragment;

    public ShowQrTutorialRunnable(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        HomeFragment2 homeFragment = this.fragment;
        p_2.a aVar = new p_2.a(homeFragment.getActivity());
        aVar.h = homeFragment.checkInQAImg;
        aVar.g = "Simply scan the QR code to log your attendance, get Personalised workout and more";
        aVar.j = 48;
        aVar.m_3 = true;
        aVar.q = true;
        aVar.x = Color.BLACK;
        aVar.z = Color.BLACK;
        aVar.y = Color.WHITE;
        aVar.k_3 = true;
        aVar.m_3 = true;
        aVar.u = new DismissListener(this);
        // The tooltip is kept on the fragment so other code can reach it after it is shown.
        homeFragment.profileTooltip = aVar.a();
        this.fragment.profileTooltip.b();
        // The flag is written after showing, so TutorialRunnable skips this tooltip on later runs.
        AppPreferences.getInstance().putBoolean(AppPreferences.isCheckinTooltipShown, true);
    }
}
