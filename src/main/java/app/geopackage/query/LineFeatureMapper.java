/*
 * Converts line features between GeoPackage geometry and map polylines. toLatLngList flattens a
 * row's LineString or MultiLineString into one list of LatLng points, using the DAO's projection.
 * createFeatureResult wraps those points in a PolylineFeature. readGeometry and toShape build a
 * LineString back from points with the same converter.
 */
package app.geopackage.query;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.model.FieldSpec;
import app.models.LabeledFeatures;
import map.layer.model.shape.PolylineFeature;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.map.geom.GoogleMapShapeConverter;
import mil.nga.sf.Geometry;
import mil.nga.sf.LineString;
import mil.nga.sf.MultiLineString;
import mil.nga.sf.Point;

public class LineFeatureMapper extends FeatureRowConverter2 {
    @Override
    public LabeledFeatures createFeatureResult(FeatureRow featureRow, FeatureDao dao,
                                               String markerId, List<FieldSpec> fieldList) {
        return new PolylineFeature(toLatLngList(featureRow, dao), markerId, fieldList);
    }

    @Override
    public Geometry toShape(LabeledFeatures labeledFeatures,
                            GoogleMapShapeConverter converter) {
        // The labeled features must be a PolylineFeature; any other kind fails the cast.
        List<LatLng> points = ((PolylineFeature) labeledFeatures).points;
        return converter.toLineString(points);
    }

    @Override
    public Geometry readGeometry(FeatureRow featureRow, FeatureDao dao) {
        List<LatLng> points = toLatLngList(featureRow, dao);
        GoogleMapShapeConverter converter = new GoogleMapShapeConverter(dao.getProjection());
        // This round trip flattens the geometry, so a MultiLineString comes back as one LineString
        // whose parts are joined end to end.
        return converter.toLineString(points);
    }

    public final List<LatLng> toLatLngList(FeatureRow featureRow, FeatureDao dao) {
        GoogleMapShapeConverter converter = new GoogleMapShapeConverter(dao.getProjection());
        List<Point> lineString = new ArrayList<>();

        if (featureRow.getGeometry().getGeometry() instanceof LineString) {
            LineString tempLineString = (LineString) featureRow.getGeometry().getGeometry();
            lineString.addAll(tempLineString.getPoints());
        } else {
            MultiLineString multiLineString =
                    (MultiLineString) featureRow.getGeometry().getGeometry();
            // Parts are concatenated in order with no break between them. For example, parts of 3
            // and 2 points give one list of 5 points.
            for (LineString string : multiLineString.getLineStrings()) {
                lineString.addAll(string.getPoints());
            }
        }

        List<LatLng> result = new ArrayList<>();

        for (Point point : lineString) {
            result.add(converter.toLatLng(point));
        }

        return result;
    }

    public LineFeatureMapper(Context context, GeoPackageOpener opener) {
        super(context, opener);
    }
}
