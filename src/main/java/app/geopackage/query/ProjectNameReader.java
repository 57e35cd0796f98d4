/*
 * Reads the name of the first ProjectInfo row through its ORMLite DAO and is used through the
 * shared stateless INSTANCE. A null package, a null DAO, no row or an SQLException each yield an
 * empty string. A row whose name is null yields null.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfo;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfoDao;

import java.sql.SQLException;

import mil.nga.geopackage.GeoPackage;

public final class ProjectNameReader<T> implements GeoPackageFunction {
    public static final ProjectNameReader INSTANCE = new ProjectNameReader<>();

    public Object apply(GeoPackage geoPackage) {
        ProjectInfoDao infoDao;
        if (geoPackage != null) {
            infoDao = (ProjectInfoDao) geoPackage.createDao(ProjectInfo.class);
        } else {
            infoDao = null;
        }

        String projectName = "";
        if (infoDao != null) {
            try {
                // The query has no filter or ordering, so the row returned is whichever one the
                // database yields first.
                ProjectInfo projectInfo = infoDao.queryForFirst(infoDao.queryBuilder().prepare());
                if (projectInfo != null) {
                    projectName = projectInfo.getName();
                }
            } catch (SQLException e) {
                // keeps the empty name
            }
        }

        return projectName;
    }
}
