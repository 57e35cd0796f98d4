/*
 * Turns feature rows whose geometry is a polygon into map shapes. The exterior ring's points are
 * projected to LatLng by a GoogleMapShapeConverter built from the DAO's projection.
 * createFeatureResult wraps those vertices in a PolygonFeature along with the GeoPackage path and
 * field specs. toShape turns a PolygonFeature's vertices back into a polygon. readGeometry builds
 * a LineString, not a polygon, from the same points. Interior rings are never read.
 */
package app.geopackage.query;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.model.FieldSpec;
import app.models.LabeledFeatures;
import map.layer.model.shape.PolygonFeature;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.geopackage.map.geom.GoogleMapShapeConverter;
import mil.nga.sf.Geometry;
import mil.nga.sf.LineString;
import mil.nga.sf.Point;
import mil.nga.sf.Polygon;

public class FeatureShapeFactory extends FeatureRowConverter2 {

  public FeatureShapeFactory(final Context context, final GeoPackageOpener opener) {
    super(context, opener);
  }

  @Override
  public LabeledFeatures createFeatureResult(final FeatureRow row, final FeatureDao dao, final String geopackagePath,
                                             List<FieldSpec> list) {
    return new PolygonFeature(getLatLngPoints(row, dao), geopackagePath, list);
  }

  /**
   * The cast expects features made by createFeatureResult; any other LabeledFeatures type throws
   * ClassCastException.
   */
  @Override
  public Geometry toShape(final LabeledFeatures features, final GoogleMapShapeConverter shapeConverter) {
    final PolygonFeature feature = (PolygonFeature) features;
    return shapeConverter.toPolygon(feature.vertices, null);
  }

  @Override
  public Geometry readGeometry(final FeatureRow row, final FeatureDao dao) {
    return new GoogleMapShapeConverter(dao.getProjection()).toLineString(getLatLngPoints(row, dao));
  }

  public final List<LatLng> getLatLngPoints(FeatureRow row, FeatureDao dao) {
    final GoogleMapShapeConverter shapeConverter = new GoogleMapShapeConverter(dao.getProjection());

    List<Point> points = new ArrayList<>();
    List<LatLng> latLngPoints = new ArrayList<>();

    // A null geometry or any non-polygon geometry, such as a point or line, leaves points empty,
    // so callers get an empty list rather than null.
    if (row.getGeometry() != null && row.getGeometry().getGeometry() instanceof Polygon) {
      Polygon polygon = (Polygon) row.getGeometry().getGeometry();
      LineString exteriorRing = polygon.getExteriorRing();
      points.addAll(exteriorRing.getPoints());
    }

    for (Point point : points) {
      latLngPoints.add(shapeConverter.toLatLng(point));
    }

    return latLngPoints;
  }
}
