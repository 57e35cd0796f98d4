/*
 * Empty marker interface implemented by the polygon entries fragment.
 */
package app.polygon.entries;

public interface PolygonDataEntriesListener {

}
