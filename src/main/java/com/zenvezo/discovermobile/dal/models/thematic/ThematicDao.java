/*
 * Supplies the GeoPackage OrmLite DAO for Thematics rows keyed by name, adding nothing beyond the
 * inherited operations.
 */
package com.zenvezo.discovermobile.dal.models.thematic;

import mil.nga.geopackage.db.GeoPackageDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class ThematicDao extends GeoPackageDao<Thematics, String> {
    public ThematicDao(ConnectionSource connectionSource, Class<Thematics> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

}
