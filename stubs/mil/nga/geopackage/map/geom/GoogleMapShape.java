// Stand-in for geopackage-android-map 3.x (mil.nga.geopackage.map.geom), which no registry
// serves: a small replacement written for the members this app calls.
package mil.nga.geopackage.map.geom;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import mil.nga.geopackage.BoundingBox;
import mil.nga.sf.GeometryType;

/**
 * A geometry converted for Google Maps: the geometry's type, what the shape holds
 * ({@link GoogleMapShapeType}) and the shape itself.
 */
public class GoogleMapShape {
    private GeometryType geometryType;
    private GoogleMapShapeType shapeType;
    private Object shape;
    private Float zIndex;

    public GoogleMapShape(GeometryType geometryType, GoogleMapShapeType shapeType, Object shape) {
        this.geometryType = geometryType;
        this.shapeType = shapeType;
        this.shape = shape;
    }

    public GeometryType getGeometryType() {
        return geometryType;
    }

    public void setGeometryType(GeometryType geometryType) {
        this.geometryType = geometryType;
    }

    public GoogleMapShapeType getShapeType() {
        return shapeType;
    }

    public void setShapeType(GoogleMapShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public Object getShape() {
        return shape;
    }

    /** Replaces the shape; a z-index set before is applied to the new shape's options. */
    public void setShape(Object shape) {
        this.shape = shape;
        if (zIndex != null) {
            applyZIndex(shape, zIndex);
        }
    }

    /** Sets the z-index of the shape's options or map shapes, and of any shape set later. */
    public void setZIndex(int zIndex) {
        this.zIndex = (float) zIndex;
        applyZIndex(shape, zIndex);
    }

    private static void applyZIndex(Object shape, float zIndex) {
        if (shape instanceof MarkerOptions) {
            ((MarkerOptions) shape).zIndex(zIndex);
        } else if (shape instanceof PolylineOptions) {
            ((PolylineOptions) shape).zIndex(zIndex);
        } else if (shape instanceof PolygonOptions) {
            ((PolygonOptions) shape).zIndex(zIndex);
        } else if (shape instanceof Marker) {
            ((Marker) shape).setZIndex(zIndex);
        } else if (shape instanceof Polyline) {
            ((Polyline) shape).setZIndex(zIndex);
        } else if (shape instanceof Polygon) {
            ((Polygon) shape).setZIndex(zIndex);
        } else if (shape instanceof MultiPolylineOptions) {
            for (PolylineOptions options : ((MultiPolylineOptions) shape).getPolylineOptions()) {
                options.zIndex(zIndex);
            }
        } else if (shape instanceof MultiPolygonOptions) {
            for (PolygonOptions options : ((MultiPolygonOptions) shape).getPolygonOptions()) {
                options.zIndex(zIndex);
            }
        } else if (shape instanceof List) {
            for (Object item : (List<?>) shape) {
                applyZIndex(item instanceof GoogleMapShape ? ((GoogleMapShape) item).shape : item, zIndex);
            }
        }
    }

    /** The bounding box of the shape's points, in degrees; null for a shape with none. */
    public BoundingBox boundingBox() {
        BoundingBox box = new BoundingBox(Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
        expandBoundingBox(box);
        return box.getMinLongitude() > box.getMaxLongitude() ? null : box;
    }

    /** Grows the bounding box, in degrees, to take in the shape's points. */
    public void expandBoundingBox(BoundingBox boundingBox) {
        for (LatLng latLng : points(shape)) {
            boundingBox.setMinLongitude(Math.min(boundingBox.getMinLongitude(), latLng.longitude));
            boundingBox.setMaxLongitude(Math.max(boundingBox.getMaxLongitude(), latLng.longitude));
            boundingBox.setMinLatitude(Math.min(boundingBox.getMinLatitude(), latLng.latitude));
            boundingBox.setMaxLatitude(Math.max(boundingBox.getMaxLatitude(), latLng.latitude));
        }
    }

    /**
     * Only the kinds of object tested here give points; anything else gives an empty list and so
     * adds nothing to a bounding box. That includes the multi-marker, multi-polyline and
     * multi-polygon map shapes of the library, which it does bound.
     */
    private static List<LatLng> points(Object shape) {
        List<LatLng> points = new ArrayList<>();
        if (shape instanceof LatLng) {
            points.add((LatLng) shape);
        } else if (shape instanceof MarkerOptions) {
            points.add(((MarkerOptions) shape).getPosition());
        } else if (shape instanceof Marker) {
            points.add(((Marker) shape).getPosition());
        } else if (shape instanceof PolylineOptions) {
            points.addAll(((PolylineOptions) shape).getPoints());
        } else if (shape instanceof Polyline) {
            points.addAll(((Polyline) shape).getPoints());
        } else if (shape instanceof PolygonOptions) {
            points.addAll(((PolygonOptions) shape).getPoints());
        } else if (shape instanceof Polygon) {
            points.addAll(((Polygon) shape).getPoints());
        } else if (shape instanceof MultiLatLng) {
            points.addAll(((MultiLatLng) shape).getLatLngs());
        } else if (shape instanceof MultiPolylineOptions) {
            for (PolylineOptions options : ((MultiPolylineOptions) shape).getPolylineOptions()) {
                points.addAll(options.getPoints());
            }
        } else if (shape instanceof MultiPolygonOptions) {
            for (PolygonOptions options : ((MultiPolygonOptions) shape).getPolygonOptions()) {
                points.addAll(options.getPoints());
            }
        } else if (shape instanceof GoogleMapShape) {
            points.addAll(points(((GoogleMapShape) shape).shape));
        } else if (shape instanceof List) {
            for (Object item : (List<?>) shape) {
                points.addAll(points(item));
            }
        }
        return points;
    }
}
