/*
 * A swiped row is either closed, held open after a right swipe (LEFT_VISIBLE), or held open after
 * a left swipe (RIGHT_VISIBLE).
 */
package app.util;

public enum SwipeState { GONE, LEFT_VISIBLE, RIGHT_VISIBLE }
