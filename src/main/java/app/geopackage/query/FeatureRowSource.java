/*
 * Reads single feature rows by id and builds a LabeledFeatures result for one feature of a
 * project. getFeatureResult passes a MapShapeLookup built from this source to the opener's
 * openAndApply for the named project and casts the outcome. queryFeatureRow and
 * createFeatureResult are the helpers that feature callbacks such as FeatureRowConverter use to
 * fetch the row and wrap its fields.
 */
package app.geopackage.query;

import java.util.List;

import app.geopackage.mapping.feature.FeatureRowReader;
import app.models.LabeledFeatures;
import app.model.FieldSpec;
import map.layer.marker.Selectable;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;

public class FeatureRowSource implements Selectable {

    public GeoPackageOpener geoPackageOpener;

    public FeatureRowSource(GeoPackageOpener geoPackageOpener) {
        this.geoPackageOpener = geoPackageOpener;
    }

    /**
     * Walks every row the id query returns and keeps the last one read. Rows whose reading throws
     * GeoPackageException are skipped, so an id with no row, or with only unreadable rows, yields
     * null.
     */
    public static FeatureRow queryFeatureRow(FeatureRowSource source, FeatureDao dao, Long featureId) {
        FeatureCursor cursor = dao.queryForId(featureId);
        FeatureRow row = null;
        try {
            while(cursor.moveToNext()){
                try {
                    FeatureRowReader reader = new FeatureRowReader(cursor);
                    FeatureRow tempRow = reader.readRow();
                    row = tempRow;
                } catch (GeoPackageException e){
                    continue;
                }
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
            }
        }

        // This is reached only after the loop ends normally, so the cursor is closed once on each
        // path.
        cursor.close();
        return row;
    }

    public LabeledFeatures createFeatureResult(FeatureRow row, FeatureDao dao, String tableName, List<FieldSpec> fields) {
        return new LabeledFeatures(tableName,fields);
    }

    public LabeledFeatures getFeatureResult(Long featureId, String tableName, String projectName) {
        LabeledFeatures labeledFeatures;
        // A null id returns null without opening the package.
        if (featureId == null) {
            labeledFeatures = null;
        } else {
            labeledFeatures = (LabeledFeatures) geoPackageOpener.openAndApply(projectName, new MapShapeLookup(this, featureId, tableName));

        }
        return labeledFeatures;
    }



}
