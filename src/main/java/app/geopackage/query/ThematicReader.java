/*
 * Reads thematic definitions from a GeoPackage and turns feature cursors into id-and-color pairs.
 * getThematics loads every Thematics row through the ORMLite DAO and parses the rows with
 * MapDomainUtils.parseThematics. collectFeatures is static; FeatureRowQuery calls it with a cursor
 * already limited to one value range. The opener is built from the manager given to the
 * constructor.
 */
package app.geopackage.query;

import android.util.Log;

import com.zenvezo.discovermobile.dal.models.thematic.ThematicDao;
import com.zenvezo.discovermobile.dal.models.thematic.Thematics;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.map.util.MapDomainUtils;
import map.layer.thematic.ThematicConfig;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureRow;

public class ThematicReader {

    public GeoPackageOpener opener;
    public ThematicReader(GeoPackageManager manager){
        opener = new GeoPackageOpener(manager);
    }

    // Pairs the id of every row of the cursor with the given color
    public static List collectFeatures(ThematicReader reader, FeatureCursor query, Integer color, String featureTableName){
        List results = new ArrayList();
        // Consumes the cursor from its current position but does not close it; FeatureRowQuery
        // closes it with try-with-resources.
        while (query.moveToNext()) {
            try {
                FeatureRow row = query.getRow();
                results.add(new FeatureColor(row.getId(), color));
            } catch (Exception e) {
                // A row that fails is logged with its cursor position and skipped, so the rows
                // after it are still collected. The log tag is the simple name of
                // GeoPackageValueFormatter.
                String name = GeoPackageValueFormatter.class.getSimpleName();
                Log.e(name, "Failed to get feature color, feature table: " + featureTableName
                        + ", row: " + query.getPosition(), e);
            }
        }
        return results;
    }

    public final List<ThematicConfig> getThematics(GeoPackage geoPackage) {
        // A null package gives a new empty list, not null.
        if(geoPackage == null) {
            return new ArrayList<>();
        }

        List results = (List)null;
        List parsed = new ArrayList();
        try {
            ThematicDao dao = (ThematicDao) geoPackage.createDao(Thematics.class);
            QueryBuilder queryBuilder = dao.queryBuilder();
            PreparedQuery query = queryBuilder.prepare();
            results = dao.query(query);
            parsed = MapDomainUtils.parseThematics(results, (String)null);

        }catch (SQLException e){
            // On failure the method returns the empty list, because parsed is only replaced after
            // both the query and the parse succeed.
            e.printStackTrace();
        }
        return parsed;
    }
}
