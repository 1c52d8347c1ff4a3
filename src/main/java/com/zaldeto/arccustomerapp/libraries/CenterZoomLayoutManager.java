/*
 * Shrinks the visible children of a linear RecyclerView according to how far each sits from the
 * middle of the viewport, so the centred item stays at full size and items further out are drawn
 * smaller. Each scroll override first lets LinearLayoutManager do the real scroll. It then walks
 * the children that are currently attached and sets their scale from their decorated bounds. Each
 * override acts only when the orientation matches its own axis, and the constructor fixes the
 * orientation to horizontal and not reversed.
 */
package com.zaldeto.arccustomerapp.libraries;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            // The scroll runs first so the scale below is worked out from the children's new
            // positions.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float mid = getWidth() / 2.0f;
            // Distance at which shrinking stops: nine tenths of the half-width, so children in the
            // outer tenth on each side all get the minimum scale.
            float d0 = 0.9f * mid;

            // Children shrink down to 85% as they move away from the center.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMid = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f;
                // The distance is clamped to d0, so the scale below never drops under 0.85 and
                // never goes negative.
                float d = Math.min(d0, Math.abs(mid - childMid));

                // Linear from 1 at the centre to 0.85 at d0. For example, width 1000 gives mid 500
                // and d0 450, and a child centred at 275 gives d 225, so the scale is 1 - 225 *
                // 0.15 / 450 = 0.925.
                float scale = 1 - ((d - 0) * 0.14999998f / (d0 - 0));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        // Returning 0 tells RecyclerView that nothing moved along this axis.
        return 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (getOrientation() == LinearLayoutManager.VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            float mid = getHeight() / 2.0f;
            float d0 = 0.9f * mid;

            // Children shrink down to 85% as they move away from the center.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
                float d = Math.min(d0, Math.abs(mid - childMid));

                float scale = 1 - ((d - 0) * 0.14999998f / (d0 - 0));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        return 0;
    }

    /**
     * Protected, so only subclasses or classes in this package can create it, and it always starts
     * horizontal and not reversed.
     */
    protected CenterZoomLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
