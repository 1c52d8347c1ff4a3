/*
 * Declares no methods, so implementing it requires nothing.
 */
package app.diet.listeners;

public interface DietCallback{
}
