/*
 * Marker interface with no members; LayerContainer keeps a list of these as its items.
 */
package app.layers.model;

public interface Item {}
