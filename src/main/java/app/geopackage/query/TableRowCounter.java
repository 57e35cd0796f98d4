/*
 * Counts the rows of tableName. It checks first whether the name is a feature table, then whether
 * it is a tile table, and runs the matching count function through the feature or tile DAO
 * accessor. A null package, or a name found in neither list, gives 0. A name listed as both is
 * counted as a feature table.
 */
package app.geopackage.query;

import app.cache.feature.FeatureDaoAccessor;
import app.cache.feature.TileDaoAccessor;
import app.cache.feature.TileDaoUsageAdapter;
import app.cache.feature.UserDaoAccessor;
import mil.nga.geopackage.GeoPackage;

public final class TableRowCounter implements GeoPackageFunction {

    public final String tableName;

    public TableRowCounter(String tableName) {
        this.tableName = tableName;
    }

    public Object apply(GeoPackage geopackage){
        String tableName = this.tableName;
        int rowCount = 0;
        if (geopackage != null) {
            if (geopackage.getFeatureTables().contains(tableName)) {
                // The Integer result is unboxed, so a null count from the accessor throws
                // NullPointerException.
                rowCount = (Integer) FeatureDaoAccessor.INSTANCE
                        .useFeatureDao(geopackage, tableName, new FeatureCountFunction());
            } else if (geopackage.getTileTables().contains(tableName)) {
                // The tile path goes through the general UserDaoAccessor API, so TileCountFunction
                // is wrapped in TileDaoUsageAdapter.
                UserDaoAccessor tileAccessor = TileDaoAccessor.INSTANCE;
                TileCountFunction tileDaoUsage = new TileCountFunction();
                rowCount = (Integer) tileAccessor.withDao(geopackage,
                        tableName, new TileDaoUsageAdapter(tileDaoUsage));
            }
        }
        return rowCount;
    }
}
