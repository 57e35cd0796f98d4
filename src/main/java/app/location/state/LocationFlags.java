/*
 * Holds one process-wide mutable flag, enabled, which stays false until something sets it.
 */
package app.location.state;

public abstract class LocationFlags {
    public static boolean enabled;

}
