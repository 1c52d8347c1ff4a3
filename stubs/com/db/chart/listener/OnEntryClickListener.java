// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): told which entry a tap hit.
package com.db.chart.listener;

import android.graphics.Rect;

public interface OnEntryClickListener {
    void onClick(int setIndex, int entryIndex, Rect rect);
}
