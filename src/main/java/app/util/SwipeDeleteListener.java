/*
 * Last stage of the swipe chain, installed by SwipeDownListener on the touch-down that follows a
 * held-open swipe. On the matching touch-up it closes the row and resets the callback's shared
 * state, so that the next swipe starts again from SwipeReleaseListener.
 */
package app.util;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Responsible for receiving touch event after deletion object drawn.
 * Will call click handler if clicked inside rect, and removes itself
 * on ACTION_UP.
 */
public class SwipeDeleteListener implements View.OnTouchListener {
    public final SwipeActionCallback callback;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dX;
    public final int actionState;
    public final boolean isActive;

    public SwipeDeleteListener(SwipeActionCallback callback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, int actionState, boolean isActive) {
        this.callback = callback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
        this.isActive = isActive;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Redraws the row at horizontal offset 0, putting it back in its resting place.
            callback.callSuperOnDraw(canvas, recyclerView, viewHolder, 0, dX, actionState, isActive);
            recyclerView.setOnTouchListener(new NoOpTouchListener(this));
            // Enable all the items.
            SwipeActionCallback.setChildrenClickable(callback, recyclerView, true);

            // Clearing this lets convertToAbsoluteDirection return real swipe flags again.
            callback.isReleased = false;
            if (callback.deleteHandler != null) {
                if (callback.actionRect != null && callback.actionRect.contains(event.getX(), event.getY())) {
                    // swipeState is read here, before it is reset to GONE below. A row swiped
                    // right (LEFT_VISIBLE) maps to privacy, and a row swiped left (RIGHT_VISIBLE)
                    // maps to delete.
                    if (callback.swipeState == SwipeState.LEFT_VISIBLE) {
                        callback.deleteHandler.onGoalPrivacy(viewHolder.getAdapterPosition());
                    } else if (callback.swipeState == SwipeState.RIGHT_VISIBLE) {
                        callback.deleteHandler.onGoalDelete(viewHolder.getAdapterPosition());
                    }
                }
            }
            callback.swipeState = SwipeState.GONE;
            callback.lastViewHolder = null;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
