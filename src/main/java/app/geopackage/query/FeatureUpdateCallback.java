/*
 * Rewrites an existing feature row and then refreshes the table's contents metadata. The geometry
 * is built first, then the row is loaded by id and overwritten in place with the feature's values
 * and shape. After the update, every geometry in the table is collected to recompute the contents
 * bounding box from scratch, and the last-change time is stamped.
 */
package app.geopackage.query;

import java.util.List;

import app.cache.contents.ContentsUpdater;
import app.cache.feature.FeatureDaoUsage;
import app.models.LabeledFeatures;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.map.geom.GoogleMapShapeConverter;
import mil.nga.sf.Geometry;

/**
 * Rewrites an existing row by id from a labeled feature. Returns the row id, or null when the
 * table or the row is missing.
 */
public class FeatureUpdateCallback implements FeatureDaoUsage {
    public final GeoPackage geoPackage;
    public final Long rowId;
    public final FeatureRowConverter2 featureHelper;
    public final LabeledFeatures feature;

    public FeatureUpdateCallback(FeatureRowConverter2 featureHelper, LabeledFeatures feature, Long rowId, GeoPackage geoPackage, Long syncToken) {
        this.featureHelper = featureHelper;
        this.feature = feature;
        this.rowId = rowId;
        this.geoPackage = geoPackage;
    }

    @Override
    public Object onMissing() {
        return null;
    }

    @Override
    public Object useDao(Object o) {
        FeatureDao dao = (FeatureDao) o;
        GoogleMapShapeConverter converter = new GoogleMapShapeConverter(dao.getProjection());
        // The shape is built before the row lookup, so the conversion runs even when the id turns
        // out to be missing.
        Geometry shape = this.featureHelper.toShape(this.feature, converter);
        final FeatureRow row = dao.queryForIdRow(this.rowId);
        if (row == null) {
            return null;
        }
        this.featureHelper.populateRow(dao, feature.features, shape, row);
        dao.update(row);
        // The box is fully recomputed rather than unioned, because a union can only grow the box
        // and the edited shape may have become smaller.
        List<Geometry> featureCursor = FeatureRowConverter2.collectRows(this.featureHelper, dao);
        ContentsUpdater.updateBoundingBox(geoPackage, dao, featureCursor);
        ContentsUpdater.updateLastChange(geoPackage, dao);
        return row.getId();
    }
}
