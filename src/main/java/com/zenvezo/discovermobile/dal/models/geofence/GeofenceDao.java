package com.zenvezo.discovermobile.dal.models.geofence;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class GeofenceDao extends BaseDaoImpl<Geofence, String> {

    /**
     * ORMLite creates this DAO through this two-argument constructor, named in the table
     * annotation.
     */
    public GeofenceDao(ConnectionSource connectionSource, Class<Geofence> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
