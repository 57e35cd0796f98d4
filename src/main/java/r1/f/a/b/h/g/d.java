/*
 * Handles the marker click transaction: reads the marker from the parcel's binder, asks the stored
 * click listener whether it handled the click, and replies with the no-exception header followed
 * by 1 for handled or 0 otherwise.
 */
package r1.f.a.b.h.g;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;

public abstract class d extends com.google.android.gms.internal.maps.zzb implements IInterface {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        zzt markerDelegate = zzu.zzg(data.readStrongBinder());
        boolean handled = ((zzb) this).zzj.onMarkerClick(new Marker(markerDelegate));
        reply.writeNoException();
        reply.writeInt(handled ? 1 : 0);
        return true;
    }

    public d() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }
}
