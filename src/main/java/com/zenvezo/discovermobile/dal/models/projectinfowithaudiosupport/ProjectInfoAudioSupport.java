/*
 * Maps the same ProjectInfo table as its parent but also reads and writes a required AudioPrefix
 * column, so getAudioPrefix returns the stored value instead of the parent's empty constant.
 */
package com.zenvezo.discovermobile.dal.models.projectinfowithaudiosupport;

import com.zenvezo.discovermobile.dal.models.projectInfo.ProjectInfo;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "ProjectInfo", daoClass = ProjectInfoAudioSupportDao.class)
public class ProjectInfoAudioSupport extends ProjectInfo {

    public static final String COLUMN_AUDIO_PREFIX = "AudioPrefix";

    /**
     * Declared non-null in the schema. The no-argument constructor leaves it null until OrmLite
     * fills it from a row.
     */
    @DatabaseField(columnName = COLUMN_AUDIO_PREFIX, canBeNull = false)
    public String audioPrefix;

    public ProjectInfoAudioSupport() {

    }

    @Override
    public String getAudioPrefix() {
        return audioPrefix;
    }

    public ProjectInfoAudioSupport(String name, Date timeStamp, Integer projectVersion, String photoPrefix, String audioPrefix) {
        super(name, timeStamp, projectVersion, photoPrefix);
        this.audioPrefix = audioPrefix;
    }
}
