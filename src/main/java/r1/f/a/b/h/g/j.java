package r1.f.a.b.h.g;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy for the remote UI settings delegate
 */
public final class j extends com.google.android.gms.internal.maps.zza implements IInterface {

    /**
     * Creates a new proxy for the given binder
     *
     * @param binder the remote binder
     */
    public j(IBinder binder) {
       // The descriptor must match the remote interface exactly, because both sides check it on
       // each call.
       super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }
}
