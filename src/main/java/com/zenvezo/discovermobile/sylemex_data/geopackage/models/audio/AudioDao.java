/*
 * DAO for Audio rows; it only binds MediaDao to Audio, so the shared name lookup in contains comes
 * from the media base.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.audio;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.MediaDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class AudioDao extends MediaDao<Audio> {
    public AudioDao(ConnectionSource connectionSource, Class<Audio> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
