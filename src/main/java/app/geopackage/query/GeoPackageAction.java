package app.geopackage.query;

import mil.nga.geopackage.GeoPackage;

/**Function to perform on a geopackage*/
public interface GeoPackageAction {
    /**
     * Work on a GeoPackage that the caller opens and closes; it returns nothing.
     */
    void run(GeoPackage geoPackage);
}
