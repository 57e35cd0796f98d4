package app.map.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the context given at construction. The constructor rejects null.
 */
public final class ContextHolder implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
   public  final Context context ;

    public ContextHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
