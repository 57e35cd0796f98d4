/*
 * Data access object for Geofence rows keyed by their Long id, with its behavior inherited from
 * GeoPackageDao.
 */
package com.zenvezo.discovermobile.dal.models.geofence;

import mil.nga.geopackage.db.GeoPackageDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class GeofenceDao extends GeoPackageDao<Geofence, Long> {

    public GeofenceDao(ConnectionSource connectionSource, Class<Geofence> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
