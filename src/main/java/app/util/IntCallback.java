/*
 * Callback interface with one method that receives a selected integer.
 */
package app.util;

public interface IntCallback { void onSelected(int selected); }
