/*
 * Parcelable.Creator behind BaseLayer.CREATOR: rebuilds a BaseLayer through its Parcel constructor
 * and allocates typed arrays.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class BaseLayerCreator implements Parcelable.Creator<BaseLayer> {
    @Override
    public BaseLayer createFromParcel(Parcel in) {
        return new BaseLayer(in);
    }

    @Override
    public BaseLayer[] newArray(int size) {
        return new BaseLayer[size];
    }
}
