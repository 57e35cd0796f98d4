/*
 * Maps the ProjectInfo table, which holds a project's name as key, a timestamp, a version number
 * and a photo prefix, all declared non-null. getAudioPrefix returns a constant empty string here.
 * ProjectInfoAudioSupport maps the same table with an extra AudioPrefix column and overrides that
 * method, so callers can ask either mapping for an audio prefix.
 */
package com.zenvezo.discovermobile.dal.models.projectInfo;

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

    @DatabaseField(columnName = COLUMN_NAME, id = true, canBeNull = false)
    private String name;

    /**
     * DATE_STRING makes OrmLite write the Date as formatted text and parse that text back on read,
     * rather than storing a number.
     */
    @DatabaseField(columnName = COLUMN_TIMESTAMP, dataType = DataType.DATE_STRING, canBeNull = false)
    private Date timeStamp;

    @DatabaseField(columnName = COLUMN_PROJECT_VERSION, dataType = DataType.INTEGER, canBeNull = false)
    private int projectVersion;

    @DatabaseField(columnName = COLUMN_PHOTO_PREFIX, canBeNull = false)
    private String photoPrefix;

    private static final String DEFAULT_AUDIO_PREFIX = "";

    public ProjectInfo() {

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

    /**
     * projectVersion is unboxed from Integer into the int field, so passing null throws
     * NullPointerException.
     */
    public ProjectInfo(String name, Date timeStamp, Integer projectVersion, String photoPrefix) {
        this.name = name;
        this.timeStamp = timeStamp;
        this.projectVersion = projectVersion;
        this.photoPrefix = photoPrefix;
    }

    public String getAudioPrefix(){
        return DEFAULT_AUDIO_PREFIX;
    }


}
