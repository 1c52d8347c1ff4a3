/*
 * Sends error messages to AppLog.logError, with the simple class name of the passed context in
 * front when there is one. The throwable overloads first add the stack trace on a new line. The
 * report, log and logException overloads all route to logError. The text and toast helpers forward
 * to StringBuilderUtil, so both classes run the same code.
 */
package app.common;

import android.content.Context;
import android.util.Log;
import android.widget.Spinner;
import android.widget.TextView;

import app.util.AppLog;

/**
 * Error logging for network callbacks and list bindings. Every member only writes to the error
 * log through AppLog; nothing is shown to the user and nothing is rethrown. The few text and
 * toast members are the same helpers as on StringBuilderUtil.
 */
public final class ErrorLogger {

    /**
     * Private constructor: the class is used only through its static members.
     */
    private ErrorLogger() {
    }

    /**
     * Logs the message as an error, tagged with the class of the context it is logged against.
     */
    public static void logError(Context context, String message) {
        // A null context drops the prefix instead of failing; e.g. a context of class MainActivity
        // with message "timeout" logs "MainActivity: timeout".
        AppLog.logError((context == null ? "" : context.getClass().getSimpleName() + ": ") + message);
    }

    /**
     * Logs the message as an error together with the throwable's stack trace.
     */
    public static void logError(Context context, String message, Throwable throwable) {
        // Log.getStackTraceString turns the trace into text, so message and trace go out as one
        // log entry.
        logError(context, message + "\n" + Log.getStackTraceString(throwable));
    }

    public static void logException(Context context, String message) {
        logError(context, message);
    }

    /**
     * Logs the prefix in the builder followed by the exception's message.
     */
    public static void logException(Exception exception, StringBuilder prefix) {
        // The caller's builder is appended to in place; e.g. prefix "Load failed: " with exception
        // message "timeout" logs "Load failed: timeout" and leaves that text in the builder.
        AppLog.logError(prefix.append(exception.getLocalizedMessage()).toString());
    }

    public static void report(Context context, String message) {
        logError(context, message);
    }

    public static void report(Context context, String message, Throwable throwable) {
        logError(context, message, throwable);
    }

    public static void log(Context context, String message) {
        logError(context, message);
    }

    public static StringBuilder builderOf(String start) {
        return StringBuilderUtil.builderOf(start);
    }

    public static boolean textEquals(TextView view, String value) {
        return StringBuilderUtil.textEquals(view, value);
    }

    public static boolean textEquals(Spinner spinner, String value) {
        return StringBuilderUtil.textEquals(spinner, value);
    }

    public static String getTextValue(TextView view) {
        return StringBuilderUtil.getText(view);
    }

    public static boolean selectedItemEquals(Spinner spinner, String value) {
        return StringBuilderUtil.textEquals(spinner, value);
    }

    public static void showMessage(Context colorContext, int colorRes, Context context, String message, int duration) {
        StringBuilderUtil.showInfoToast(colorContext, colorRes, context, message, duration);
    }
}
