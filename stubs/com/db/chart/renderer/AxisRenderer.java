// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): where an axis puts its labels.
package com.db.chart.renderer;

public abstract class AxisRenderer {
    public enum LabelPosition {
        NONE, OUTSIDE, INSIDE
    }
}
