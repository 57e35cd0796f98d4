/*
 * Maps one row of the Photos table through OrmLite: the name is the primary key and the photo's
 * raw bytes sit in a byte-array column, with PhotoDao registered as the DAO OrmLite builds for it.
 */
package com.zenvezo.discovermobile.dal.models.photo;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = Photo.PHOTO_TABLE_NAME, daoClass = PhotoDao.class)
public class Photo {

    public static final String PHOTO_TABLE_NAME = "Photos";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_DATA = "Data";

    /**
     * As the primary key, the name must be unique and cannot be null.
     */
    @DatabaseField(columnName = COLUMN_NAME, id = true, canBeNull = false)
    private String name;

    @DatabaseField(columnName = COLUMN_DATA, dataType = DataType.BYTE_ARRAY)
    private byte[] data;

    public Photo() {

    }

    public byte[] getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Photo(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

}
