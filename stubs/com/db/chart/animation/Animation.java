// Stand-in for williamchart 2.x (com.diogobernardino:williamchart, not served here): how long a chart takes to grow
// its values when shown, and what runs when it is done.
package com.db.chart.animation;

public class Animation {
    private int mDuration = 1000;
    private Runnable mEndAction;

    public Animation() {
    }

    public Animation(int duration) {
        mDuration = duration;
    }

    public int getDuration() {
        return mDuration;
    }

    public Animation setEndAction(Runnable action) {
        mEndAction = action;
        return this;
    }

    public Runnable getEndAction() {
        return mEndAction;
    }
}
