/*
 * Plain ORMLite DAO for PickList rows keyed by Name; unlike the media DAOs, it extends BaseDaoImpl
 * directly.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.picklist;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class PickListDao extends BaseDaoImpl<PickList, String> {

    public PickListDao(ConnectionSource connectionSource, Class<PickList> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
