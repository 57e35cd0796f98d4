package com.zenvezo.discovermobile.dal.models.photo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class PhotoDao extends BaseDaoImpl<Photo, String> {
    public PhotoDao(ConnectionSource connectionSource, Class<Photo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Counts rows with this name. A failed query returns false, the same as no match.
     */
    public Boolean contains(String name) {
        try {
            return queryBuilder().where()
                    .eq(Photo.COLUMN_NAME, name)
                    .countOf() > 0L;
        } catch (SQLException ignored) {
        }
        return false;
    }

}
