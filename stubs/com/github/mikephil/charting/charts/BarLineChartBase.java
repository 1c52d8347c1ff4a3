// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart 2.2.x, JitPack only, not served here): the charts
// with an x axis of labelled slots and a y axis of values. Bars and lines are drawn plainly, one slot per x label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends DataSet<? extends Entry>>>
        extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawGridBackground = true;
    protected boolean mDrawBarShadow = false;
    protected boolean mDrawHighlightArrow = false;
    private float mYMin, mYMax;
    private int mSlots = 1;
    private final DecimalFormat mAxisFormat = new DecimalFormat("###,###,##0.#");

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Pinch zoom is not offered; the flag is kept. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /** Double-tap zoom is not offered; the flag is kept. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /** The data sets in the order they are drawn. */
    protected List<? extends DataSet<? extends Entry>> getDrawnDataSets() {
        return mData.getDataSets();
    }

    private int slotCount() {
        return mSlots;
    }

    private int computeSlotCount() {
        int count = mData.getXValCount();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return Math.max(1, count);
    }

    private void computeOffsets() {
        float label = mXAxis.getTextSize() + Utils.convertDpToPixel(6f);
        mTextPaint.setTextSize(mAxisLeft.getTextSize());
        float yLabelWidth = mTextPaint.measureText(mAxisFormat.format(mYMax)) + Utils.convertDpToPixel(8f);
        boolean xTop = mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM
                && mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean xBottom = mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP
                && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float left = mExtraLeftOffset + (mAxisLeft.isEnabled() ? yLabelWidth : Utils.convertDpToPixel(4f));
        float right = mExtraRightOffset + (mAxisRight.isEnabled() ? yLabelWidth : Utils.convertDpToPixel(4f));
        float top = mExtraTopOffset + (xTop ? label : 0f) + Utils.convertDpToPixel(8f);
        float bottom = mExtraBottomOffset + (xBottom ? label : 0f) + getLegendHeight() + Utils.convertDpToPixel(4f);
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, right, bottom);
    }

    private float xCenter(int xIndex) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (xIndex + 0.5f) * c.width() / slotCount();
    }

    private float yPixel(float value) {
        RectF c = mViewPortHandler.getContentRect();
        float v = mYMin + (value - mYMin) * mPhase;
        return c.bottom - (v - mYMin) / (mYMax - mYMin) * c.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // The y range ignores the axes' own settings, such as a fixed minimum or maximum, and both
        // axes share it. MPAndroidChart gives each axis its own range from the data sets that
        // depend on it. Here the range always takes in zero and gets a tenth more on top: values
        // from 2 to 8 give a range of 0 to 8.8.
        mYMin = Math.min(0f, mData.getYMin());
        mYMax = Math.max(mData.getYMax(), mYMin + 1f);
        mYMax += (mYMax - mYMin) * 0.1f;
        mSlots = computeSlotCount();
        computeOffsets();
        RectF c = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        drawAxes(canvas, c);
        int barSets = 0;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof BarDataSet) {
                barSets++;
            }
        }
        int barIndex = 0;
        for (DataSet<? extends Entry> set : getDrawnDataSets()) {
            if (set instanceof BarDataSet) {
                drawBars(canvas, (BarDataSet) set, barIndex++, barSets);
            } else if (set instanceof LineDataSet) {
                drawLine(canvas, (LineDataSet) set);
            }
        }
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                drawHighlight(canvas, h, barSets);
            }
        }
    }

    private void drawAxes(Canvas canvas, RectF c) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(0.7f));
        mTextPaint.setTextSize(mAxisLeft.getTextSize());
        mTextPaint.setColor(mAxisLeft.getTextColor());
        // There are always five labels, one at each quarter of the range. MPAndroidChart instead
        // spaces them by the axis label count and by rounded steps.
        for (int i = 0; i <= 4; i++) {
            float value = mYMin + (mYMax - mYMin) * i / 4f;
            float y = c.bottom - c.height() * i / 4f;
            if ((mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled())
                    || (mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled())) {
                mPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
            if (mAxisLeft.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisFormat.format(value), c.left - Utils.convertDpToPixel(4f), y, mTextPaint);
            }
            if (mAxisRight.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mAxisFormat.format(value), c.right + Utils.convertDpToPixel(4f), y, mTextPaint);
            }
        }
        if (!mXAxis.isEnabled()) {
            return;
        }
        List<String> labels = mData.getXVals();
        int modulus = Math.max(1, mXAxis.getLabelModulus());
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < slotCount(); i++) {
            float x = xCenter(i);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
            if (i >= labels.size() || i % modulus != 0 || labels.get(i) == null) {
                continue;
            }
            String label = labels.get(i);
            float half = mTextPaint.measureText(label) / 2f;
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            // TOP_INSIDE and BOTTOM_INSIDE put labels outside the content, just as TOP and BOTTOM
            // do. In MPAndroidChart the inside positions draw them within the content.
            if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawText(label, x, c.bottom + mTextPaint.getTextSize() + Utils.convertDpToPixel(3f), mTextPaint);
            }
            if (pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawText(label, x, c.top - Utils.convertDpToPixel(4f), mTextPaint);
            }
        }
    }

    private RectF barRect(int xIndex, float value, int barIndex, int barSets, float barSpace) {
        RectF c = mViewPortHandler.getContentRect();
        float slot = c.width() / slotCount();
        float width = slot * (1f - barSpace) / Math.max(1, barSets);
        float left = c.left + xIndex * slot + slot * barSpace / 2f + barIndex * width;
        float zero = yPixel(0f);
        float top = yPixel(value);
        return new RectF(left, Math.min(zero, top), left + width, Math.max(zero, top));
    }

    private void drawBars(Canvas canvas, BarDataSet set, int barIndex, int barSets) {
        RectF c = mViewPortHandler.getContentRect();
        List<BarEntry> entries = set.getYVals();
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            RectF r = barRect(e.getXIndex(), e.getVal(), barIndex, barSets, set.getBarSpace());
            mPaint.setStyle(Paint.Style.FILL);
            if (mDrawBarShadow) {
                mPaint.setColor(set.getBarShadowColor());
                canvas.drawRect(r.left, c.top, r.right, c.bottom, mPaint);
            }
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(r, mPaint);
            // Values are drawn however many entries there are. MPAndroidChart hides them once the
            // entries pass its maximum visible value count.
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, e, i, (r.left + r.right) / 2f, r.top - Utils.convertDpToPixel(4f));
            }
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getYVals();
        if (entries.isEmpty()) {
            return;
        }
        // Lines are always straight segments. In MPAndroidChart a LineDataSet set to cubic drawing
        // is smoothed, but not here.
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                path.moveTo(xCenter(e.getXIndex()), yPixel(e.getVal()));
            } else {
                path.lineTo(xCenter(e.getXIndex()), yPixel(e.getVal()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(xCenter(entries.get(entries.size() - 1).getXIndex()), yPixel(mYMin));
            fill.lineTo(xCenter(entries.get(0).getXIndex()), yPixel(mYMin));
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth());
        mPaint.setColor(set.getColor(0));
        canvas.drawPath(path, mPaint);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = xCenter(e.getXIndex());
            float y = yPixel(e.getVal());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, set.getCircleRadius(), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() / 2f, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, e, i, x, y - set.getCircleRadius() - Utils.convertDpToPixel(3f));
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, Entry e, int i, float x, float y) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(set.getValueTextSize());
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setColor(set.getValueTextColor(i));
        canvas.drawText(formatValue(set, e.getVal(), e, mData.getDataSets().indexOf(set)), x, y, mTextPaint);
        mTextPaint.setTypeface(null);
    }

    private void drawHighlight(Canvas canvas, Highlight h, int barSets) {
        DataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        Entry e = set == null || !set.isHighlightEnabled() ? null : set.getEntryForXIndex(h.getXIndex());
        if (e == null) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        if (set instanceof BarDataSet) {
            BarDataSet bars = (BarDataSet) set;
            int barIndex = 0;
            for (DataSet<? extends Entry> s : mData.getDataSets()) {
                if (s == set) {
                    break;
                }
                if (s instanceof BarDataSet) {
                    barIndex++;
                }
            }
            RectF r = barRect(e.getXIndex(), e.getVal(), barIndex, barSets, bars.getBarSpace());
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(bars.getHighLightColor());
            mPaint.setAlpha(bars.getHighLightAlpha());
            canvas.drawRect(r, mPaint);
            if (mDrawHighlightArrow) {
                float mid = (r.left + r.right) / 2f;
                float size = Math.min(r.width() / 2f, Utils.convertDpToPixel(8f));
                Path arrow = new Path();
                arrow.moveTo(mid, r.top - Utils.convertDpToPixel(2f));
                arrow.lineTo(mid - size, r.top - size - Utils.convertDpToPixel(2f));
                arrow.lineTo(mid + size, r.top - size - Utils.convertDpToPixel(2f));
                arrow.close();
                mPaint.setAlpha(255);
                canvas.drawPath(arrow, mPaint);
            }
        } else if (set instanceof LineDataSet) {
            LineDataSet line = (LineDataSet) set;
            float x = xCenter(e.getXIndex());
            float y = yPixel(e.getVal());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            mPaint.setColor(line.getHighLightColor());
            if (line.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
            if (line.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        mSlots = computeSlotCount();
        RectF c = mViewPortHandler.getContentRect();
        if (x < c.left || x > c.right || y < c.top || y > c.bottom) {
            return null;
        }
        int xIndex = (int) ((x - c.left) / (c.width() / slotCount()));
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Entry e = mData.getDataSetByIndex(i).getEntryForXIndex(xIndex);
            if (e != null && Math.abs(yPixel(e.getVal()) - y) < bestDistance) {
                bestDistance = Math.abs(yPixel(e.getVal()) - y);
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return new float[]{xCenter(e.getXIndex()), yPixel(e.getVal())};
    }
}
