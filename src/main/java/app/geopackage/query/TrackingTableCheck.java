/*
 * Reports whether the Tracking table exists in a GeoPackage, using the ORMLite DAO's
 * isTableExists; it is used through the shared stateless INSTANCE. A null package gives false. An
 * SQLException is wrapped in a RuntimeException and thrown rather than mapped to false.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.tracking.Tracking;
import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;

import mil.nga.geopackage.GeoPackage;

public final class TrackingTableCheck<T> implements GeoPackageFunction {
    public static final TrackingTableCheck INSTANCE = new TrackingTableCheck<>();

    public Object apply(GeoPackage geoPackage) {
        boolean tableExists;
        if (geoPackage == null) {
            tableExists = false;
        } else {
            BaseDaoImpl trackingDao = geoPackage.createDao(Tracking.class);
            try {
                tableExists = trackingDao.isTableExists();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return tableExists;
    }
}
