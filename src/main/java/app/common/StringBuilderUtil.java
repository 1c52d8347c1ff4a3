/*
 * Groups stateless static helpers that callers reach under several interchangeable names. Most
 * members forward one call to a single implementation: builderOf, appendAndSet, getChild,
 * getChildBottom, getText, textEquals or showInfoToast. The logging members forward to
 * ErrorLogger, which in turn forwards its text and toast helpers back here. Every result comes
 * only from the views and arguments passed in, so each alias always gives the same answer as its
 * target.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.util.UiHelper;

/**
 * Small shared helpers: string builders, text-field reads and tests, spinner placeholder tests,
 * scroll-end lookups, list-row inflation, colored toasts and error logging (the logging members
 * are ErrorLogger's). Text reads and tests work on the trimmed text unless the name says
 * otherwise.
 */
public final class StringBuilderUtil {

    /**
     * Private constructor: only the static helpers are used.
     */
    private StringBuilderUtil() {
    }

    // ---- logging (ErrorLogger does the work) ----

    public static void ErrorLogger(Context context, String message) {
        // Same output as ErrorLogger.logError: the context's class prefix, then the message.
        ErrorLogger.logError(context, message);
    }

    public static void ErrorLogger(Context context, String message, Throwable throwable) {
        ErrorLogger.logError(context, message, throwable);
    }

    public static void log(Context context, String message) {
        ErrorLogger.logError(context, message);
    }

    public static void log(Context context, String message, Throwable throwable) {
        ErrorLogger.logError(context, message, throwable);
    }

    /**
     * The exception's message is appended onto the caller's builder before the whole text is
     * logged.
     */
    public static void log(Exception exception, StringBuilder prefix) {
        ErrorLogger.logException(exception, prefix);
    }

    public static void logThrowable(Exception exception, StringBuilder prefix) {
        ErrorLogger.logException(exception, prefix);
    }

    // ---- builders ----

    public static StringBuilder builderOf(String start) {
        // A null start is not turned into an empty builder; the StringBuilder constructor throws
        // on null.
        return new StringBuilder(start);
    }

    public static StringBuilder build(String start) {
        return builderOf(start);
    }

    public static StringBuilder builder(String start) {
        return builderOf(start);
    }

    public static StringBuilder newBuilder(String start) {
        return builderOf(start);
    }

    public static StringBuilder create(String start) {
        return builderOf(start);
    }

    /**
     * Appends the text to the builder and shows the result in the view.
     */
    public static void appendAndSet(StringBuilder builder, String text, TextView view) {
        // The builder keeps the appended text, so repeated calls build up what is shown; e.g.
        // builder "Total: " with text "5" shows "Total: 5" and leaves the builder holding it.
        view.setText(builder.append(text).toString());
    }

    public static void appendAndShow(StringBuilder builder, String text, TextView view) {
        appendAndSet(builder, text, view);
    }

    // ---- views ----

    /**
     * Inflates a list row with the parent's context.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // For RecyclerView rows attach must be false, because the RecyclerView adds the row to the
        // parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /**
     * The child at getChildCount() + offset (offset -1 is the last child), or null when there is
     * none. Scroll listeners test it before reading the scroll end.
     */
    public static View getChild(ViewGroup container, int offset) {
        // Offsets count back from the end: with 3 children, offset -1 reads index 2, while offset
        // -4 reads index -1, for which getChildAt returns null.
        return container.getChildAt(container.getChildCount() + offset);
    }

    public static View getChildFromEnd(ViewGroup container, int offset) {
        return getChild(container, offset);
    }

    public static View childAtOffset(ViewGroup container, int offset) {
        return getChild(container, offset);
    }

    public static View getNestedScrollingContainerChild(ViewGroup container, int offset) {
        return getChild(container, offset);
    }

    /**
     * The measured height of the child at getChildCount() + offset, that is where the scroll
     * content ends. Callers first check getChild for null.
     */
    public static int getChildBottom(ViewGroup container, int offset) {
        // getMeasuredHeight is called directly on getChild's result, so a missing child throws a
        // NullPointerException here. The value is meaningful only after the container has been
        // measured.
        return getChild(container, offset).getMeasuredHeight();
    }

    public static int getChildHeightFromEnd(ViewGroup container, int offset) {
        return getChildBottom(container, offset);
    }

    public static int childHeightAtOffset(ViewGroup container, int offset) {
        return getChildBottom(container, offset);
    }

    public static int getScrollableLength(ViewGroup container, int offset) {
        return getChildBottom(container, offset);
    }

    // ---- text fields ----

    /**
     * The view's text, trimmed.
     */
    public static String getText(TextView view) {
        // Leading and trailing whitespace is removed, so "  abc " reads as "abc".
        return view.getText().toString().trim();
    }

    public static String text(TextView view) {
        return getText(view);
    }

    public static String textOf(TextView view) {
        return getText(view);
    }

    public static String trimmedText(TextView view) {
        return getText(view);
    }

    public static String getTrimmedText(TextView view) {
        return getText(view);
    }

    /**
     * Length of the text as entered, spaces included.
     */
    public static int textLength(TextView view) {
        // Unlike getTrimmedLength, spaces count: "  ab " gives 5 here and 2 from getTrimmedLength.
        return view.getText().toString().length();
    }

    public static int getTrimmedLength(TextView view) {
        return getText(view).length();
    }

    public static double toDouble(TextView view) {
        // Parses the trimmed text, so " 2.5 " gives 2.5; empty or non-numeric text throws
        // NumberFormatException, which callers must handle.
        return Double.parseDouble(getText(view));
    }

    /**
     * True when the trimmed text equals value.
     */
    public static boolean textEquals(TextView view, String value) {
        // The comparison is exact and case-sensitive after trimming. A null value always gives
        // false, because equals never matches null.
        return getText(view).equals(value);
    }

    public static boolean isTextEqual(TextView view, String value) {
        return textEquals(view, value);
    }

    public static boolean matches(TextView view, String value) {
        return textEquals(view, value);
    }

    /**
     * Despite the name, a test: true when the trimmed text equals value (callers pass "" for
     * "nothing entered").
     */
    public static boolean textOrDefault(TextView view, String value) {
        return textEquals(view, value);
    }

    /**
     * True when nothing but spaces is entered.
     */
    public static boolean isEmpty(TextView view) {
        return textEquals(view, "");
    }

    public static boolean isBlank(TextView view) {
        return isEmpty(view);
    }

    public static boolean isTextBlank(TextView view) {
        return isEmpty(view);
    }

    // ---- spinners ----

    /**
     * True when the spinner's selected item reads value, for example its "Select ..." placeholder.
     * A spinner with no selection matches nothing.
     */
    public static boolean textEquals(Spinner spinner, String value) {
        Object item = spinner.getSelectedItem();
        // getSelectedItem returns null when the adapter is empty or nothing is selected, and the
        // null check turns that case into false instead of a throw. The item's toString is what
        // gets compared, so adapter items must render the placeholder text through toString.
        return item != null && item.toString().equals(value);
    }

    public static boolean isUnselected(Spinner spinner, String placeholder) {
        return textEquals(spinner, placeholder);
    }

    public static boolean isPlaceholderSelected(Spinner spinner, String placeholder) {
        return textEquals(spinner, placeholder);
    }

    public static boolean selectedItemEquals(Spinner spinner, String value) {
        return textEquals(spinner, value);
    }

    public static boolean selectionEquals(Spinner spinner, String value) {
        return textEquals(spinner, value);
    }

    // ---- toasts ----

    /**
     * Shows the message in a toast of the given duration, tinted with the color resource that
     * colorContext resolves.
     */
    public static void showInfoToast(Context colorContext, int colorRes, Context context, String message, int duration) {
        // The color is resolved from colorContext's resources through Resources.getColor without a
        // theme. Context, message, duration and the resolved color are then passed on to
        // UiHelper.showToast.
        UiHelper.showToast(context, message, duration, colorContext.getResources().getColor(colorRes));
    }

    public static void showToastWithColor(Context colorContext, int colorRes, Context context, String message, int duration) {
        showInfoToast(colorContext, colorRes, context, message, duration);
    }
}
