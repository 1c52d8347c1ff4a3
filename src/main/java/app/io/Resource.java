/*
 * Resource type that adds nothing to Closeable, so implementers must provide close().
 */
package app.io;

import java.io.Closeable;

public interface Resource extends Closeable {
}
