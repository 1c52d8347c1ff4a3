// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): one labelled value of a chart
// set, with its own colour.
package com.db.chart.model;

import android.graphics.Color;

public class ChartEntry {
    private final String mLabel;
    private float mValue;
    private int mColor = Color.BLACK;
    private boolean mHasColor = false;

    public ChartEntry(String label, float value) {
        mLabel = label;
        mValue = value;
    }

    public String getLabel() {
        return mLabel;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
    }

    public void setColor(int color) {
        mColor = color;
        mHasColor = true;
    }

    public int getColor() {
        return mColor;
    }

    public boolean hasColor() {
        return mHasColor;
    }
}
