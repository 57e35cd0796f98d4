/*
 * DAO for Photo rows; it only binds MediaDao to Photo, so the shared name lookup runs against the
 * Photos table.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.photo;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.MediaDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class PhotoDao extends MediaDao<Photo> {

    public PhotoDao(ConnectionSource connectionSource, Class<Photo> dataClass) throws SQLException  {
        super(connectionSource, dataClass);
    }
}
