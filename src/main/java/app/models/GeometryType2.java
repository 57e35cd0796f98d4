/*
 * Fixed set of layer geometry kinds, each carrying a label identical to its constant name.
 */
package app.models;

public enum GeometryType2 {
    POINT("POINT"),
    LINE("LINE"),
    PATH("PATH"),
    POLYGON("POLYGON"),
    GEOFENCE("GEOFENCE"),
    UNDEFINED("UNDEFINED");

    public final String label;

    GeometryType2(String typeString) {
        this.label = typeString;
    }
}
