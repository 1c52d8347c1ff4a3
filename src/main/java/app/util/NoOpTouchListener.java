/*
 * Installed when a held-open swipe ends, replacing the swipe listener so that touches pass through
 * unhandled.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

/** Touch listener that ignores every event. */
public class NoOpTouchListener implements View.OnTouchListener {

  public NoOpTouchListener(SwipeDeleteListener listener) {}

  @Override public boolean onTouch(View v, MotionEvent event) {
    return false;
  }
}
