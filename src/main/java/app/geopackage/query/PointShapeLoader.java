/*
 * Specializes FeatureRowConverter2 for point layers. Any row geometry, such as a polygon, is
 * reduced to its centroid and projected to a LatLng with the DAO's projection. That LatLng is then
 * rebuilt as a point geometry or wrapped in a PointFeature with the label and field specs. toShape
 * goes the other way, from a PointFeature's location back to a point geometry.
 */
package app.geopackage.query;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.model.FieldSpec;
import app.models.LabeledFeatures;
import map.layer.model.shape.PointFeature;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.map.geom.GoogleMapShapeConverter;
import mil.nga.sf.Geometry;

/**Converts between Geopackage feature rows and point features*/
public class PointShapeLoader extends FeatureRowConverter2 {

    public PointShapeLoader(Context context, GeoPackageOpener opener){
        super(context, opener);
    }

    @Override
    public Geometry readGeometry(FeatureRow featureRow, FeatureDao featureDao) {
        // A new converter is built on each call so the conversion uses this DAO's projection.
        GoogleMapShapeConverter mapConverter = new GoogleMapShapeConverter(featureDao.getProjection());

        LatLng centroidLatLng = mapConverter.toLatLng(featureRow.getGeometry().getGeometry().getCentroid());
        return mapConverter.toPoint(centroidLatLng);
    }

    @Override
    public LabeledFeatures createFeatureResult(FeatureRow featureRow, FeatureDao featureDao,
                                                      String label, List<FieldSpec> fieldSpecs) {
        GoogleMapShapeConverter mapConverter = new GoogleMapShapeConverter(featureDao.getProjection());

        LatLng point = mapConverter.toLatLng(featureRow.getGeometry().getGeometry().getCentroid());
        return new PointFeature(point, label, fieldSpecs);
    }

    @Override
    public Geometry toShape(LabeledFeatures shape, GoogleMapShapeConverter mapConverter){
        // The cast accepts only PointFeature shapes; any other LabeledFeatures throws
        // ClassCastException.
        LatLng latLng = ((PointFeature) shape).location;
        return mapConverter.toPoint(latLng);
    }

}
