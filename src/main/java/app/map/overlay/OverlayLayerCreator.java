/*
 * Parcelable.Creator behind OverlayLayer.CREATOR: rebuilds an OverlayLayer through its Parcel
 * constructor and allocates typed arrays.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class OverlayLayerCreator implements Parcelable.Creator<OverlayLayer> {
    @Override
    public OverlayLayer createFromParcel(Parcel in) {
        return new OverlayLayer(in);
    }

    @Override
    public OverlayLayer[] newArray(int size) {
        return new OverlayLayer[size];
    }
}
