/*
 * Loads every thematic row from a GeoPackage and passes the rows, with the table name, to
 * MapDomainUtils.parseThematics to get ThematicConfig entries. A null GeoPackage or an SQL error
 * gives an empty list.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.thematic.ThematicDao;
import com.zenvezo.discovermobile.dal.models.thematic.Thematics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import map.layer.thematic.ThematicConfig;
import app.map.util.MapDomainUtils;
import mil.nga.geopackage.GeoPackage;

public final class ThematicsLoader implements GeoPackageFunction<List<ThematicConfig>> {
    public final ThematicReader reader;
    public final String tableName;

    @Override
    public final List<ThematicConfig> apply(GeoPackage geoPackage) {
        ThematicReader reader = this.reader;
        String tableName = this.tableName;
        Objects.requireNonNull(reader);

        List<ThematicConfig> thematicConfigs = new ArrayList<>();
        // A null GeoPackage skips the query and returns the empty list.
        if (geoPackage != null) {
            try {
                ThematicDao dao = (ThematicDao) geoPackage.createDao(Thematics.class);
                List<Thematics> thematics = dao.query(dao.queryBuilder().prepare());
                thematicConfigs = MapDomainUtils.parseThematics(thematics, tableName);
            } catch (SQLException e) {
                // On a query failure the error is printed and the empty list from above is
                // returned.
                e.printStackTrace();
            }
        }
        return thematicConfigs;
    }

    public ThematicsLoader(ThematicReader reader, String tableName) {
        this.reader = reader;
        this.tableName = tableName;
    }
}
