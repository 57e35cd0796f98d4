/*
 * Parcelable.Creator behind PatternLayer.CREATOR: rebuilds a PatternLayer through its Parcel
 * constructor and allocates typed arrays.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class PatternLayerCreator implements Parcelable.Creator<PatternLayer> {
    @Override
    public PatternLayer createFromParcel(Parcel in) {
        return new PatternLayer(in);
    }

    @Override
    public PatternLayer[] newArray(int size) {
        return new PatternLayer[size];
    }
}
