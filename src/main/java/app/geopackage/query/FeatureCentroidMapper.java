/*
 * Turns one feature row, looked up by id through FeatureRowSource.queryFeatureRow, into a Google
 * Maps LatLng at the centroid of its geometry. It works as a FeatureDaoUsage callback: useDao
 * receives the table's feature DAO. When the row or its geometry is absent, useDao returns the
 * caller-supplied default position, and onMissing returns that same default.
 */
package app.geopackage.query;

import com.google.android.gms.maps.model.LatLng;

import app.cache.feature.FeatureDaoUsage;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.map.geom.GoogleMapShapeConverter;

public class FeatureCentroidMapper implements FeatureDaoUsage {
    public final FeatureRowSource source;
    public final Long featureId;
    public final LatLng defaultLatLng;

    @Override
    public Object useDao(Object o) {
        GoogleMapShapeConverter converter;
        FeatureDao featureDao = (FeatureDao)o;
        LatLng latLng;

        FeatureRowSource source = this.source;
        Long featureId = this.featureId;
        FeatureRow row;
        row = FeatureRowSource.queryFeatureRow(source, featureDao, featureId);

        if (row == null || row.getGeometry() == null) {
            latLng = this.defaultLatLng;
        } else {
            // The converter is built from the DAO's projection, so the centroid, which is computed
            // in the table's own coordinates, comes out as map latitude and longitude.
            converter = new GoogleMapShapeConverter(featureDao.getProjection());
            latLng = converter.toLatLng(row.getGeometry().getGeometry().getCentroid());
        }

        return latLng;
    }

    public FeatureCentroidMapper(FeatureRowSource source, Long featureId, LatLng defaultLatLng) {
        this.source = source;
        this.featureId = featureId;
        this.defaultLatLng = defaultLatLng;
    }

    @Override
    public Object onMissing() {
        return this.defaultLatLng;
    }

}
