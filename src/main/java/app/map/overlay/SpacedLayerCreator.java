/*
 * Parcelable.Creator behind ColorLayer.CREATOR: rebuilds a ColorLayer through its Parcel
 * constructor and allocates typed arrays.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpacedLayerCreator implements Parcelable.Creator<ColorLayer> {
    @Override
    public ColorLayer createFromParcel(Parcel in) {
        return new ColorLayer(in);
    }

    @Override
    public ColorLayer[] newArray(int size) {
        return new ColorLayer[size];
    }
}
