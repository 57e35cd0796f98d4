/*
 * Reports whether a GeoPackage holds at least one features table or tiles table, asking the layers
 * helper about each content type in turn.
 */
package app.geopackage.query;

import java.sql.SQLException;
import java.util.Objects;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.contents.ContentsDataType;

public final class DataPresenceCheck implements GeoPackageFunction<Boolean> {

    public final GeoPackageLayers layers;

    @Override
    public final Boolean apply(GeoPackage geoPackage) {
        GeoPackageLayers layers = this.layers;
        Objects.requireNonNull(layers);

        boolean hasData;
        try {
            // The check short-circuits, so the tiles lookup runs only when no features table is
            // found.
            hasData = (layers.hasTableForType(geoPackage, ContentsDataType.FEATURES)
                || layers.hasTableForType(geoPackage, ContentsDataType.TILES));
        } catch (SQLException e) {
            // A database error is reported as "no data" instead of being thrown to the caller.
            hasData = false;
        }
        return hasData;
    }

    public DataPresenceCheck(GeoPackageLayers layers) {
        this.layers = layers;
    }
}
