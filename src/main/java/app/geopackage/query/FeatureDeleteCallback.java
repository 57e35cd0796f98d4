/*
 * Deletes one feature row by id and then refreshes the table's contents metadata. After the delete
 * it gathers every remaining geometry through collectRows, recomputes the contents bounding box
 * from them, and stamps the last-change time. A missing table yields null.
 */
package app.geopackage.query;

import java.util.List;

import app.cache.contents.ContentsUpdater;
import app.cache.feature.FeatureDaoUsage;
import app.models.LabeledFeatures;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.sf.Geometry;

public class FeatureDeleteCallback implements FeatureDaoUsage {
    public final GeoPackage geoPackage;
    public final Long row_id;
    public final FeatureRowConverter2 featureHelper;
    public final LabeledFeatures feature;

    public FeatureDeleteCallback(FeatureRowConverter2 featureHelper, LabeledFeatures feature, Long rowId, GeoPackage geoPackage, Long syncToken) {
        this.featureHelper = featureHelper;
        this.feature = feature;
        this.row_id = rowId;
        this.geoPackage = geoPackage;
    }

    @Override
    public Object onMissing() {
        return null;
    }

    @Override
    public Object useDao(Object o) {
        FeatureDao dao = (FeatureDao) o;
        // The delete count is not checked, so an id that matches no row still runs the metadata
        // refresh.
        dao.deleteById(row_id);
        // The geometries are collected after the delete, so the recomputed box leaves out the
        // removed geometry.
        List<Geometry> rowIterator = FeatureRowConverter2.collectRows(this.featureHelper, dao);
        ContentsUpdater.updateBoundingBox(geoPackage, dao, rowIterator);
        ContentsUpdater.updateLastChange(geoPackage, dao);
        // The id is the one that was passed in for deletion.
        return row_id;
    }
}
