/*
 * GeoPackage DAO for ProjectInfo rows, keyed by the project name string; it adds nothing to the
 * base DAO.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo;

import mil.nga.geopackage.db.GeoPackageDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class ProjectInfoDao extends GeoPackageDao<ProjectInfo, String> {
    public ProjectInfoDao(ConnectionSource connectionSource, Class<ProjectInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
