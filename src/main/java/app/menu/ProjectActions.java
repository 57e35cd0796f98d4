/*
 * Marker interface with no members; implementing it adds no obligations.
 */
package app.menu;

public interface ProjectActions {
}
