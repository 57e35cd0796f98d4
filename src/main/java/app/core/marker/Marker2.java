/*
 * Empty abstract base type with no members of its own.
 */
package app.core.marker;

public abstract class Marker2 {
}
