/*
 * Sensor accuracy levels; AbstractToolFragment starts at UNKNOWN.
 */
package app.tools.fragment;

public enum Accuracy {
    LOW,
    MEDIUM,
    HIGH,
    UNRELIABLE,
    UNKNOWN;
}
