// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): one bar.
package com.db.chart.model;

public class Bar extends ChartEntry {
    public Bar(String label, float value) {
        super(label, value);
    }
}
