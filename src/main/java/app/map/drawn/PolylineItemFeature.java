package app.map.drawn;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

import app.map.overlay.BaseLayer;

public final class PolylineItemFeature extends PolylineItem {
    /**
     * nodes comes from the polyline's points when available, else the feature's h list, else
     * w1.i.e.h. It is not refreshed later.
     */
    public PolylineItemFeature(Polyline polyline, r1.f.a.b.h.h.p polylineFeature, long id) {
        super(id);
        List nodes;
        this.polyline = polyline;
        this.polylineFeature = polylineFeature;

        // getPoints() is called again in the else branch, and that second list is the one kept.
        if ((polyline != null ? polyline.getPoints() : null) == null) {
            r1.f.a.b.h.h.p feature = this.polylineFeature;
            if (feature != null) {
                List<LatLng> featurePoints = feature.h;
                if (featurePoints == null) {
                    featurePoints = w1.i.e.h;
                }

                nodes = featurePoints;
            } else {
                nodes = w1.i.e.h;
            }
        } else {
            Polyline currentPolyline = this.polyline;
            if (currentPolyline == null) {
                w1.l.c.i.j();
                throw null;
            }

            nodes = currentPolyline.getPoints();
            w1.l.c.i.b(nodes, "polyline!!.points");
        }

        w1.l.c.i.f(nodes, "<set-?>");
        this.nodes = nodes;
    }

    @Override
    public void applyStyle(BaseLayer baseLayer) {
        // With a polyline present, a null baseLayer or a null alpha is not skipped: it reaches the
        // throw.
        Polyline polyline = this.polyline;
        if (polyline != null) {
            Integer alpha;
            if (baseLayer != null) {
                alpha = baseLayer.getAlpha();
            } else {
                alpha = null;
            }
            if (alpha == null) {
                w1.l.c.i.j();
                throw null;
            }
            polyline.setColor(alpha);
        }
    }

    @Override
    public void fade() {
        Polyline polyline = this.polyline;
        if (polyline != null) {
            Integer color = polyline.getColor();

            if (color == null) {
                w1.l.c.i.j();
                throw null;
            }

            polyline.setColor(o1.h.c.a.c(color, 90));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // No-op for an item built from polylineFeature alone.
        Polyline polyline = this.polyline;
        if (polyline != null) {
            polyline.setClickable(clickable);
        }
    }

    public Polyline polyline;
    public r1.f.a.b.h.h.p polylineFeature;
}
