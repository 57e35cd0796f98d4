/*
 * Supplies the GeoPackage OrmLite DAO for PickList rows keyed by pick-list name, with no
 * operations beyond the inherited ones.
 */
package com.zenvezo.discovermobile.dal.models.picklist;

import mil.nga.geopackage.db.GeoPackageDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class PickListDao extends GeoPackageDao<PickList, String> {
    public PickListDao(ConnectionSource connectionSource, Class<PickList> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
