/*
 * Reads the first project info row from a GeoPackage and copies its name, time stamp, version and
 * photo and audio prefixes into an ItemInfo. It first tries the table model with audio support. On
 * an SQLException it falls back to the plain project info model. If that also fails, or no row
 * exists, it throws GeoPackageException.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfo;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectInfo.ProjectInfoDao;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectinfowithaudiosupport.ProjectInfoAudioSupport;
import com.zenvezo.discovermobile.sylemex_data.geopackage.models.projectinfowithaudiosupport.ProjectInfoAudioSupportDao;

import java.sql.SQLException;
import java.util.Objects;

import app.models.ItemInfo;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;

public final class ProjectInfoLoader implements GeoPackageFunction<ItemInfo> {
    public final LayerLookup layerLookup;

    @Override
    public final ItemInfo apply(GeoPackage geoPackage) {
        app.models.ItemInfo item;
        LayerLookup layerLookup = this.layerLookup;
        Objects.requireNonNull(layerLookup);
        ProjectInfo info = new ProjectInfo();
        try {
            ProjectInfoAudioSupportDao dao =
                (ProjectInfoAudioSupportDao) geoPackage.createDao(ProjectInfoAudioSupport.class);
            // The row read through the audio-support DAO is used as a ProjectInfo. That lets both
            // paths share the copy below.
            info = (ProjectInfo) dao.queryForFirst(dao.queryBuilder().prepare());
        } catch (SQLException ignored) {
            ProjectInfoDao dao =
                (ProjectInfoDao) geoPackage.createDao(ProjectInfo.class);
            try {
                info = dao.queryForFirst(dao.queryBuilder().prepare());
            } catch (SQLException e) {
                e.printStackTrace();
                throw new GeoPackageException(e);
            }
        }

        // The initial empty ProjectInfo is always overwritten by queryForFirst, which returns null
        // when the table has no rows.
        if (info == null) {
            throw new GeoPackageException("No project info row found");
        }

        item = new ItemInfo(info.getName(), info.getTimeStamp(), info.getProjectVersion(),
            info.getPhotoPrefix(), info.getAudioPrefix());

        return item;
    }

    public ProjectInfoLoader(LayerLookup layerLookup) {
        this.layerLookup = layerLookup;
    }
}
