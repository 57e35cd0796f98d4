/*
 * Holds a remote binder under the camera update factory delegate descriptor and declares no
 * methods of its own.
 */
package r1.f.a.b.h.g;

import android.os.IBinder;
import android.os.IInterface;

public final class f extends com.google.android.gms.internal.maps.zza implements IInterface {
    public f(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }
}
