package r1.f.a.b.h.g;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.model.Marker;

import r1.f.a.b.f.f.u;
import r1.f.a.b.f.f.v;

/**
 * Marker-click stub for transaction code 1.
 */
public abstract class d extends r1.f.a.b.f.f.j implements IInterface {
    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        u markerDelegate = v.b(data.readStrongBinder());
        boolean handled = ((r1.f.a.b.h.k) this).a.f(new Marker(markerDelegate));
        reply.writeNoException();
        ClassLoader classLoader = r1.f.a.b.f.f.k.a;
        // The listener result is written as int 1 or 0 after the header; the caller reads it as
        // whether the click was consumed.
        reply.writeInt(handled ? 1 : 0);
        return true;
    }

    public d() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }
}
