/*
 * Declares no members; LocationForwarder stores its target as this type and casts it to
 * LocalGpsListener.
 */
package app.brinetia;

public interface LocationTarget {
}
