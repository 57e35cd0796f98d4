package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DefaultLayer; reading goes through the parcel constructor.
 */
public final class DefaultLayerCreator implements Parcelable.Creator<DefaultLayer> {
    @Override
    public DefaultLayer createFromParcel(Parcel in) {
        return new DefaultLayer(in);
    }

    @Override
    public DefaultLayer[] newArray(int size) {
        return new DefaultLayer[size];
    }
}
