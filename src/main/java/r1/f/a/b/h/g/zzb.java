package r1.f.a.b.h.g;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzar;

/**
 * Marker-click listener binder: each marker click goes through {@link d} to the listener it
 * holds, whose answer tells the map whether the click was consumed.
 */
public final class zzb extends d implements zzar {
    public final GoogleMap.OnMarkerClickListener zzj;

    public zzb(GoogleMap.OnMarkerClickListener listener) {
        this.zzj = listener;
    }

    @Override
    public boolean zza(zzt marker) throws RemoteException {
        return ListenerCalls.call(this, getInterfaceDescriptor(), 1,
                data -> data.writeStrongBinder(marker.asBinder())) != 0;
    }
}
