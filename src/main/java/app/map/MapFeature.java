package app.map;

/**
 * The feature a drawn shape shows: its row id and its layer.
 */
public final class MapFeature {
    public final long id;
    public final String layerName;

    public MapFeature(long id, String layerName) {
        this.id = id;
        this.layerName = layerName;
    }
}
