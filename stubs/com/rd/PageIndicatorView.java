// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served here): a row of dots, one per page,
// with the selected page's dot filled.
package com.rd;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private static final float RADIUS_DP = 3f;
    private static final float SPACING_DP = 8f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount = 3;
    private int mSelection = 0;
    private int mSelectedColor = Color.parseColor("#ffffff");
    private int mUnselectedColor = Color.parseColor("#33ffffff");

    public PageIndicatorView(Context context) {
        super(context);
    }

    /**
     * The XML attributes are ignored in this stub, unlike the library's view, which reads settings
     * such as its count, radius and colours from them.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        if (count < 0 || mCount == count) {
            return;
        }
        mCount = count;
        if (mSelection >= count) {
            mSelection = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return mCount;
    }

    /** Selects the dot of the given page; out-of-range positions are clamped. */
    public void setSelection(int position) {
        mSelection = Math.max(0, Math.min(position, mCount - 1));
        invalidate();
    }

    public int getSelection() {
        return mSelection;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float radius = dp(RADIUS_DP);
        int width = (int) (mCount * radius * 2 + Math.max(0, mCount - 1) * dp(SPACING_DP))
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dp(RADIUS_DP);
        float step = radius * 2 + dp(SPACING_DP);
        float total = mCount * radius * 2 + Math.max(0, mCount - 1) * dp(SPACING_DP);
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? mSelectedColor : mUnselectedColor);
            canvas.drawCircle(x + i * step, y, radius, mPaint);
        }
    }
}
