/*
 * Holds a from and a to polygon model and a reversed flag.
 */
package app.map.state;

public final class PolygonSelection {

    public PolygonWithIdModel from;
    public PolygonWithIdModel to;

    public boolean reversed;
}
