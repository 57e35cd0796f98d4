// Stand-in for geopackage-android-map 3.x (mil.nga.geopackage.map.geom), which no registry
// serves: a small replacement written for the members this app calls.
package mil.nga.geopackage.map.geom;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

import mil.nga.proj.Projection;
import mil.nga.proj.ProjectionConstants;
import mil.nga.proj.ProjectionTransform;
import mil.nga.sf.CurvePolygon;
import mil.nga.sf.Geometry;
import mil.nga.sf.GeometryCollection;
import mil.nga.sf.GeometryType;
import mil.nga.sf.LineString;
import mil.nga.sf.MultiLineString;
import mil.nga.sf.MultiPoint;
import mil.nga.sf.MultiPolygon;
import mil.nga.sf.Point;
import mil.nga.sf.Polygon;

/**
 * Converts between simple-feature geometries in a projection and Google Maps shapes in WGS84
 * degrees: points to LatLngs, line strings to polyline options, polygons (with their holes) to
 * polygon options, and their multi forms. Without a projection the geometries are taken to be
 * in WGS84 already.
 */
public class GoogleMapShapeConverter {
    private final ProjectionTransform toWgs84;
    private final ProjectionTransform fromWgs84;
    /** Tolerance in metres for simplifying lines and rings; 0 keeps every point. */
    private double simplifyTolerance;

    public GoogleMapShapeConverter(Projection projection) {
        if (projection == null || projection.equals(ProjectionConstants.AUTHORITY_EPSG,
                ProjectionConstants.EPSG_WORLD_GEODETIC_SYSTEM)) {
            toWgs84 = null;
            fromWgs84 = null;
        } else {
            toWgs84 = projection.getTransformation(ProjectionConstants.EPSG_WORLD_GEODETIC_SYSTEM);
            fromWgs84 = ProjectionTransform.create(ProjectionConstants.EPSG_WORLD_GEODETIC_SYSTEM, projection);
        }
    }

    public void setSimplifyTolerance(double simplifyTolerance) {
        this.simplifyTolerance = simplifyTolerance;
    }

    public LatLng toLatLng(Point point) {
        double x = point.getX();
        double y = point.getY();
        if (toWgs84 != null) {
            double[] xy = toWgs84.transform(x, y);
            x = xy[0];
            y = xy[1];
        }
        return new LatLng(y, x);
    }

    public Point toPoint(LatLng latLng) {
        double x = latLng.longitude;
        double y = latLng.latitude;
        if (fromWgs84 != null) {
            double[] xy = fromWgs84.transform(x, y);
            x = xy[0];
            y = xy[1];
        }
        return new Point(x, y);
    }

    public List<LatLng> toLatLngs(List<Point> points) {
        List<LatLng> latLngs = new ArrayList<>();
        for (Point point : points) {
            latLngs.add(toLatLng(point));
        }
        if (simplifyTolerance > 0 && latLngs.size() > 2) {
            latLngs = PolyUtil.simplify(latLngs, simplifyTolerance);
        }
        return latLngs;
    }

    public LineString toLineString(List<LatLng> latLngs) {
        LineString lineString = new LineString();
        for (LatLng latLng : latLngs) {
            lineString.addPoint(toPoint(latLng));
        }
        return lineString;
    }

    /** A polygon with the outer ring and the holes; a ring is closed if its ends differ. */
    public Polygon toPolygon(List<LatLng> latLngs, List<List<LatLng>> holes) {
        Polygon polygon = new Polygon();
        polygon.addRing(closedRing(latLngs));
        if (holes != null) {
            for (List<LatLng> hole : holes) {
                polygon.addRing(closedRing(hole));
            }
        }
        return polygon;
    }

    private LineString closedRing(List<LatLng> latLngs) {
        LineString ring = toLineString(latLngs);
        if (ring.numPoints() > 1 && !samePosition(ring.startPoint(), ring.endPoint())) {
            ring.addPoint(new Point(ring.startPoint().getX(), ring.startPoint().getY()));
        }
        return ring;
    }

    private static boolean samePosition(Point a, Point b) {
        return a.getX() == b.getX() && a.getY() == b.getY();
    }

    public PolylineOptions toPolyline(LineString lineString) {
        return new PolylineOptions().addAll(toLatLngs(lineString.getPoints()));
    }

    /** Polygon options with the outer ring and holes, every point of the rings kept, as the library does. */
    public PolygonOptions toPolygon(CurvePolygon<?> polygon) {
        PolygonOptions options = new PolygonOptions();
        List<?> rings = polygon.getRings();
        for (int i = 0; i < rings.size(); i++) {
            // Rings that are not line strings, such as compound curves in a curve polygon, are
            // skipped in this stub, whereas the library converts their points as well.
            if (!(rings.get(i) instanceof LineString)) {
                continue;
            }
            List<LatLng> ring = toLatLngs(((LineString) rings.get(i)).getPoints());
            if (i == 0) {
                options.addAll(ring);
            } else {
                options.addHole(ring);
            }
        }
        return options;
    }

    /**
     * The Google Maps form of a geometry: a LatLng, polyline or polygon options, their multi
     * forms, or a collection of shapes.
     */
    public GoogleMapShape toShape(Geometry geometry) {
        GeometryType type = geometry.getGeometryType();
        if (geometry instanceof Point) {
            return new GoogleMapShape(type, GoogleMapShapeType.LAT_LNG, toLatLng((Point) geometry));
        }
        if (geometry instanceof LineString) {
            return new GoogleMapShape(type, GoogleMapShapeType.POLYLINE_OPTIONS, toPolyline((LineString) geometry));
        }
        if (geometry instanceof CurvePolygon) {
            return new GoogleMapShape(type, GoogleMapShapeType.POLYGON_OPTIONS, toPolygon((CurvePolygon<?>) geometry));
        }
        if (geometry instanceof MultiPoint) {
            MultiLatLng multi = new MultiLatLng();
            for (Point point : ((MultiPoint) geometry).getPoints()) {
                multi.add(toLatLng(point));
            }
            return new GoogleMapShape(type, GoogleMapShapeType.MULTI_LAT_LNG, multi);
        }
        if (geometry instanceof MultiLineString) {
            MultiPolylineOptions multi = new MultiPolylineOptions();
            for (LineString lineString : ((MultiLineString) geometry).getLineStrings()) {
                multi.add(toPolyline(lineString));
            }
            return new GoogleMapShape(type, GoogleMapShapeType.MULTI_POLYLINE_OPTIONS, multi);
        }
        if (geometry instanceof MultiPolygon) {
            MultiPolygonOptions multi = new MultiPolygonOptions();
            for (Polygon polygon : ((MultiPolygon) geometry).getPolygons()) {
                multi.add(toPolygon(polygon));
            }
            return new GoogleMapShape(type, GoogleMapShapeType.MULTI_POLYGON_OPTIONS, multi);
        }
        if (geometry instanceof GeometryCollection) {
            List<GoogleMapShape> shapes = new ArrayList<>();
            for (Object child : ((GeometryCollection<?>) geometry).getGeometries()) {
                shapes.add(toShape((Geometry) child));
            }
            return new GoogleMapShape(type, GoogleMapShapeType.COLLECTION, shapes);
        }
        // Compound curves, polyhedral surfaces and TINs match none of the tests above and end
        // here, whereas the library converts them to multi polyline or multi polygon options.
        throw new IllegalArgumentException("Unsupported geometry type: " + type);
    }
}
