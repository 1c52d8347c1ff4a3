/*
 * Middle stage of the swipe chain. SwipeReleaseListener installs it while a row is held open, and
 * on the next ACTION_DOWN it replaces itself on the RecyclerView with a SwipeDeleteListener. That
 * listener is built from the callback, canvas, row and draw state given here.
 */
package app.util;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up the next listener on the Down motion event.
 */
public class SwipeDownListener implements View.OnTouchListener {
  public final SwipeActionCallback callback;
  public final Canvas canvas;
  public final RecyclerView recyclerView;
  public final RecyclerView.ViewHolder viewHolder;
  public final float dX;
  public final float dY;
  public final int actionState;
  public final boolean isActive;

  public SwipeDownListener(SwipeActionCallback callback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isActive) {
    this.callback = callback;
    this.canvas = canvas;
    this.recyclerView = recyclerView;
    this.viewHolder = viewHolder;
    this.dX = dX;
    this.dY = dY;
    this.actionState = actionState;
    this.isActive = isActive;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Events other than ACTION_DOWN leave this listener in place.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      recyclerView.setOnTouchListener(new SwipeDeleteListener(
          callback,
          canvas,
          recyclerView,
          viewHolder,
          dY,
          actionState,
          isActive
      ));
    }
    // Never consumes the event, so the RecyclerView still handles the down normally.
    return false;
  }
}
