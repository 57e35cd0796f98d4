package app.map;

/**
 * A layer refresh that was held back while the map had no view, and goes on once it has one.
 */
public interface PendingRefresh {
    void resume();
}
