/*
 * Mutable holder for one UpdateListener reference, null until assigned.
 */
package app.map;

public class ListenerHolder {
    public UpdateListener listener;
}
