// Stand-in for TickerView (com.github.Vinayrraj:TickerView, JitPack only, not served here): a horizontal strip that
// shows its child views one after another and keeps scrolling them, the given displacement in pixels each second, and
// starts again from the first view at the end.
package com.vinay.ticker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TickerView extends HorizontalScrollView {
    private static final long STEP_MILLIS = 1000L;
    private final LinearLayout mContainer;
    private List<View> childViews;
    private int mDisplacement = 1;
    private boolean mRunning = false;

    private final Runnable mScroller = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            int max = mContainer.getWidth() - getWidth();
            if (max <= 0) {
                scrollTo(0, 0);
            } else if (getScrollX() >= max) {
                scrollTo(0, 0);
            } else {
                smoothScrollBy(mDisplacement, 0);
            }
            postDelayed(this, STEP_MILLIS);
        }
    };

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Replaces the views to show; the list is kept and views added to it later show too. */
    public void setChildViews(List<View> childViews) {
        this.childViews = childViews;
    }

    public void addChildView(View view) {
        if (childViews == null) {
            childViews = new ArrayList<>();
        }
        childViews.add(view);
    }

    /** Pixels scrolled each second. */
    public void setDisplacement(int displacement) {
        mDisplacement = displacement;
    }

    /** Puts the child views in the strip, each as wide as the ticker, and starts scrolling them. */
    public void showTickers() {
        mContainer.removeAllViews();
        if (childViews != null) {
            for (View child : childViews) {
                if (child.getParent() instanceof ViewGroup) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                mContainer.addView(child, new LinearLayout.LayoutParams(width,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        scrollTo(0, 0);
        removeCallbacks(mScroller);
        mRunning = true;
        postDelayed(mScroller, STEP_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        removeCallbacks(mScroller);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContainer.getChildCount() > 0 && !mRunning) {
            mRunning = true;
            postDelayed(mScroller, STEP_MILLIS);
        }
    }
}
