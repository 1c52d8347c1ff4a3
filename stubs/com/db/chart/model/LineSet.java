// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): the points of one line, with its
// colour and thickness.
package com.db.chart.model;

import android.content.res.Resources;
import android.graphics.Color;

public class LineSet extends ChartSet {
    private int mColor = Color.BLACK;
    private float mThickness = 4f * Resources.getSystem().getDisplayMetrics().density;

    public LineSet() {
    }

    public LineSet(String[] labels, float[] values) {
        if (labels.length != values.length) {
            throw new IllegalArgumentException("Arrays must have the same length.");
        }
        for (int i = 0; i < labels.length; i++) {
            // This stub stores plain ChartEntry objects, whereas williamchart's LineSet adds Point
            // entries, which also hold dot settings.
            addEntry(new ChartEntry(labels[i], values[i]));
        }
    }

    public LineSet setColor(int color) {
        mColor = color;
        return this;
    }

    public int getColor() {
        return mColor;
    }

    /** Line thickness in pixels. */
    public LineSet setThickness(float thickness) {
        if (thickness < 0) {
            throw new IllegalArgumentException("Line thickness can't be negative.");
        }
        mThickness = thickness;
        return this;
    }

    public float getThickness() {
        return mThickness;
    }
}
