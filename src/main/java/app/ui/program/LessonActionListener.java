/*
 * Empty marker type that lesson taps cast to the lessons screen's listener.
 */
package app.ui.program;

public interface LessonActionListener {
}
