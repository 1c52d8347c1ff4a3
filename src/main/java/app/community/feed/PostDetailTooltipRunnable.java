package app.community.feed;

import android.graphics.Color;
import android.view.View;

import app.util.AppPreferences;

import m.a.a.a.p_2;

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
        // Builds the tooltip anchored to targetView, with 80 as gravity value passed straight to
        // the builder.
        p_2.a builder = new p_2.a(fragment.getActivity());
        builder.h = targetView;
        builder.g = title;
        builder.j = 80;
        builder.m_3 = true;
        builder.q = true;
        builder.x = Color.parseColor("#00A4FF");
        builder.z = Color.parseColor("#00A4FF");
        builder.y = -1;
        builder.k_3 = false;
        builder.c = false;
        builder.u = new PostDetailTooltipListener(this);
        // Stored on the fragment so it can later be dismissed or checked there.
        fragment.tooltip = builder.a();
        this.fragment.tooltip.b();

        // Remember that this tooltip has been shown
        AppPreferences.getInstance().putBoolean(preferenceKey, true);
    }
}
