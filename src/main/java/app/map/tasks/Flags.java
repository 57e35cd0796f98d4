/*
 * Read-only view of compass, legend and visibility that is handed to TaskCallback methods.
 */
package app.map.tasks;

public interface Flags {
    boolean isCompassEnabled();

    boolean isLegendEnabled();

    boolean isVisible();
}
