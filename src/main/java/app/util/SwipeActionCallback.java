package app.util;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Swipe callback that holds a row open to the left or right once it is swiped past 300 pixels,
 * and hands the following touches to {@link SwipeReleaseListener}.
 */
public class SwipeActionCallback extends ItemTouchHelper.Callback {
  /**
   * Toggles clicks on the rows currently attached only; rows bound later keep their own setting.
   */
  public static void setChildrenClickable(SwipeActionCallback callback, RecyclerView recyclerView, boolean clickable) {
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      recyclerView.getChildAt(i).setClickable(clickable);
    }
  }

  public boolean isReleased = false;
  public SwipeState swipeState = SwipeState.GONE;
  public RectF actionRect = null;
  public RecyclerView.ViewHolder lastViewHolder = null;
  public RecordDeleteHandler deleteHandler = null;

  public SwipeActionCallback(RecordDeleteHandler deleteHandler) {
    this.deleteHandler = deleteHandler;
  }

  /**
   * Rows can be swiped either way and never dragged.
   */
  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    return false;
  }

  /**
   * A swipe never completes: convertToAbsoluteDirection returns no flags after the release, so the
   * row is held open instead of being removed.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }

  @Override
  public int convertToAbsoluteDirection(int dragFlags, int swipeFlags) {
    // After a release, returns 0 flags. The flag stays set while a row is held open, so swipes are
    // blocked until it closes.
    if (isReleased) {
      isReleased = swipeState != SwipeState.GONE;
      return 0;
    }

    return super.convertToAbsoluteDirection(dragFlags, swipeFlags);
  }

  void callSuperOnDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isActive) {
    super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isActive);
  }

  @Override
  public void onChildDraw(
      Canvas canvas,
      RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder,
      float dX,
      float dY,
      int actionState,
      boolean isActive) {

    // Assumes 1 is the swipe action state. With no row open, a listener is installed to catch the
    // release; with one open, the offset is held at 300 pixels or more toward the open side.
    if (actionState == 1) {
      if (swipeState == SwipeState.GONE) {
        // Watch the following touches for the end of the swipe.
        recyclerView.setOnTouchListener(
            new SwipeReleaseListener(this, dX, canvas, recyclerView, viewHolder, dY, actionState, isActive)
        );
      } else {
        if (swipeState == SwipeState.LEFT_VISIBLE) {
          // Example: a drag back to dX 120 is drawn at 300, so the open row can't be pushed
          // closed.
          dX = Math.max(dX, 300);
        }
        if (swipeState == SwipeState.RIGHT_VISIBLE) {
          dX = Math.min(dX, -300);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isActive);
      }
    }

    // Draw normally while no action is shown.
    if (swipeState == SwipeState.GONE) {
      super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isActive);
    }

    // Remember the last drawn view holder.
    lastViewHolder = viewHolder;
  }
}
