/*
 * Fetches the XML text of the pick list whose Name column equals the given name from a
 * GeoPackage's PickList table. It returns an empty string when no row matches.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.picklist.PickList;
import com.zenvezo.discovermobile.dal.models.picklist.PickListDao;

import java.sql.SQLException;
import java.util.Objects;

import mil.nga.geopackage.GeoPackage;

public final class PickListXmlLookup implements GeoPackageFunction {
    public final GeoPackageHolder dataSource;
    public final String name;

    @Override
    public final Object apply(GeoPackage query) {
        String xml;
        GeoPackageHolder source = this.dataSource;
        String pickListName = this.name;
        Objects.requireNonNull(source);
        PickListDao dao = query.createDao(PickList.class);

        PickList pick = new PickList();
        try {
            // queryForFirst takes only the first matching row, so duplicate names yield whichever
            // row the database returns first.
            pick = dao.queryForFirst(dao.queryBuilder().where().eq("Name", pickListName).prepare());
            if (pick == null) {
                xml = "";
            } else {
                xml = pick.getXmlFile();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            xml = pick.getXmlFile();
        }

        return xml;
    }

    public PickListXmlLookup(GeoPackageHolder source, String name) {
        this.dataSource = source;
        this.name = name;
    }
}
