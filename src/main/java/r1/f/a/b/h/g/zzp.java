package r1.f.a.b.h.g;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbd;

/**
 * Polygon-click listener binder: each polygon click runs the click code of {@link g} for the
 * listener it holds (the map fragment).
 */
public final class zzp extends g implements zzbd {
    public final GoogleMap.OnPolygonClickListener zzx;

    public zzp(GoogleMap.OnPolygonClickListener listener) {
        this.zzx = listener;
    }

    @Override
    public void zza(zzw polygon) throws RemoteException {
        ListenerCalls.call(this, getInterfaceDescriptor(), 1, data -> data.writeStrongBinder(polygon.asBinder()));
    }
}
