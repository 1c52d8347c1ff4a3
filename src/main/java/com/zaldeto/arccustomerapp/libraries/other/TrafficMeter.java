/*
 * Keeps a bounded history of readings and draws it as a smooth line. addValue clamps, appends and
 * trims, and every setter calls invalidate so onDraw runs again over the shared values list.
 * onDraw gives item i an evenly spaced x slot, maps its value to a y inside the padded area, and
 * joins the points with curves in the reused path.
 */
package com.zaldeto.arccustomerapp.libraries.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gym traffic gauge on the home screen: a line through the latest values, oldest on the left and
 * newest on the right, scaled between the minimum and maximum value. Only the most recent
 * maximumNumberOfValues values are kept; adding one more drops the oldest.
 */
public class TrafficMeter extends View {
    public float minValue = 0f;
    public float maxValue = 100f;
    public int maximumNumberOfValues = 10;
    public final List<Float> values = new ArrayList<>();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public TrafficMeter(Context context) {
        this(context, null);
    }

    public TrafficMeter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficMeter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // Three density-independent pixels, so 6 px at density 2; onDraw insets the drawing area
        // by half the width so the round caps are not clipped at the edges.
        strokePaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.BLACK);
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setMaximumNumberOfValues(int maximumNumberOfValues) {
        // Never below 2, because onDraw divides the width by this value minus one. A smaller limit
        // trims the oldest values at once.
        this.maximumNumberOfValues = Math.max(2, maximumNumberOfValues);
        trimValues();
        invalidate();
    }

    /**
     * Values outside the minimum and maximum are drawn at the nearer bound.
     */
    public void addValue(float value) {
        values.add(Math.max(minValue, Math.min(maxValue, value)));
        trimValues();
        invalidate();
    }

    public void trimValues() {
        while (values.size() > maximumNumberOfValues) {
            values.remove(0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Either there is nothing to plot, or the range is zero or less and would divide by zero
        // when mapping y.
        if (values.isEmpty() || maxValue <= minValue) {
            return;
        }
        float inset = strokePaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + inset;
        float top = getPaddingTop() + inset;
        float width = getWidth() - getPaddingRight() - inset - left;
        float height = getHeight() - getPaddingBottom() - inset - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        // The slots are spread over the full width, so a short list starts at the left edge and
        // grows to the right until it holds maximumNumberOfValues values.
        float step = width / (maximumNumberOfValues - 1);
        path.reset();
        float previousX = 0f, previousY = 0f;
        for (int i = 0; i < values.size(); i++) {
            // Example: a width of 90 and 10 slots give a step of 10, so four values sit at left,
            // left+10, left+20 and left+30.
            float x = left + i * step;
            // Flipped because canvas y grows downward: bounds 0 and 100, top 3, height 94 and a
            // value of 75 give 3 + 94 * 0.25 = 26.5.
            float y = top + height * (1f - (values.get(i) - minValue) / (maxValue - minValue));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                // A cubic curve between each pair of points keeps the line smooth.
                float midX = (previousX + x) / 2f;
                // Both control points share the midpoint x, one at the old height and one at the
                // new, so the line leaves and enters each point level.
                path.cubicTo(midX, previousY, midX, y, x, y);
            }
            previousX = x;
            previousY = y;
        }
        // A single value leaves the path with only a moveTo, which draws nothing, so one
        // round-capped dot is drawn instead.
        if (values.size() == 1) {
            canvas.drawPoint(previousX, previousY, strokePaint);
        } else {
            canvas.drawPath(path, strokePaint);
        }
    }
}
