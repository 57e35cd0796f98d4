/*
 * Opens GeoPackage files through a single GeoPackageManager, runs caller code against each one and
 * closes it on every path. withGeoPackage lets any failure of the action propagate. openAndApply
 * and openWritableAndApply instead turn the listed exception types into a null result, so a caller
 * cannot tell that null from a function that returned null itself. createTileRetriever needs a
 * package the caller already holds open. It builds a retriever that reads tiles through
 * TileDaoWithPlaceHolderProvider and takes its scaling from TileTableScaling for that table.
 */
package app.geopackage.query;

import android.database.sqlite.SQLiteDatabaseCorruptException;

import com.zenvezo.discovermobile.dal.models.tile.TileDaoWithPlaceHolderProvider;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.extension.nga.scale.TileTableScaling;
import mil.nga.geopackage.tiles.retriever.GeoPackageTileRetriever;
import mil.nga.geopackage.tiles.user.TileDao;

public class GeoPackageOpener {

    public GeoPackageManager manager;
    public GeoPackageOpener(GeoPackageManager manager){
        this.manager = manager;
    }

    public void withGeoPackage(String carePath, GeoPackageAction action) {
        GeoPackage geoPackage = this.manager.open(carePath);

        try {
            action.run(geoPackage);
        } catch (Throwable exception) {
            try {
                // The rethrow sits inside a try so that the finally block closes the package
                // first. Any close failure is attached to the original exception as suppressed, so
                // the action's own error is the one that surfaces.
                throw exception;
            } finally {
                if (geoPackage != null) {
                    try {
                        geoPackage.close();
                    } catch (Throwable closeException) {
                        exception.addSuppressed(closeException);
                    }
                }
            }
        }

        // Reached only when the action returned normally; a failing close here propagates on its
        // own.
        if (geoPackage != null) {
            geoPackage.close();
        }
    }

    // Returns null when the GeoPackage cannot be opened, read or closed
    public <T> T openAndApply(String projectPath, GeoPackageFunction<T> geoPackageFunction) {
        // Try-with-resources closes the package after apply. The catch covers failures of open,
        // apply and the automatic close alike, but only for the two listed types; any other
        // exception propagates.
        try (GeoPackage geoPackage = this.manager.open(projectPath)) {
            return geoPackageFunction.apply(geoPackage);
        } catch (IllegalArgumentException | GeoPackageException exception) {
            return null;
        }
    }

    /**
     * Same as openAndApply, but opens with the given writable flag and also maps
     * SQLiteDatabaseCorruptException to null.
     */
    public <T> T openWritableAndApply(String projectPath, boolean writable, GeoPackageFunction<T> geoPackageFunction) {
        try (GeoPackage geoPackage = this.manager.open(projectPath, writable)) {
            return geoPackageFunction.apply(geoPackage);
        } catch (IllegalArgumentException | GeoPackageException | SQLiteDatabaseCorruptException exception) {
            return null;
        }
    }

    public final GeoPackageTileRetriever createTileRetriever(String tableName, GeoPackage geoPackage) {
        TileDao tileDao = geoPackage.getTileDao(tableName);
        TileDaoWithPlaceHolderProvider tileProvider = new TileDaoWithPlaceHolderProvider(tileDao);
        GeoPackageTileRetriever tileRetriever = new GeoPackageTileRetriever(tileProvider);
        // The retriever and the scaling lookup share one tileProvider, so both read the same tile
        // table.
        TileTableScaling tableScaling = new TileTableScaling(geoPackage, tileProvider);
        tileRetriever.setScaling(tableScaling.get());
        return tileRetriever;
    }
}
