/*
 * Rebuilds AlphaLevel objects from a Parcel for AlphaLevel.CREATOR through its Parcel constructor,
 * and allocates typed arrays.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlphaLevelCreator implements Parcelable.Creator<AlphaLevel> {
    @Override
    public AlphaLevel createFromParcel(Parcel in) {
        return new AlphaLevel(in);
    }

    @Override
    public AlphaLevel[] newArray(int size) {
        return new AlphaLevel[size];
    }
}
