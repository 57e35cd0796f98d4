package r1.f.a.b.h.g;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbf;

/**
 * Polyline-click listener binder: each polyline click runs the click code of {@link h} for the
 * listener it holds (the map fragment).
 */
public final class zzq extends h implements zzbf {
    public final GoogleMap.OnPolylineClickListener zzy;

    public zzq(GoogleMap.OnPolylineClickListener listener) {
        this.zzy = listener;
    }

    @Override
    public void zza(zzz polyline) throws RemoteException {
        ListenerCalls.call(this, getInterfaceDescriptor(), 1, data -> data.writeStrongBinder(polyline.asBinder()));
    }
}
