/*
 * GeoPackage DAO for ProjectInfoAudioSupport rows on the ProjectInfo table, keyed by project name,
 * so its reads include the AudioPrefix column.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectinfowithaudiosupport;

import mil.nga.geopackage.db.GeoPackageDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class ProjectInfoAudioSupportDao extends GeoPackageDao<ProjectInfoAudioSupport, String> {
    public ProjectInfoAudioSupportDao(ConnectionSource connectionSource, Class<ProjectInfoAudioSupport> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
