// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): one horizontal bar per entry, its
// label on the left and the value scale under the bars.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.db.chart.model.ChartEntry;
import com.db.chart.model.ChartSet;
import com.db.chart.renderer.AxisRenderer;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HorizontalBarChartView extends ChartView {
    private final DecimalFormat mFormat = new DecimalFormat("#.#");

    public HorizontalBarChartView(Context context) {
        super(context);
    }

    public HorizontalBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSets(Canvas canvas) {
        float max = 0f;
        int rows = 0;
        float labelWidth = 0f;
        for (ChartSet set : data) {
            rows = Math.max(rows, set.size());
            for (int i = 0; i < set.size(); i++) {
                max = Math.max(max, set.getValue(i));
                if (set.getLabel(i) != null) {
                    labelWidth = Math.max(labelWidth, labelPaint.measureText(set.getLabel(i)));
                }
            }
        }
        if (rows == 0) {
            return;
        }
        if (max <= 0f) {
            max = 1f;
        }
        float pad = dp(8f);
        float left = getPaddingLeft() + pad + (yLabels != AxisRenderer.LabelPosition.NONE ? labelWidth + pad : 0f);
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        float bottom = getHeight() - getPaddingBottom() - pad
                - (xLabels != AxisRenderer.LabelPosition.NONE ? labelPaint.getTextSize() + pad : 0f);
        float rowHeight = (bottom - top) / rows;
        float barHeight = rowHeight * 0.7f / data.size();
        for (int s = 0; s < data.size(); s++) {
            ChartSet set = data.get(s);
            ArrayList<Rect> setRegions = new ArrayList<>();
            regions.add(setRegions);
            for (int i = 0; i < set.size(); i++) {
                ChartEntry e = set.getEntry(i);
                float barTop = top + i * rowHeight + rowHeight * 0.15f + s * barHeight;
                float barRight = left + (right - left) * Math.max(0f, e.getValue()) / max * phase;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(e.getColor());
                canvas.drawRect(left, barTop, barRight, barTop + barHeight, paint);
                setRegions.add(new Rect((int) left, (int) barTop, (int) Math.max(barRight, left + dp(16f)),
                        (int) (barTop + barHeight)));
                if (s == 0 && yLabels != AxisRenderer.LabelPosition.NONE && e.getLabel() != null) {
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(e.getLabel(), left - pad, top + i * rowHeight + rowHeight / 2f
                            + labelPaint.getTextSize() / 3f, labelPaint);
                }
            }
        }
        if (xLabels != AxisRenderer.LabelPosition.NONE) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(1f));
            canvas.drawLine(left, bottom, right, bottom, paint);
            // The scale always has five labels at quarters of the largest value, so a max of 8
            // gives 0, 2, 4, 6 and 8, whereas the library takes the axis borders and step from the
            // data or from setAxisBorderValues.
            for (int i = 0; i <= 4; i++) {
                float x = left + (right - left) * i / 4f;
                canvas.drawText(mFormat.format(max * i / 4f), x, bottom + pad + labelPaint.getTextSize(), labelPaint);
            }
        }
    }
}
