/*
 * A final class with no state. MarkerProvider returns a new one on each call.
 */
package app.providers;

public final class EmptyMarker {
    public EmptyMarker() {
    }
}
