/*
 * Gives Photo rows an OrmLite DAO keyed by name, and adds an existence check that rethrows the
 * checked SQLException as the unchecked GeoPackageException.
 */
package com.zenvezo.discovermobile.dal.models.photo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import mil.nga.geopackage.GeoPackageException;

import java.sql.SQLException;

public class PhotoDao extends BaseDaoImpl<Photo, String> {
    public PhotoDao(ConnectionSource connectionSource, Class<Photo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Counts rows with this name. A query failure is rethrown as a GeoPackageException.
     */
    public Boolean contains(String name) {
        try {
            // Runs a COUNT over rows whose Name equals the argument. Name is the primary key, so
            // the count is 0 or 1, and the result is true only for 1.
            return queryBuilder().where()
                    .eq(Photo.COLUMN_NAME, name)
                    .countOf() > 0L;
        } catch (SQLException e) {
            throw new GeoPackageException("Failed to count photos with name: " + name, e);
        }
    }

}
