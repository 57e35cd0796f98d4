/*
 * ORMLite entity for the "Audio" table, loaded and saved through AudioDao. Each row is a named
 * binary blob.
 */
package com.zenvezo.discovermobile.dal.models.audio;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Audio", daoClass = AudioDao.class)
public class Audio {

    public static final String AUDIO_TABLE_NAME = "Audio";

    public static final String COLUMN_DATA = "Data";
    public static final String COLUMN_NAME = "Name";

    /**
     * id = true makes name the primary key, so two rows cannot share a name.
     */
    @DatabaseField(columnName = COLUMN_NAME, canBeNull = false, id = true)
    private String name;

    /**
     * BYTE_ARRAY stores the raw bytes as a blob column.
     */
    @DatabaseField(columnName = COLUMN_DATA, dataType = DataType.BYTE_ARRAY)
    private byte[] data;

    /**
     * ORMLite needs this no-argument constructor to create instances when reading rows.
     */
    public Audio() {

    }

    public byte[] getData() {
        return data;
    }

    public String getName() {
        return name;
    }


    public void setName(String name){
        this.name= name;
    }

    public Audio(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

}
