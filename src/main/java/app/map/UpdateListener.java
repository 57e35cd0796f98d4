/*
 * Callback with one no-argument onUpdate method; ListenerHolder keeps one instance of it.
 */
package app.map;

public interface UpdateListener {
    void onUpdate();
}
