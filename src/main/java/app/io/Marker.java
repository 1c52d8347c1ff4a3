/*
 * Empty interface declaring no methods, usable only as a type tag.
 */
package app.io;

public interface Marker {
}
