/*
 * Inserts one labeled feature as a new row and keeps the table's metadata and indexes in step with
 * it. The feature is turned into a geometry in the DAO's projection, written into a fresh row, and
 * inserted. If the insert fails, null is returned and no metadata is touched. On success the
 * contents bounding box is widened to cover the new geometry, the last-change time is stamped, the
 * row is added to each feature index the table already has, and the new row id is returned.
 */
package app.geopackage.query;

import android.database.SQLException;
import android.util.Log;

import java.util.List;

import app.cache.contents.ContentsUpdater;
import app.cache.feature.FeatureDaoUsage;
import app.models.LabeledFeatures;
import mil.nga.geopackage.BoundingBox;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.contents.Contents;
import mil.nga.geopackage.features.index.FeatureIndexManager;
import mil.nga.geopackage.features.index.FeatureIndexType;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.map.geom.GoogleMapShapeConverter;
import mil.nga.geopackage.tiles.TileBoundingBoxUtils;
import mil.nga.sf.Geometry;
import mil.nga.sf.GeometryEnvelope;
import mil.nga.sf.util.GeometryEnvelopeBuilder;

public class FeatureInsertCallback implements FeatureDaoUsage {
    public final GeoPackage geoPackage;
    public final FeatureRowConverter2 featureHelper;
    public final LabeledFeatures feature;

    public FeatureInsertCallback(FeatureRowConverter2 featureHelper, LabeledFeatures feature, Long rowId, GeoPackage geoPackage) {
        this.featureHelper = featureHelper;
        this.feature = feature;
        this.geoPackage = geoPackage;
    }

    @Override
    public Object onMissing() {
        return null;
    }

    @Override
    public Object useDao(Object o) {
        FeatureDao dao = (FeatureDao) o;
        // The converter uses the table's projection, so the geometry is built in the same
        // coordinates as the stored rows.
        GoogleMapShapeConverter converter = new GoogleMapShapeConverter(dao.getProjection());
        Geometry shape1 = featureHelper.toShape(this.feature, converter);
        FeatureRow row = dao.newRow();
        // New rows start with a dm_disc_mobile_id of 0, which is the value MobileIdZeroCheck tests
        // for.
        row.setValue("dm_disc_mobile_id", 0);
        featureHelper.populateRow(dao, feature.features, shape1, row);
        try {
            dao.insert(row);
        } catch (SQLException | GeoPackageException e) {
            return null;
        }
        if (shape1 != null) {
            // Grow the contents bounding box to include the new geometry
            try {
                Contents contents = dao.getGeometryColumns().getContents();
                if (contents != null) {
                    BoundingBox boundingBox = contents.getBoundingBox();
                    // With no existing box there is nothing to union with, so the contents are
                    // left as they are.
                    if (boundingBox != null) {
                        GeometryEnvelope envelope = GeometryEnvelopeBuilder.buildEnvelope(shape1);
                        // The union keeps the old extent and widens it to the new envelope. For
                        // example, a box spanning x 0..10 and a point at x 12 gives x 0..12.
                        contents.setBoundingBox(TileBoundingBoxUtils.union(boundingBox, new BoundingBox(envelope)));
                        geoPackage.getContentsDao().update(contents);
                    }
                }
            } catch (Exception e) {
                // A failure here is only logged. The row is already inserted, and the method goes
                // on to stamp the last change and index the row.
                Log.e(ContentsUpdater.TAG,
                        String.format("Failed to update contents last change date. GeoPackage: %s, Table: %s",
                        geoPackage.getName(), dao.getTableName()), e);
            }
        }
        ContentsUpdater.updateLastChange(geoPackage, dao);
        FeatureIndexManager indexManager = new FeatureIndexManager(featureHelper.context, geoPackage, dao);
        List<FeatureIndexType> indexedTypes = indexManager.getIndexedTypes();
        // Only indexes that already exist are updated; when there are none, no index is created.
        if (!indexedTypes.isEmpty()) {
            indexManager.index(row, indexedTypes);
        }
        // The index manager is closed once indexing is done so that its resources are released.
        indexManager.close();
        return row.getId();
    }
}
