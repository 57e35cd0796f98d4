package r1.f.a.b.h.g;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzal;

/**
 * Map-loaded callback binder: when the map has finished loading, the code of {@link b} runs for
 * the callback it holds.
 */
public final class zzk extends b implements zzal {
    public final GoogleMap.OnMapLoadedCallback zzs;

    public zzk(GoogleMap.OnMapLoadedCallback callback) {
        this.zzs = callback;
    }

    @Override
    public void onMapLoaded() throws RemoteException {
        ListenerCalls.call(this, getInterfaceDescriptor(), 1, data -> { });
    }
}
