/*
 * A javax.inject Provider that returns a new EmptyMarker on every get.
 */
package app.providers;

public final class MarkerProvider implements javax.inject.Provider {
    public MarkerProvider() {
    }

    @Override
    public Object get() {
        return new EmptyMarker();
    }
}
