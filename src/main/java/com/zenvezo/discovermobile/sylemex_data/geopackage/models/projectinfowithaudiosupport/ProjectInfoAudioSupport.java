/*
 * Maps the same ProjectInfo table as its parent, adding a required AudioPrefix column and using
 * its own DAO. It overrides getAudioPrefix to return the stored value instead of the parent's
 * fixed default.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectinfowithaudiosupport;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfo;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "ProjectInfo", daoClass = ProjectInfoAudioSupportDao.class)
public class ProjectInfoAudioSupport extends ProjectInfo {
    public static final String COLUMN_AUDIO_PREFIX = "AudioPrefix";

    /**
     * Public field with no setter; the five-argument constructor or the ORM fills it.
     */
    @DatabaseField(columnName = COLUMN_AUDIO_PREFIX, canBeNull = false)
    public String audioPrefix;

    public ProjectInfoAudioSupport() {
    }

    public ProjectInfoAudioSupport(String name, Date timeStamp, Integer projectVersion, String photoPrefix, String audioPrefix) {
        super(name, timeStamp, projectVersion, photoPrefix);
        this.audioPrefix = audioPrefix;
    }

    @Override
    public String getAudioPrefix() {
        return audioPrefix;
    }
}
