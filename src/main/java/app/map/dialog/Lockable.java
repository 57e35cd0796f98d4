/*
 * Marker interface with no members; it adds no behaviour to implementers.
 */
package app.map.dialog;

public interface Lockable {}
