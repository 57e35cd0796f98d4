/*
 * Holds a layer's four texts, a cleared flag and optional override and reset callbacks. setTexts
 * and setCleared keep the caption and the flag consistent: a non-empty caption clears the flag and
 * fires the override callback, while setCleared(true) blanks the texts and title and fires the
 * reset callback. Only the texts and a three-state flag are parceled, not the callbacks.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Annotation implements Serializable, Parcelable {

    public static final Creator<Annotation> CREATOR = new AnnotationCreator();

    public String title, subtitle, caption, footer;
    public Boolean cleared;
    public OverrideListener overrideListener;
    public ResetListener resetListener;

    public Annotation(String title, String subtitle, String caption, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
        // The constructor keeps an empty caption as "", whereas setTexts stores it as null.
        this.cleared = caption == null || caption.equals("");
    }

    public static Annotation createEmpty() {
        return new Annotation("", "", "", "");
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
        if (cleared) {
            setTexts("", "", "");
            this.title = "";
            if (resetListener != null) resetListener.onReset();
        }
    }

    public void setTexts(String caption, String subtitle, String footer) {
        // A null or empty caption is stored as null and changes neither the flag nor the
        // callbacks.
        this.caption = caption == null || caption.equals("") ? null : caption;
        if (this.caption != null) {
            setCleared(false);
            if (overrideListener != null)
                overrideListener.onOverride();
        }
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.caption);
        dest.writeString(this.footer);
        // The flag uses a three-state encoding so that null survives the round trip: 0 is null, 1
        // is true and 2 is false.
        dest.writeByte((byte) (this.cleared == null ? 0 : this.cleared ? 1 : 2));
    }

    public Annotation(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.caption = in.readString();
        this.footer = in.readString();
        byte tmp = in.readByte();
        this.cleared = tmp == 0 ? null : tmp == 1;
    }
}
