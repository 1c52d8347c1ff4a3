// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): the entries of one set drawn
// by a chart.
package com.db.chart.model;

import java.util.ArrayList;

public abstract class ChartSet {
    private final ArrayList<ChartEntry> mEntries = new ArrayList<>();

    public void addEntry(ChartEntry e) {
        if (e == null) {
            throw new IllegalArgumentException("Chart entry added can't be null object.");
        }
        mEntries.add(e);
    }

    public ArrayList<ChartEntry> getEntries() {
        return mEntries;
    }

    public ChartEntry getEntry(int index) {
        return mEntries.get(index);
    }

    public String getLabel(int index) {
        return mEntries.get(index).getLabel();
    }

    public float getValue(int index) {
        return mEntries.get(index).getValue();
    }

    public int size() {
        return mEntries.size();
    }
}
