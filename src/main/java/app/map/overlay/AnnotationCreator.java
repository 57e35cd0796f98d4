/*
 * Parcelable.Creator behind Annotation.CREATOR: reads an Annotation through its Parcel constructor
 * and allocates typed arrays.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnnotationCreator implements Parcelable.Creator<Annotation> {
    @Override
    public Annotation createFromParcel(Parcel in) {
        return new Annotation(in);
    }

    @Override
    public Annotation[] newArray(int size) {
        return new Annotation[size];
    }
}
