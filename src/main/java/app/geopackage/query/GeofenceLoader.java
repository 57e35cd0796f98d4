/*
 * Loads every Geofence record from an open GeoPackage and converts the list into map Measure
 * shapes through MapDomainUtils.convertGeofences. INSTANCE can be shared because apply keeps no
 * state between calls.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.geofence.Geofence;
import com.zenvezo.discovermobile.dal.models.geofence.GeofenceDao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.map.util.MapDomainUtils;
import map.layer.model.shape.Measure;
import mil.nga.geopackage.GeoPackage;

public final class GeofenceLoader implements GeoPackageFunction {

    public static final GeofenceLoader INSTANCE = new GeofenceLoader();

    @Override
    public final Object apply(GeoPackage gp){
        List<Measure> result = new ArrayList<>();

        GeofenceDao geofenceDao = ((GeofenceDao) gp.createDao(Geofence.class));

        QueryBuilder queryBuilder = geofenceDao.queryBuilder();
        try {
            List geofences = geofenceDao.query(queryBuilder.prepare());
            result = MapDomainUtils.convertGeofences(geofences);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }
}
