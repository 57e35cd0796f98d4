/*
 * Drawn polygon that exists either on the map as a Polygon or only as options held in a
 * FeatureHolder. The constructor copies the vertex list reference into nodes once, while getPoints
 * looks it up on every call and returns null where nodes would hold an empty list. applyStyle sets
 * the stroke from the layer's value and fade lowers the stroke's alpha, and both do nothing when
 * no polygon is on the map.
 */
package app.map.drawn;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

import app.map.overlay.BaseLayer;
import com.google.android.gms.internal.maps.zzy;

public final class PolygonItem extends PolylineItem {
    /**
     * nodes is fixed here from the first source that exists: the polygon's c() list, else the
     * feature's h list, else kotlin.collections.EmptyList.INSTANCE.
     */
    public PolygonItem(long id, com.google.android.gms.maps.model.Polygon polygon, com.google.android.gms.maps.model.GroundOverlay polygonController, FeatureHolder featureStyle) {
        super(id);
        this.polygon = polygon;
        this.polygonController = polygonController;
        this.featureStyle = featureStyle;
        List nodes;

        // Polygon points are used only when both the polygon and its point list are non-null; a
        // null list falls through to the options, just like a missing polygon.
        if ((polygon != null ? polygon.getPoints() : null) == null) {
            FeatureHolder holder = this.featureStyle;
            if (holder != null) {
                com.google.android.gms.maps.model.PolygonOptions feature = holder.feature;
                if (feature != null) {
                    List<LatLng> featurePoints = feature.getPoints();
                    if (featurePoints == null) {
                        // A feature whose vertex list is null is treated like one with no
                        // vertices.
                        featurePoints = kotlin.collections.EmptyList.INSTANCE;
                    }

                    nodes = featurePoints;
                } else {
                    nodes = kotlin.collections.EmptyList.INSTANCE;
                }
            } else {
                nodes = kotlin.collections.EmptyList.INSTANCE;
            }

        } else {
            com.google.android.gms.maps.model.Polygon currentPolygon = this.polygon;
            if (currentPolygon == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            nodes = currentPolygon.getPoints();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nodes, "polygon!!.points");
        }

        // The value cannot be null here, since every branch above either assigns a list or throws.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(nodes, "<set-?>");
        this.nodes = nodes;
    }

    /**
     * Prefers the live polygon, otherwise reads the options' points, and returns null when neither
     * is present, so callers must check the result.
     */
    public final List<LatLng> getPoints() {
        com.google.android.gms.maps.model.Polygon polygon = this.polygon;
        List<LatLng> points = null;

        if (polygon != null) {
            if (polygon != null) {
                points = polygon.getPoints();
            }
        } else {
            FeatureHolder featureStyle = this.featureStyle;
            if (featureStyle != null) {
                com.google.android.gms.maps.model.PolygonOptions feature = featureStyle.feature;
                if (feature != null) {
                    points = feature.getPoints();
                }
            }
        }

        return points;
    }

    @Override
    public void applyStyle(BaseLayer baseLayer) {
        com.google.android.gms.maps.model.Polygon polygon = this.polygon;
        if (polygon != null) {
            Integer alpha;
            // A null baseLayer, or one whose getAlpha returns null, raises NullPointerException,
            // but only while a polygon exists; without a polygon the layer is never read.
            if (baseLayer != null) {
                alpha = baseLayer.getAlpha();
            } else {
                alpha = null;
            }

            if (alpha == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // The Integer from the layer is unboxed and used as the whole ARGB stroke color.
            polygon.setStrokeColor(alpha);
        }
    }

    @Override
    public void fade() {
        com.google.android.gms.maps.model.Polygon polygon = this.polygon;
        if (polygon != null) {
            int fillColor;
            // Reads the current stroke color, faded below
            fillColor = polygon.getStrokeColor();
            Integer color = fillColor;
            if (color == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // Keeps the red, green and blue of the current stroke and sets alpha to 90 of 255;
            // e.g. 0xFF3366CC becomes 0x5A3366CC, and calling fade again leaves that color
            // unchanged.
            polygon.setStrokeColor(androidx.core.graphics.ColorUtils.setAlphaComponent(color, 90));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only the polygon is made clickable or not; the ground overlay field is left untouched
        // here.
        com.google.android.gms.maps.model.Polygon polygon = this.polygon;
        if (polygon != null) {
            polygon.setClickable(clickable);
        }
    }

    public final void setZIndex(int zIndex) {
        com.google.android.gms.maps.model.Polygon polygon = this.polygon;
        if (polygon != null) {
            polygon.setFillColor(zIndex);
        }
    }

    public com.google.android.gms.maps.model.Polygon polygon;
    public com.google.android.gms.maps.model.GroundOverlay polygonController;
    public FeatureHolder featureStyle;
}
