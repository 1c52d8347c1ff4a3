package app.community.feed;

import android.graphics.Color;
import android.view.View;

import app.util.AppPreferences;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * Runnable that builds and shows one SimpleTooltip anchored to targetView with the given title. It
 * stores the tooltip in fragment.tooltip and records preferenceKey as true in AppPreferences. Its
 * dismiss listener, PostDetailTooltipListener, calls the fragment's showNextTooltip unless
 * isTooltipPending is set, so a chain of these runnables shows the tips one after another.
 */
public class PostDetailTooltipRunnable implements Runnable {
    public final CommunityFragment fragment;
    public final View targetView;
    public final String title;
    public final String preferenceKey;

    public PostDetailTooltipRunnable(CommunityFragment fragment, View targetView, String title, String preferenceKey) {
        this.fragment = fragment;
        this.targetView = targetView;
        this.title = title;
        this.preferenceKey = preferenceKey;
    }

    @Override
    public void run() {
        CommunityFragment fragment = this.fragment;
        SimpleTooltip.Builder builder = new SimpleTooltip.Builder(fragment.getActivity());
        builder.anchorView(targetView);
        builder.text(title);
        builder.gravity(80);
        builder.overlayMatchParent(true);
        builder.animated(true);
        builder.backgroundColor(Color.parseColor("#00A4FF"));
        builder.arrowColor(Color.parseColor("#00A4FF"));
        builder.textColor(-1);
        builder.transparentOverlay(false);
        // The tip stays up through touches outside it, so it closes only through its own
        // dismissal.
        builder.dismissOnOutsideTouch(false);
        builder.onDismissListener(new PostDetailTooltipListener(this));
        fragment.tooltip = builder.build();
        this.fragment.tooltip.show();

        // Remember that this tooltip has been shown
        AppPreferences.getInstance().putBoolean(preferenceKey, true);
    }
}
