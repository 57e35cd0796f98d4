package r1.f.a.b.h.g;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.model.LatLng;

/**
 * Map-click listener binder: each click the map reports runs the click code of {@link a} for the
 * listener it holds (the map fragment).
 */
public final class zzy extends a implements zzaj {
    public final GoogleMap.OnMapClickListener zzag;

    public zzy(GoogleMap.OnMapClickListener listener) {
        this.zzag = listener;
    }

    @Override
    public void onMapClick(LatLng latLng) throws RemoteException {
        ListenerCalls.call(this, getInterfaceDescriptor(), 1,
                data -> com.google.android.gms.internal.maps.zzc.zza(data, latLng));
    }
}
