package com.zenvezo.discovermobile.dal.models.tracking;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import mil.nga.geopackage.db.GeoPackageDao;

/**
 * DAO of the Tracking table; a GeoPackageDao, as GeoPackage.createDao requires.
 */
public class TrackingDao extends GeoPackageDao<Tracking, Long> {
    public TrackingDao(ConnectionSource cs, Class<Tracking> cls) throws SQLException {
        super(cs, cls);
    }
}
