/*
 * Drawn line backed by a map Polyline or, when that is absent, by the options it would be built
 * from. The vertex list is taken once in the constructor, while applyStyle, fade and setClickable
 * act only on a live polyline: applyStyle sets the line color from the layer and fade cuts its
 * alpha. With no polyline, all three do nothing.
 */
package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

import app.map.overlay.BaseLayer;

public final class PolylineItemFeature extends PolylineItem {
    /**
     * nodes comes from the polyline's points when available, else the feature's h list, else
     * kotlin.collections.EmptyList.INSTANCE. It is not refreshed later.
     */
    public PolylineItemFeature(Polyline polyline, com.google.android.gms.maps.model.PolylineOptions polylineFeature, long id) {
        super(id);
        List nodes;
        this.polyline = polyline;
        this.polylineFeature = polylineFeature;

        // A polyline whose point list is null is handled the same as no polyline, falling back to
        // the options.
        if ((polyline != null ? polyline.getPoints() : null) == null) {
            com.google.android.gms.maps.model.PolylineOptions feature = this.polylineFeature;
            if (feature != null) {
                List<LatLng> featurePoints = feature.getPoints();
                if (featurePoints == null) {
                    featurePoints = kotlin.collections.EmptyList.INSTANCE;
                }

                nodes = featurePoints;
            } else {
                nodes = kotlin.collections.EmptyList.INSTANCE;
            }
        } else {
            Polyline currentPolyline = this.polyline;
            if (currentPolyline == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            nodes = currentPolyline.getPoints();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nodes, "polyline!!.points");
        }

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(nodes, "<set-?>");
        this.nodes = nodes;
    }

    @Override
    public void applyStyle(BaseLayer baseLayer) {
        Polyline polyline = this.polyline;
        if (polyline != null) {
            Integer alpha;
            // Throws NullPointerException for a null baseLayer, or a null value from its getAlpha,
            // but only when a polyline exists.
            if (baseLayer != null) {
                alpha = baseLayer.getAlpha();
            } else {
                alpha = null;
            }
            if (alpha == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // The unboxed value becomes the whole ARGB line color.
            polyline.setColor(alpha);
        }
    }

    @Override
    public void fade() {
        Polyline polyline = this.polyline;
        if (polyline != null) {
            Integer color = polyline.getColor();

            if (color == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            // Replaces only the alpha with 90 of 255, about 35%; e.g. 0xFF00FF00 becomes
            // 0x5A00FF00, and repeated fades give the same color.
            polyline.setColor(androidx.core.graphics.ColorUtils.setAlphaComponent(color, 90));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        Polyline polyline = this.polyline;
        if (polyline != null) {
            polyline.setClickable(clickable);
        }
    }

    public Polyline polyline;
    public com.google.android.gms.maps.model.PolylineOptions polylineFeature;
}
