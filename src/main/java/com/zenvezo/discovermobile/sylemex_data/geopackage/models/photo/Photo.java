/*
 * Maps photos to the "Photos" table, inheriting the Name key and Data blob columns from Media,
 * with PhotoDao as the table's DAO.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.photo;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.Media;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = Photo.PHOTO_TABLE_NAME, daoClass = PhotoDao.class)
public class Photo extends Media {
    public static final String PHOTO_TABLE_NAME = "Photos";

    public Photo() {
    }

    public Photo(String name, byte[] data) {
        super(name, data);
    }

}
