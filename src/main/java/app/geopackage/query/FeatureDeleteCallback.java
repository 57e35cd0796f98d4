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
 * Deletes the row by id, then rebuilds the contents bounding box from the remaining rows and
 * stamps the last change.
 */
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
        GoogleMapShapeConverter converter = new GoogleMapShapeConverter(dao.getProjection());
        Geometry shape = this.featureHelper.toShape(this.feature, converter);
        final FeatureRow row = dao.queryForIdRow(row_id);
        this.featureHelper.populateRow(dao, this.feature.features, shape, row);
        dao.delete(row);
        // The rescan runs after the delete, so the removed geometry no longer counts and the box
        // can shrink.
        List<Geometry> rowIterator = FeatureRowConverter2.collectRows(this.featureHelper, dao);
        ContentsUpdater.updateBoundingBox(geoPackage, dao, rowIterator);
        ContentsUpdater.updateLastChange(geoPackage, dao);
        // The id comes from the in-memory row, which is still readable after deletion.
        return row.getId();
    }
}
