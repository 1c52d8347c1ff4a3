/*
 * Abstract base for resource types, declaring nothing beyond the closeable Resource contract.
 */
package app.io;

public abstract class AbstractResource implements Resource {
}
