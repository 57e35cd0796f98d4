/*
 * Empty marker type that declares no methods for implementers to provide.
 */
package app.compass.ui;

public interface ToolView {
}
