/*
 * First stage of the swipe chain, installed from onChildDraw while no row is held open. When the
 * touch ends, it uses the offset captured at draw time to decide whether to hold the row open; if
 * it does, it arms SwipeDownListener.
 */
package app.util;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Root of the swipe motion event. Responsible for making sure swipe is complete,
 * then scaffolding logic for the next event ({@link SwipeDownListener}).
 */
public class SwipeReleaseListener implements View.OnTouchListener {
  public final SwipeActionCallback callback;
  public final float dX;
  public final Canvas canvas;
  public final RecyclerView recyclerView;
  public final RecyclerView.ViewHolder viewHolder;
  public final float dY;
  public final int actionState;
  public final boolean isActive;

  public SwipeReleaseListener(SwipeActionCallback callback, float dX, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isActive) {
    this.callback = callback;
    this.dX = dX;
    this.canvas = canvas;
    this.recyclerView = recyclerView;
    this.viewHolder = viewHolder;
    this.dY = dY;
    this.actionState = actionState;
    this.isActive = isActive;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    // The callback's convertToAbsoluteDirection reads this and then reports no direction, so the
    // row is not swiped away.
    callback.isReleased
        = event.getAction() == MotionEvent.ACTION_CANCEL
        || event.getAction() == MotionEvent.ACTION_UP;

    if (callback.isReleased) {
      // Only offsets beyond 300 pixels pick a side: dX -420 gives RIGHT_VISIBLE, 420 gives
      // LEFT_VISIBLE, and 150 leaves swipeState unchanged, normally GONE.
      if (dX < -300) {
        callback.swipeState = SwipeState.RIGHT_VISIBLE;
      } else if (dX > 300) {
        callback.swipeState = SwipeState.LEFT_VISIBLE;
      }

      // Only a held-open row advances the chain; otherwise this listener stays installed.
      if (callback.swipeState != SwipeState.GONE) {
        // Subsequent touches will be captured here until ACTION_DOWN.
        recyclerView.setOnTouchListener(new SwipeDownListener(
            callback,
            canvas,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isActive
        ));
        // Disable all the items.
        SwipeActionCallback.setChildrenClickable(callback, recyclerView, false);
      }
    }
    return false;
  }
}
