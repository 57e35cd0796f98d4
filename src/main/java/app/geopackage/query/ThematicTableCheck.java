/*
 * Reports whether a GeoPackage has a Thematics table that parses into at least one thematic, using
 * the reader's getThematics for the second test. Because of &&, getThematics runs only when the
 * table exists. A null package is not checked and throws NullPointerException at createDao.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.thematic.ThematicDao;
import com.zenvezo.discovermobile.dal.models.thematic.Thematics;

import java.sql.SQLException;

import mil.nga.geopackage.GeoPackage;

public final class ThematicTableCheck implements GeoPackageFunction{

    public final ThematicReader reader;

    public ThematicTableCheck(ThematicReader reader){
        this.reader = reader;
    }

    public Object apply(GeoPackage geoPackage) {
        ThematicDao dao = (ThematicDao) geoPackage.createDao(Thematics.class);
        boolean hasThematics = false;
        try {
            if (dao.isTableExists() && !reader.getThematics(geoPackage).isEmpty()) {
                hasThematics = true;
            }
        } catch (SQLException e) {
            // a failed check counts as no thematics
        }
        return hasThematics;
    }
}
