/*
 * Shared DAO base for media tables keyed by their string Name, adding a name lookup to the
 * GeoPackage DAO.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.media;

import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.db.GeoPackageDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public abstract class MediaDao<T extends Media> extends GeoPackageDao<T, String> {

    public MediaDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException  {
        super(connectionSource, dataClass);
    }

    /**
     * Counts rows with this name. A query failure is rethrown as a GeoPackageException.
     */
    public Boolean contains(String name) {
        try {
            // Builds a COUNT query with a Name equality filter and turns any count above zero into
            // true, so a name with no row gives false rather than an exception.
            return queryBuilder().where().eq(Media.COLUMN_NAME, name).countOf() > 0L;
        } catch (SQLException e) {
            throw new GeoPackageException("Failed to count media with name: " + name, e);
        }
    }
}
