/*
 * Chart marker that keeps its box on screen. The constructor finds txtTitle in the inflated
 * layout, gives it the regular font and records the screen width, which draw uses to choose the x
 * offset.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.util.UiHelper;

public class StepMarkerView extends MarkerView {
    public List<String> labels;
    public TextView titleView;
    public int screenWidth;
    public List<String> prefixes = new ArrayList();
    public List<String> suffixes = new ArrayList();
    public String suffix = "";

    public StepMarkerView(Context context, int i) {
        super(context, i);
        this.labels = new ArrayList();
        this.titleView = (TextView) findViewById(R.id.txtTitle);
        UiHelper.applyRegularFont(context, this.titleView);
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void draw(Canvas canvas, float f, float f2) {
        float f3;
        int width = getWidth();
        float f4 = (float) width;
        // Move the marker to the left of the touch point near the right screen edge
        if (((float) this.screenWidth) - f - f4 < f4) {
            f3 = f - f4;
        } else {
            f3 = f;
        }
        canvas.translate(f3, f2);
        draw(canvas);
        // Undoing the translation leaves the canvas as the chart had it for later drawing.
        canvas.translate(-f3, -f2);
    }

    public void setLables(List<String> list) {
        this.labels = list;
    }

    public void setPrefix(List<String> list) {
        this.prefixes = list;
    }

    public void setSuffix(String str) {
        this.suffix = str;
    }

    public void setSuffixes(List<String> list) {
        this.suffixes = list;
    }
}
