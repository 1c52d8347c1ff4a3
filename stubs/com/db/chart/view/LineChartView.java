// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): lines through the values of each
// set, evenly spaced across the view, with the labels under them.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;

import java.util.ArrayList;

public class LineChartView extends ChartView {
    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSets(Canvas canvas) {
        float min = 0f, max = 0f;
        int points = 0;
        for (ChartSet set : data) {
            points = Math.max(points, set.size());
            for (int i = 0; i < set.size(); i++) {
                min = Math.min(min, set.getValue(i));
                max = Math.max(max, set.getValue(i));
            }
        }
        if (max == min) {
            max = min + 1f;
        }
        float pad = dp(8f);
        float left = getPaddingLeft() + pad, right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        float bottom = getHeight() - getPaddingBottom() - pad
                - (xLabels == AxisRenderer.LabelPosition.OUTSIDE ? labelPaint.getTextSize() + pad : 0f);
        float step = points > 1 ? (right - left) / (points - 1) : 0f;
        float touch = dp(16f);
        for (ChartSet set : data) {
            ArrayList<Rect> setRegions = new ArrayList<>();
            regions.add(setRegions);
            if (set.size() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.size(); i++) {
                float x = points > 1 ? left + i * step : (left + right) / 2f;
                float value = min + (set.getValue(i) - min) * phase;
                float y = bottom - (value - min) / (max - min) * (bottom - top);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                setRegions.add(new Rect((int) (x - touch), (int) (y - touch), (int) (x + touch), (int) (y + touch)));
                if (xLabels != AxisRenderer.LabelPosition.NONE && set.getLabel(i) != null) {
                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    float labelY = xLabels == AxisRenderer.LabelPosition.OUTSIDE
                            ? bottom + pad + labelPaint.getTextSize() : bottom - pad;
                    canvas.drawText(set.getLabel(i), x, labelY, labelPaint);
                }
            }
            // Only the set's color and thickness are used, and values are joined by straight
            // segments. Williamchart's LineSet can also draw dots, a fill and smooth or dashed
            // lines, and none of these are drawn here.
            paint.setStyle(Paint.Style.STROKE);
            if (set instanceof LineSet) {
                paint.setColor(((LineSet) set).getColor());
                paint.setStrokeWidth(((LineSet) set).getThickness());
            }
            canvas.drawPath(path, paint);
        }
    }
}
