package app.util;

/**
 * The name most callers use for the app's log facade; every member is AppLog's.
 */
public abstract class Logger extends AppLog {
}
