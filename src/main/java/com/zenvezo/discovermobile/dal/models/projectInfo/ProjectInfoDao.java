/*
 * Provides the plain OrmLite DAO for the ProjectInfo mapping, keyed by project name. That mapping
 * leaves out the AudioPrefix column.
 */
package com.zenvezo.discovermobile.dal.models.projectInfo;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class ProjectInfoDao extends BaseDaoImpl<ProjectInfo, String> {
    public ProjectInfoDao(ConnectionSource connectionSource, Class<ProjectInfo> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
