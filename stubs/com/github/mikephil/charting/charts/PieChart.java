// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart 2.2.x, JitPack only, not served here): a pie of
// slices with a hole and centre text. A tap on a slice selects it and pushes it out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private static final float START_ANGLE = 270f;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = Utils.convertDpToPixel(12f);
    private Typeface mCenterTextTypeface;
    /**
     * No setter in this stub, so the hole stays at 50 percent, unlike the library's setHoleRadius.
     */
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawSlicesUnderHole = false;
    private boolean mUsePercentValues = false;
    private boolean mRotationEnabled = true;
    private float mCenterX, mCenterY, mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = Utils.convertDpToPixel(size);
        invalidate();
    }

    public void setCenterTextTypeface(Typeface tf) {
        mCenterTextTypeface = tf;
        invalidate();
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    /** The hole is drawn opaque over the slices either way; the flag is kept. */
    public void setDrawSlicesUnderHole(boolean enable) {
        mDrawSlicesUnderHole = enable;
        invalidate();
    }

    /** Hands each slice's share in percent to the value formatter instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    /** Turning the pie by touch is not offered; the flag is kept. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    private float[] sliceAngles(PieDataSet set) {
        List<Entry> entries = set.getYVals();
        float[] angles = new float[entries.size()];
        float sum = set.getYValueSum();
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum == 0f ? 0f : Math.abs(entries.get(i).getVal()) / sum * 360f;
        }
        return angles;
    }

    private void computeCircle() {
        float left = mExtraLeftOffset, top = mExtraTopOffset;
        float width = getWidth() - mExtraLeftOffset - mExtraRightOffset;
        float height = getHeight() - mExtraTopOffset - mExtraBottomOffset - getLegendHeight();
        mCenterX = left + width / 2f;
        mCenterY = top + height / 2f;
        PieDataSet set = mData.getDataSet();
        mRadius = Math.max(0f, Math.min(width, height) / 2f - (set == null ? 0f : set.getSelectionShift()));
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), mCenterX - mRadius, mCenterY - mRadius,
                getWidth() - mCenterX - mRadius, getHeight() - mCenterY - mRadius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeCircle();
        PieDataSet set = mData.getDataSet();
        float[] angles = sliceAngles(set);
        List<Entry> entries = set.getYVals();
        float sum = set.getYValueSum();
        float hole = mRadius * mHoleRadiusPercent / 100f;
        float angle = START_ANGLE;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * mPhase;
            float shift = isSelected(entries.get(i).getXIndex()) ? set.getSelectionShift() : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * shift, dy = (float) Math.sin(mid) * shift;
            RectF box = new RectF(mCenterX - mRadius + dx, mCenterY - mRadius + dy,
                    mCenterX + mRadius + dx, mCenterY + mRadius + dy);
            float space = sweep > set.getSliceSpace() ? set.getSliceSpace() / 2f : 0f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle + space, sweep - 2 * space, true, mPaint);
            angle += sweep;
        }
        if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
            mPaint.setColor(Color.WHITE);
            mPaint.setAlpha(100);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
        }
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mCenterX, mCenterY, hole, mPaint);
        if (set.isDrawValuesEnabled()) {
            angle = START_ANGLE;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(set.getValueTextSize());
            mTextPaint.setTypeface(set.getValueTypeface());
            float labelRadius = (mRadius + hole) / 2f;
            for (int i = 0; i < angles.length; i++) {
                float sweep = angles[i] * mPhase;
                Entry e = entries.get(i);
                if (sweep > 0f) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float value = mUsePercentValues && sum != 0f ? Math.abs(e.getVal()) / sum * 100f : e.getVal();
                    mTextPaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(formatValue(set, value, e, 0), mCenterX + (float) Math.cos(mid) * labelRadius,
                            mCenterY + (float) Math.sin(mid) * labelRadius + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
                angle += sweep;
            }
            mTextPaint.setTypeface(null);
        }
        drawCenterText(canvas);
    }

    private void drawCenterText(Canvas canvas) {
        // Splits only at line breaks and drops any text spans, unlike the library, which lays the
        // centre text out with a StaticLayout fitted inside the hole.
        String[] lines = mCenterText.toString().split("\n");
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mCenterTextSize);
        mTextPaint.setTypeface(mCenterTextTypeface);
        mTextPaint.setColor(Color.BLACK);
        float lineHeight = mCenterTextSize * 1.2f;
        float y = mCenterY - lineHeight * (lines.length - 1) / 2f + mCenterTextSize / 3f;
        for (String line : lines) {
            canvas.drawText(line, mCenterX, y, mTextPaint);
            y += lineHeight;
        }
        mTextPaint.setTypeface(null);
    }

    private boolean isSelected(int xIndex) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h.getXIndex() == xIndex) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        computeCircle();
        float dx = x - mCenterX, dy = y - mCenterY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > mRadius || distance < mRadius * mHoleRadiusPercent / 100f) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - START_ANGLE) % 360f + 360f) % 360f;
        float[] angles = sliceAngles(mData.getDataSet());
        float end = 0f;
        for (int i = 0; i < angles.length; i++) {
            end += angles[i];
            if (fromStart < end) {
                return new Highlight(mData.getDataSet().getYVals().get(i).getXIndex(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        float[] angles = sliceAngles(mData.getDataSet());
        List<Entry> entries = mData.getDataSet().getYVals();
        float angle = START_ANGLE;
        for (int i = 0; i < angles.length; i++) {
            if (entries.get(i) == e) {
                double mid = Math.toRadians(angle + angles[i] / 2f);
                float r = mRadius * 0.75f;
                return new float[]{mCenterX + (float) Math.cos(mid) * r, mCenterY + (float) Math.sin(mid) * r};
            }
            angle += angles[i];
        }
        return null;
    }
}
