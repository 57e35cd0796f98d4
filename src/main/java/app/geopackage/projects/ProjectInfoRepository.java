/*
 * Answers questions about stored projects through a GeoPackageManager: whether a project exists,
 * which project-info row a GeoPackage holds, and whether it contains tables of given contents
 * types. readProjectInfo works on a GeoPackage the caller has already opened and does not close
 * it. hasContentsTypes opens the project by name itself, hands each type to hasContentsOfType and
 * closes the GeoPackage before returning.
 */
package app.geopackage.projects;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfo;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfoDao;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectinfowithaudiosupport.ProjectInfoAudioSupport;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectinfowithaudiosupport.ProjectInfoAudioSupportDao;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;

import java.sql.SQLException;
import java.util.List;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.contents.ContentsDataType;

public final class ProjectInfoRepository {
    public final GeoPackageManager geoPackageManager;

    public ProjectInfoRepository(GeoPackageManager geoPackageManager) {
        this.geoPackageManager = geoPackageManager;
    }

    public boolean projectExists(String projectName) {
        return this.geoPackageManager.exists(projectName);
    }

    /**
     * Tries the audio-support DAO first, and an SQLException from its query falls back to the
     * plain ProjectInfo DAO. Either result is cast to ProjectInfo, and ORMLite's queryForFirst
     * yields null on an empty table, so the result may be null.
     */
    public final ProjectInfo readProjectInfo(GeoPackage gp) {
        ProjectInfo projectInfo;
        try {
            BaseDaoImpl projectInfoAudioSupportDao = (ProjectInfoAudioSupportDao) gp.createDao(ProjectInfoAudioSupport.class);
            PreparedQuery prepare = projectInfoAudioSupportDao.queryBuilder().prepare();
            projectInfo = (ProjectInfo) projectInfoAudioSupportDao.queryForFirst(prepare);
        } catch (SQLException e) {
            BaseDaoImpl projectInfoDao = (ProjectInfoDao) gp.createDao(ProjectInfo.class);
            try {
                PreparedQuery prepare2 = projectInfoDao.queryBuilder().prepare();
                projectInfo = (ProjectInfo) projectInfoDao.queryForFirst(prepare2);
            } catch (SQLException e2) {
                // Both queries failed, so the stack trace is printed and the error is rethrown as
                // the unchecked GeoPackageException.
                e2.printStackTrace();
                throw new GeoPackageException(e2);
            }
        }
        return projectInfo;
    }

    /**
     * Returns true as soon as one listed type has an existing table, and an empty list gives
     * false. An IllegalArgumentException while opening or checking is swallowed and gives false,
     * because a match would already have ended the loop. Any other throwable closes the GeoPackage
     * and propagates.
     */
    public final boolean hasContentsTypes(String projectName, List<? extends ContentsDataType> list) {
        boolean result = false;
        GeoPackage geoPackage = null;
        try {
            geoPackage = this.geoPackageManager.open(projectName);
            for (ContentsDataType dataType : list) {
                result = hasContentsOfType(geoPackage, dataType);
                if (result) {
                    break;
                }
            }
        } catch (IllegalArgumentException ignored) {
        } catch (Throwable th2) {
            if (geoPackage != null) {
                geoPackage.close();
            }
            throw th2;
        }
        if (geoPackage != null) {
            geoPackage.close();
            return result;
        }
        return result;
    }

    public final boolean hasContentsOfType(GeoPackage gp, ContentsDataType contentsDataType) {
        // A type counts only if one of the table names the contents record for it also exists as a
        // real table, so contents rows without a table are not counted.
        for (String tableName : gp.getTables(contentsDataType)) {
            if (gp.isTable(tableName)) {
                return true;
            }
        }
        return false;
    }
}
