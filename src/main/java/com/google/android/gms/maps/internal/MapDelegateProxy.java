package com.google.android.gms.maps.internal;

import android.os.IBinder;

/**
 * Wraps a map delegate binder from another class loader or process in the maps library's own
 * proxy, whose constructor can only be called from inside this package.
 */
public final class MapDelegateProxy {
    private MapDelegateProxy() {
    }

    public static IGoogleMapDelegate wrap(IBinder binder) {
        return new zzg(binder);
    }
}
