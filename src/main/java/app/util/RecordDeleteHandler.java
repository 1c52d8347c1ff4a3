/*
 * Receives delete and privacy requests for the row at an adapter position.
 */
package app.util;

public abstract class RecordDeleteHandler { public abstract void onGoalDelete(int position); public abstract void onGoalPrivacy(int position);}
