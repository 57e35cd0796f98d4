// Stand-in for the Google Maps renderer (Play services), which can't run here: the
// BitmapDescriptorFactory delegate.
package com.google.android.gms.maps.standin;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Makes the images behind BitmapDescriptorFactory: each descriptor wraps a {@link StandInIcon}.
 */
final class StandInIcons extends StandInObject implements com.google.android.gms.internal.maps.zze {

    StandInIcons() {
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    /** fromResource */
    @Override
    public IObjectWrapper zza(int resourceId) {
        return ObjectWrapper.wrap(new StandInIcon(StandInIcon.Kind.RESOURCE, null, resourceId, null, -1));
    }

    /** fromAsset */
    @Override
    public IObjectWrapper zza(String assetName) {
        return ObjectWrapper.wrap(new StandInIcon(StandInIcon.Kind.ASSET, null, 0, assetName, -1));
    }

    /** fromFile */
    @Override
    public IObjectWrapper zzb(String fileName) {
        return ObjectWrapper.wrap(new StandInIcon(StandInIcon.Kind.FILE, null, 0, fileName, -1));
    }

    /** defaultMarker */
    @Override
    public IObjectWrapper zzi() {
        return ObjectWrapper.wrap(new StandInIcon(StandInIcon.Kind.DEFAULT, null, 0, null, -1));
    }

    /** defaultMarker(hue) */
    @Override
    public IObjectWrapper zza(float hue) {
        return ObjectWrapper.wrap(new StandInIcon(StandInIcon.Kind.DEFAULT, null, 0, null, hue));
    }

    /** fromBitmap */
    @Override
    public IObjectWrapper zza(Bitmap bitmap) {
        return ObjectWrapper.wrap(new StandInIcon(StandInIcon.Kind.BITMAP, bitmap, 0, null, -1));
    }

    /** fromPath */
    @Override
    public IObjectWrapper zzc(String path) {
        return ObjectWrapper.wrap(new StandInIcon(StandInIcon.Kind.PATH, null, 0, path, -1));
    }
}
