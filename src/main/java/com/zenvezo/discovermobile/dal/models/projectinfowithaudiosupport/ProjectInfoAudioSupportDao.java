/*
 * Provides the OrmLite DAO for the ProjectInfo table through the audio-aware mapping, so its
 * queries return ProjectInfoAudioSupport objects that carry the AudioPrefix value.
 */
package com.zenvezo.discovermobile.dal.models.projectinfowithaudiosupport;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class ProjectInfoAudioSupportDao extends BaseDaoImpl<ProjectInfoAudioSupport, String> {

    public ProjectInfoAudioSupportDao(ConnectionSource connectionSource, Class<ProjectInfoAudioSupport> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
