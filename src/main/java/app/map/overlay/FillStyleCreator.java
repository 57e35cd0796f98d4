/*
 * Parcelable.Creator behind FillStyle.CREATOR: rebuilds a FillStyle through its Parcel constructor
 * and allocates typed arrays.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class FillStyleCreator implements Parcelable.Creator<FillStyle> {
    @Override
    public FillStyle createFromParcel(Parcel in) {
        return new FillStyle(in);
    }

    @Override
    public FillStyle[] newArray(int size) {
        return new FillStyle[size];
    }
}
