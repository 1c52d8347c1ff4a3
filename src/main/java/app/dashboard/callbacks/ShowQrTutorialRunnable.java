/*
 * Shows the QR check-in tutorial tooltip: a black tooltip with white text on a transparent
 * overlay, anchored to the fragment's check-in QR image. The tooltip is stored as the fragment's
 * profileTooltip and shown, and preferences record that it was shown. Dismissing it leads to the
 * health score tooltip through DismissListener.
 */
package app.dashboard.callbacks;

import android.graphics.Color;

import app.util.AppPreferences;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class ShowQrTutorialRunnable implements Runnable {
    public final HomeFragment2 fragment;

    public ShowQrTutorialRunnable(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        HomeFragment2 homeFragment = this.fragment;
        SimpleTooltip.Builder aVar = new SimpleTooltip.Builder(homeFragment.getActivity());
        aVar.anchorView(homeFragment.checkInQAImg);
        aVar.text("Simply scan the QR code to log your attendance, get Personalised workout and more");
        // 48 is Android's Gravity.TOP, which places the tooltip above its anchor.
        aVar.gravity(48);
        aVar.overlayMatchParent(true);
        aVar.animated(true);
        aVar.backgroundColor(Color.BLACK);
        aVar.arrowColor(Color.BLACK);
        aVar.textColor(Color.WHITE);
        aVar.transparentOverlay(true);
        aVar.overlayMatchParent(true);
        aVar.onDismissListener(new DismissListener(this));
        homeFragment.profileTooltip = aVar.build();
        this.fragment.profileTooltip.show();
        // Setting isCheckinTooltipShown makes TutorialRunnable skip this tooltip from then on.
        AppPreferences.getInstance().putBoolean(AppPreferences.isCheckinTooltipShown, true);
    }
}
