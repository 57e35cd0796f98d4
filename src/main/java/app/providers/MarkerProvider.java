package app.providers;

public final class MarkerProvider implements v1.a.a {
    public MarkerProvider() {
    }

    /**
     * Returns a new EmptyMarker on every call; nothing is cached.
     */
    @Override
    public Object get() {
        return new EmptyMarker();
    }
}
