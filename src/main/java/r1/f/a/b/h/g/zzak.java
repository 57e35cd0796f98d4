package r1.f.a.b.h.g;

import android.os.RemoteException;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzap;

/**
 * Map-ready callback binder: when the map is ready, the set-up code of {@link c} runs for the
 * callback it holds (the map fragment), with the map's delegate.
 */
public final class zzak extends c implements zzap {
    public final OnMapReadyCallback zzbc;

    public zzak(OnMapReadyCallback callback) {
        this.zzbc = callback;
    }

    @Override
    public void zza(IGoogleMapDelegate map) throws RemoteException {
        ListenerCalls.call(this, getInterfaceDescriptor(), 1, data -> data.writeStrongBinder(map.asBinder()));
    }
}
