/*
 * Holds one named binary blob, the common row shape for the audio and photo tables: Name is the
 * primary key and Data holds the raw bytes.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.media;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class Media {
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_DATA = "Data";

    @DatabaseField(columnName = COLUMN_NAME, id = true, canBeNull = false)
    private String name;
    @DatabaseField(columnName = COLUMN_DATA, dataType = DataType.BYTE_ARRAY)
    private byte[] data;

    /**
     * No-argument constructor the ORM uses to build rows before it fills the fields.
     */
    public Media() {
    }

    public Media(String name, byte[] data) {
        this.name = name;
        this.data = data;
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
}
