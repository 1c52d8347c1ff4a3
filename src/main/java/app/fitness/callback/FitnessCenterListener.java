/*
 * Declares no methods; FitnessCenterService keeps a public field of this type.
 */
package app.fitness.callback;

public interface FitnessCenterListener {
}
