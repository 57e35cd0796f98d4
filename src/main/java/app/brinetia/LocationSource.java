/*
 * Declares no members; LocationForwarder stores its source as this type and casts it to
 * LocalGpsListener.
 */
package app.brinetia;

public interface LocationSource {
}
