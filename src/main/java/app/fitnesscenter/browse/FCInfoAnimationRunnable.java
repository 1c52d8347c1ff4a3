/*
 * Runs a repeating shine sweep on FCInfoActivity. Each run slides shineImage across the membership
 * card, then posts a new copy of itself one second later, so the loop keeps going until the
 * activity is finishing or destroyed.
 */
package app.fitnesscenter.browse;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;

public class FCInfoAnimationRunnable implements Runnable {


    final FCInfoActivity activity;

    public FCInfoAnimationRunnable(FCInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {


        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        int width = activity.buyMembershipCard.getWidth();

        // The travel distance is the card width plus the image width, so the image passes fully
        // beyond the card; e.g. 600 px plus 80 px gives 680 px, covered in 1000 ms to match the
        // repost delay.
        Animation animation = new TranslateAnimation(0, width+activity.shineImage.getWidth(), 0, 0);
        animation.setDuration(1000);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        activity.shineImage.startAnimation(animation);

        // Repeat the shine animation every second
        new Handler().postDelayed(new FCInfoAnimationRunnable(activity), 1000);
    }

}
