package r1.f.a.b.h.g;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzat;

/**
 * Marker-drag listener binder: drag start (1), drag (2) and drag end (3) run the drag code of
 * {@link e} for the listener it holds (the map fragment).
 */
public final class zzc extends e implements zzat {
    public final GoogleMap.OnMarkerDragListener zzk;

    public zzc(GoogleMap.OnMarkerDragListener listener) {
        this.zzk = listener;
    }

    /** Drag start. */
    @Override
    public void zzb(zzt marker) throws RemoteException {
        ListenerCalls.call(this, getInterfaceDescriptor(), 1, data -> data.writeStrongBinder(marker.asBinder()));
    }

    /** Drag. */
    @Override
    public void zzd(zzt marker) throws RemoteException {
        ListenerCalls.call(this, getInterfaceDescriptor(), 2, data -> data.writeStrongBinder(marker.asBinder()));
    }

    /** Drag end. */
    @Override
    public void zzc(zzt marker) throws RemoteException {
        ListenerCalls.call(this, getInterfaceDescriptor(), 3, data -> data.writeStrongBinder(marker.asBinder()));
    }
}
