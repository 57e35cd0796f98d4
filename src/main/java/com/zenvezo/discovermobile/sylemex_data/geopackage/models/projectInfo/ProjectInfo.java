/*
 * Maps the ProjectInfo table: the project name as primary key, a timestamp, a version number and a
 * photo file prefix, all required columns. It has no audio column, so getAudioPrefix returns a
 * fixed default; that lets callers treat it like its audio-aware subclass, which overrides that
 * method.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "ProjectInfo", daoClass = ProjectInfoDao.class)
public class ProjectInfo {
    public static final String COLUMN_NAME = "ProjectName";
    public static final String COLUMN_TIMESTAMP = "TimeStamp";
    public static final String COLUMN_PROJECT_VERSION = "ProjectVersion";
    public static final String COLUMN_PHOTO_PREFIX = "PhotoPrefix";
    private static final String DEFAULT_AUDIO_PREFIX = "";

    @DatabaseField(columnName = COLUMN_NAME, canBeNull = false, id = true)
    private String name;
    /**
     * Stored as a formatted date string column rather than a numeric value, so the stored text
     * must parse in ORMLite's date string format when read.
     */
    @DatabaseField(columnName = COLUMN_TIMESTAMP, dataType = DataType.DATE_STRING, canBeNull = false)
    private Date timeStamp;
    @DatabaseField(columnName = COLUMN_PROJECT_VERSION, dataType = DataType.INTEGER, canBeNull = false)
    private int projectVersion;
    @DatabaseField(columnName = COLUMN_PHOTO_PREFIX, canBeNull = false)
    private String photoPrefix;

    public ProjectInfo() {
    }

    /**
     * projectVersion is unboxed into an int field, so passing null throws a NullPointerException.
     */
    public ProjectInfo(String name, Date timeStamp, Integer projectVersion, String photoPrefix) {
        this.name = name;
        this.timeStamp = timeStamp;
        this.projectVersion = projectVersion;
        this.photoPrefix = photoPrefix;
    }

    public String getName() {
        return name;
    }

    public String getPhotoPrefix() {
        return photoPrefix;
    }

    public Integer getProjectVersion() {
        return projectVersion;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public String getAudioPrefix() {
        return DEFAULT_AUDIO_PREFIX;
    }
}
