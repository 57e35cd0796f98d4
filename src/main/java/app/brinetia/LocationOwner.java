/*
 * Declares no members; LocationRequestTask takes its owner as this type and casts it to
 * LocalGpsListener.
 */
package app.brinetia;

public interface LocationOwner {
}
