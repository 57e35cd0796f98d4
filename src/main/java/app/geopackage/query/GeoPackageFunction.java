package app.geopackage.query;

import mil.nga.geopackage.GeoPackage;

/**A function that returns something from a Geopackage*/
public interface GeoPackageFunction<T> {
    /**
     * Its result is handed back through the opener's apply methods.
     */
    T apply(GeoPackage geoPackage);
}
