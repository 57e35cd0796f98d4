package com.zenvezo.discovermobile.dal.models.picklist;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class PickListDao extends BaseDaoImpl<PickList, String> {
    /**
     * OrmLite needs this (ConnectionSource, Class) constructor to create the DAO named in
     * daoClass.
     */
    public PickListDao(ConnectionSource connectionSource, Class<PickList> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
