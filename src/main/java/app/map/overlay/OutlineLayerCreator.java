/*
 * Parcelable.Creator behind OutlineLayer.CREATOR: rebuilds an OutlineLayer through its Parcel
 * constructor and allocates typed arrays.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class OutlineLayerCreator implements Parcelable.Creator<OutlineLayer> {
    @Override
    public OutlineLayer createFromParcel(Parcel in) {
        return new OutlineLayer(in);
    }

    @Override
    public OutlineLayer[] newArray(int size) {
        return new OutlineLayer[size];
    }
}
