// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): the bars of one set.
package com.db.chart.model;

public class BarSet extends ChartSet {
    public void addBar(Bar bar) {
        addEntry(bar);
    }
}
