package app.map.drawn;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import r1.f.a.b.f.f.t;

/**
 * Every method tolerates a null polygon or controller, and then does nothing or returns an empty
 * value.
 */
public final class PolygonWrapper {
    public final String getFeatureId() {
        r1.f.a.b.h.h.n polygonShape = this.polygon;
        // Null when there is no polygon.
        String featureId = polygonShape != null ? polygonShape.b() : null;
        return featureId;
    }

    public final List<LatLng> getPoints() {
        r1.f.a.b.h.h.n polygonShape = this.polygon;
        List<LatLng> points;
        if (polygonShape != null) {
            points = polygonShape.c();
            if (points != null) {
                return points;
            }
        }

        // Never returns null. The empty fallback is a fresh list on each call, so writing to it
        // changes nothing.
        points = new ArrayList<>();
        return points;
    }

    public final void release() {
        r1.f.a.b.h.h.n polygonShape = this.polygon;
        // Polygon and controller are released independently; neither depends on the other being
        // present.
        if (polygonShape != null) {
            polygonShape.e();
        }

        r1.f.a.b.h.h.j polygonController = this.polygonController;
        if (polygonController != null) {
            polygonController.a();
        }
    }

    public final void setClickable(boolean clickable) {
        r1.f.a.b.h.h.n polygonShape = this.polygon;
        if (polygonShape != null) {
            polygonShape.f(clickable);
        }

        r1.f.a.b.h.h.j polygonController = this.polygonController;
        if (polygonController != null) {
            // Sends the clickable flag through the remote maps delegate
            try {
                r1.f.a.b.f.f.a delegate = (t) polygonController.a;
                // The flag is written as int 1 or 0 and sent with transaction code 22.
                Parcel parcel = delegate.a();
                ClassLoader classLoader = r1.f.a.b.f.f.k.a;
                parcel.writeInt(clickable ? 1 : 0);
                delegate.c(22, parcel);
            } catch (RemoteException exception) {
                // By the time this throws, the polygon half of the flag has already been set.
                throw new RuntimeRemoteException(exception);
            }
        }
    }

    public final void setPoints(List<LatLng> value) {
        r1.f.a.b.h.h.n polygonShape = this.polygon;
        if (polygonShape != null) {
            polygonShape.i(value);
        }
    }

    public r1.f.a.b.h.h.n polygon;
    public r1.f.a.b.h.h.j polygonController;

    public PolygonWrapper(r1.f.a.b.h.h.n polygon, r1.f.a.b.h.h.j polygonController) {
        this.polygon = polygon;
        this.polygonController = polygonController;
    }
}
