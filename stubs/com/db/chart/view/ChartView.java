// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): the base chart view. It holds its
// sets, draws them once shown (growing them over the animation), reports taps on entries and places the tooltip.
package com.db.chart.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.db.chart.animation.Animation;
import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.ChartSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;

import java.util.ArrayList;

public abstract class ChartView extends RelativeLayout {
    protected final ArrayList<ChartSet> data = new ArrayList<>();
    /** Tap areas of the drawn entries, one list per set, filled while drawing. */
    protected final ArrayList<ArrayList<Rect>> regions = new ArrayList<>();
    protected AxisRenderer.LabelPosition xLabels = AxisRenderer.LabelPosition.OUTSIDE;
    protected AxisRenderer.LabelPosition yLabels = AxisRenderer.LabelPosition.OUTSIDE;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Share of each value drawn so far while the show animation runs. */
    protected float phase = 1f;
    private boolean mShown = false;
    private Tooltip mTooltip;
    private OnEntryClickListener mEntryListener;
    private ValueAnimator mAnimator;

    public ChartView(Context context) {
        super(context);
        init();
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(dp(12f));
    }

    protected static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public void addData(ChartSet set) {
        data.add(set);
    }

    public ArrayList<ChartSet> getData() {
        return data;
    }

    /** Draws the sets, growing them from nothing over the animation, then runs its end action. */
    public void show(final Animation anim) {
        mShown = true;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(anim == null ? 0 : anim.getDuration());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (anim != null && anim.getEndAction() != null) {
                    anim.getEndAction().run();
                }
            }
        });
        mAnimator.start();
    }

    /** Drops every set and hides the chart until it is shown again. */
    public void reset() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        data.clear();
        regions.clear();
        mShown = false;
        dismissTooltip();
        invalidate();
    }

    public void setTooltips(Tooltip tooltip) {
        mTooltip = tooltip;
    }

    public void setXLabels(AxisRenderer.LabelPosition position) {
        xLabels = position;
        invalidate();
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        mEntryListener = listener;
    }

    /** Draws the sets and fills {@link #regions}. */
    protected abstract void drawSets(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        regions.clear();
        if (mShown && !data.isEmpty()) {
            drawSets(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        for (int set = 0; set < regions.size(); set++) {
            for (int entry = 0; entry < regions.get(set).size(); entry++) {
                Rect rect = regions.get(set).get(entry);
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    if (mEntryListener != null) {
                        mEntryListener.onClick(set, entry, new Rect(rect));
                    }
                    showTooltip(rect);
                    return true;
                }
            }
        }
        dismissTooltip();
        performClick();
        return true;
    }

    /**
     * The tooltip is sized and placed exactly over the tapped entry's rect and gets no value text,
     * whereas the library places it by its own set dimensions and alignment.
     */
    private void showTooltip(Rect rect) {
        if (mTooltip == null) {
            return;
        }
        if (mTooltip.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTooltip.getParent()).removeView(mTooltip);
        }
        LayoutParams params = new LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        addView(mTooltip, params);
        if (mTooltip.getEnterAnimation() != null) {
            mTooltip.getEnterAnimation().start();
        } else {
            mTooltip.setAlpha(1f);
        }
    }

    private void dismissTooltip() {
        if (mTooltip == null || mTooltip.getParent() != this) {
            return;
        }
        ObjectAnimator exit = mTooltip.getExitAnimation();
        if (exit == null) {
            removeView(mTooltip);
            return;
        }
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                removeView(mTooltip);
            }
        });
        exit.start();
    }
}
