/*
 * A single no-argument action that the sync controller stores and runs as a listener.
 */
package app.sync;

public interface Callback {
    void invoke();
}
