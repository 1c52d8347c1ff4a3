package com.zaldeto.arccustomerapp.libraries;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    @Override
    public int a(int dx, RecyclerView.t recycler, RecyclerView.y state) {
        if (this.r == HORIZONTAL) {
            int scrolled = super.a(dx, recycler, state);
            float mid = p / 2.0f;
            float d0 = 0.9f * mid;

            // Children shrink down to 85% as they move away from the center.
            for (int i = 0; i < d(); i++) {
                View child = c(i);
                float childMid = (g(child) + d(child)) / 2.0f;
                float d = Math.min(d0, Math.abs(mid - childMid));

                // The distance is capped at d0, so the scale runs linearly from 1 at the center to
                // 0.85 at d0 or beyond. For example, with mid 500 and d0 450, a child 225 away
                // gets scale 0.925.
                float scale = 1 - ((d - 0) * 0.14999998f / (d0 - 0));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        return 0;
    }

    @Override
    public int b(int dy, RecyclerView.t recycler, RecyclerView.y state) {

        if (this.r == LinearLayoutManager.VERTICAL) {
            int scrolled = this.r == HORIZONTAL ? 0 : c(dy, recycler, state);
            float mid = q / 2.0f;
            float d0 = 0.9f * mid;

            // Children shrink down to 85% as they move away from the center.
            for (int i = 0; i < d(); i++) {
                View child = c(i);
                float childMid = (c(child) + h(child)) / 2.0f;
                float d = Math.min(d0, Math.abs(mid - childMid));

                // Same linear falloff as the horizontal case, with the cap measured against the
                // vertical midpoint.
                float scale = 1 - ((d - 0) * 0.14999998f / (d0 - 0));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        return 0;
    }

    protected CenterZoomLayoutManager() {
        // Starts horizontal and not reversed.
        super(HORIZONTAL, false);
    }
}
