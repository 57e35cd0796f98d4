/*
 * Mutable descriptive data for a layer; description starts empty rather than null.
 */
package app.models;

public final class LayerDetails {
    public String description = "";
    public String title;
    public String category;
    public Integer rank;
}
