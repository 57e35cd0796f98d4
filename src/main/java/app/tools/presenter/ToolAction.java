/*
 * Interface with no members, usable only as a type marker.
 */
package app.tools.presenter;

public interface ToolAction {
}
