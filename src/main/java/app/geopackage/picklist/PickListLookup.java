package app.geopackage.picklist;

import com.zenvezo.discovermobile.dal.models.picklist.PickList;
import com.zenvezo.discovermobile.dal.models.picklist.PickListDao;

import java.sql.SQLException;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageManager;

/**
 * Reads the pick lists stored in a project's PickList table.
 */
public final class PickListLookup {
    public final GeoPackageManager geoPackageManager;

    public PickListLookup(GeoPackageManager geoPackageManager) {
        this.geoPackageManager = geoPackageManager;
    }

    /**
     * The XML of the pick list with the given name; null when there is none or it can't be read.
     */
    public String findXmlFile(GeoPackage geoPackage, String pickListName) {
        PickListDao dao = geoPackage.createDao(PickList.class);
        try {
            PickList pickList = dao.queryForFirst(dao.queryBuilder().where().eq(PickList.COLUMN_NAME, pickListName).prepare());
            return pickList != null ? pickList.getXmlFile() : null;
        } catch (SQLException e) {
            return null;
        }
    }
}
