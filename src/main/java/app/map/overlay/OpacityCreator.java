/*
 * Parcelable.Creator behind Opacity.CREATOR: rebuilds an Opacity via its Parcel constructor and
 * allocates typed arrays.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpacityCreator implements Parcelable.Creator<Opacity> {
    @Override
    public Opacity createFromParcel(Parcel in) {
        return new Opacity(in);
    }

    @Override
    public Opacity[] newArray(int size) {
        return new Opacity[size];
    }
}
