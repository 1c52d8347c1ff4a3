// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart 2.2.x, JitPack only, not served here): bars and
// lines on one chart, drawn in the set order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE,
            DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Draws an arrow above a selected bar. */
    public void setDrawHighlightArrow(boolean enabled) {
        mDrawHighlightArrow = enabled;
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected List<? extends DataSet<? extends Entry>> getDrawnDataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        for (DrawOrder order : mDrawOrder) {
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                // Only bar and line sets are gathered, so BUBBLE, CANDLE and SCATTER in the order
                // match nothing here, unlike the library, whose combined chart draws those kinds
                // too.
                if ((order == DrawOrder.BAR && set instanceof BarDataSet)
                        || (order == DrawOrder.LINE && set instanceof LineDataSet)) {
                    sets.add(set);
                }
            }
        }
        return sets;
    }
}
