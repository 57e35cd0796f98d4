/*
 * Pairs a feature row id with the color picked for it; the boxed color may be null.
 */
package app.geopackage.query;

public class FeatureColor {
    public long featureId;
    public Integer color;

    public FeatureColor(long featureId, Integer color){
        this.featureId = featureId;
        this.color = color;
    }
}
