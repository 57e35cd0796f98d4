package app.map.drawn;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

import app.map.overlay.BaseLayer;
import r1.f.a.b.f.f.z;

public final class PolygonItem extends PolylineItem {
    /**
     * nodes is fixed here from the first source that exists: the polygon's c() list, else the
     * feature's h list, else w1.i.e.h.
     */
    public PolygonItem(long id, r1.f.a.b.h.h.n polygon, r1.f.a.b.h.h.j polygonController, FeatureHolder featureStyle) {
        super(id);
        this.polygon = polygon;
        this.polygonController = polygonController;
        this.featureStyle = featureStyle;
        List nodes;

        // polygon.c() is called again in the else branch, and that second result is the one nodes
        // keeps.
        if ((polygon != null ? polygon.c() : null) == null) {
            FeatureHolder holder = this.featureStyle;
            if (holder != null) {
                r1.f.a.b.h.h.o feature = holder.feature;
                if (feature != null) {
                    List<LatLng> featurePoints = feature.h;
                    // A feature whose h is null falls back the same way as a missing feature.
                    if (featurePoints == null) {
                        featurePoints = w1.i.e.h;
                    }

                    nodes = featurePoints;
                } else {
                    nodes = w1.i.e.h;
                }
            } else {
                nodes = w1.i.e.h;
            }

        } else {
            r1.f.a.b.h.h.n currentPolygon = this.polygon;
            if (currentPolygon == null) {
                w1.l.c.i.j();
                throw null;
            }
            nodes = currentPolygon.c();
            w1.l.c.i.b(nodes, "polygon!!.points");
        }

        w1.l.c.i.f(nodes, "<set-?>");
        this.nodes = nodes;
    }

    /**
     * Unlike the constructor, a polygon whose c() is null gives null here; the feature is read
     * only when polygon itself is null.
     */
    public final List<LatLng> getPoints() {
        r1.f.a.b.h.h.n polygon = this.polygon;
        List<LatLng> points = null;

        if (polygon != null) {
            if (polygon != null) {
                points = polygon.c();
            }
        } else {
            FeatureHolder featureStyle = this.featureStyle;
            if (featureStyle != null) {
                r1.f.a.b.h.h.o feature = featureStyle.feature;
                if (feature != null) {
                    points = feature.h;
                }
            }
        }

        return points;
    }

    @Override
    public void applyStyle(BaseLayer baseLayer) {
        // Without a polygon nothing happens. With one, a null baseLayer or a null getAlpha() is
        // not skipped: it reaches the throw.
        r1.f.a.b.h.h.n polygon = this.polygon;
        if (polygon != null) {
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
            polygon.j(alpha);
        }
    }

    @Override
    public void fade() {
        r1.f.a.b.h.h.n polygon = this.polygon;
        if (polygon != null) {
            int fillColor;
            // Reads the current fill color through the remote maps delegate
            try {
                // Transaction code 10 on the delegate; the reply parcel is recycled once its int
                // has been read.
                r1.f.a.b.f.f.a delegate = (z) polygon.a;
                Parcel parcel = delegate.b(10, delegate.a());
                fillColor = parcel.readInt();
                parcel.recycle();
            } catch (RemoteException exception) {
                // Remote failures surface as the unchecked RuntimeRemoteException, so callers need
                // no checked handling.
                throw new RuntimeRemoteException(exception);
            }
            Integer color = fillColor;
            if (color == null) {
                w1.l.c.i.j();
                throw null;
            }
            polygon.j(o1.h.c.a.c(color, 90));
        }
    }

    /**
     * No-op for an item built from a feature without a polygon.
     */
    @Override
    public void setClickable(boolean clickable) {
        r1.f.a.b.h.h.n polygon = this.polygon;
        if (polygon != null) {
            polygon.f(clickable);
        }
    }

    public final void setZIndex(int zIndex) {
        r1.f.a.b.h.h.n polygon = this.polygon;
        if (polygon != null) {
            polygon.g(zIndex);
        }
    }

    public r1.f.a.b.h.h.n polygon;
    public r1.f.a.b.h.h.j polygonController;
    public FeatureHolder featureStyle;
}
