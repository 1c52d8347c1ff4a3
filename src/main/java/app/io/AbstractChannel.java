/*
 * Abstract base for channel types, adding nothing beyond the closeable Resource contract.
 */
package app.io;

public abstract class AbstractChannel implements Resource {
}
