/*
 * Maps audio clips to the "Audio" table, inheriting the Name key and Data blob columns from Media,
 * with AudioDao as the table's DAO.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.audio;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.media.Media;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = Audio.AUDIO_TABLE_NAME, daoClass = AudioDao.class)
public class Audio extends Media {
    public static final String AUDIO_TABLE_NAME = "Audio";

    public Audio() {
    }

    public Audio(String name, byte[] data) {
        super(name, data);
    }
}
