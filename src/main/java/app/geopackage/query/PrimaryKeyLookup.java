/*
 * Finds a numeric value for one feature table's primary key. apply lists the table's columns
 * through a FeatureColumnsCallback and, for each primary-key column, runs a MaxColumnValueQuery on
 * it. It then parses the first result as a Long.
 */
package app.geopackage.query;

import java.util.Iterator;
import java.util.List;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.features.user.FeatureColumn;

public final class PrimaryKeyLookup implements GeoPackageFunction {

    public final String tableName;

    @Override
    public final Object apply(GeoPackage gp) {
        Long l = null;
        String tableName = this.tableName;

        Iterator<FeatureColumn> it = ((List)FeatureDaoAccessor.instance.useFeatureDao(gp, tableName, new FeatureColumnsCallback())).iterator();
        FeatureColumn col;
        while(true) {
            if(!it.hasNext()) {
                break;
            }
            col = it.next();
            if(!col.isPrimaryKey()) {
                continue;
            }

            String primaryKeyCol = col.getName();
            // An empty result moves on to any further primary-key column, and the first non-empty
            // result ends the search.
            List query = (List)FeatureDaoAccessor.instance.useFeatureDao(gp, tableName, new MaxColumnValueQuery(primaryKeyCol, tableName));

            if (!query.isEmpty()) {
                try {
                    l = Long.valueOf(query.get(0).toString());
                    break;
                } catch (NumberFormatException e) {
                    break;
                }
            }else continue;
        }

        return l;
    }

    public PrimaryKeyLookup(String tableName) {
        this.tableName = tableName;
    }
}
