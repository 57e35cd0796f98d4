/*
 * Marker type with no members; callers cast it to ImportResultHandler before using it.
 */
package app.menu;

public interface ImportTracker {
    }
