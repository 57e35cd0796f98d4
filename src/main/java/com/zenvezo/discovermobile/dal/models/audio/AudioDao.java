/*
 * Data access object for Audio rows keyed by their String name, with all behavior inherited from
 * ORMLite's BaseDaoImpl.
 */
package com.zenvezo.discovermobile.dal.models.audio;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class AudioDao extends BaseDaoImpl<Audio, String> {

    public AudioDao(ConnectionSource connectionSource, Class<Audio> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
