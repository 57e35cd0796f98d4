/*
 * Holds a base value and an optional override, with a flag that chooses which one getValue
 * returns; the flag is true when the base applies. setOverride and setOverridden call each other
 * to keep the override and the flag consistent, and they notify the single override or reset
 * listener. The listeners are not parceled, and the override is written behind a presence byte.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Opacity implements Serializable, Parcelable {

    public static final Creator<Opacity> CREATOR = new OpacityCreator();

    public OverrideListener overrideListener;
    public ResetListener resetListener;
    public int baseValue;
    public Integer override;
    public boolean overridden;

    public Opacity(int baseValue, Integer override) {
        this.baseValue = baseValue;
        this.override = override;
        // No override, or one equal to the base, starts with the flag set. For example, (200, 120)
        // starts clear, so getValue returns 120.
        this.overridden = override == null || baseValue == override;
    }

    public void clearListeners() {
        this.resetListener = null;
        this.overrideListener = null;
    }

    // The override applies only while the flag is not set and an override exists
    public int getValue() {
        return overridden || override == null ? baseValue : override;
    }

    public void setOverridden(boolean overridden) {
        this.overridden = overridden;
        if (overridden) {
            // setOverride(null) never calls back into this method, so the two setters cannot
            // recurse.
            setOverride(null);
            if (resetListener != null)
                resetListener.onReset();
        }
    }

    public void setOverride(Integer override) {
        // An override equal to the base is dropped to null without touching the flag, and getValue
        // then falls back to the base.
        this.override = override == null || override.equals(baseValue)
                ? null : override;
        if (this.override != null) {
            setOverridden(false);
            if (overrideListener != null)
                overrideListener.onOverride();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.baseValue);
        if (this.override == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.override);
        }
        dest.writeByte((byte) (this.overridden ? 1 : 0));
    }

    public Opacity(Parcel in) {
        this.baseValue = in.readInt();
        if (in.readByte() == 0) {
            this.override = null;
        } else {
            this.override = in.readInt();
        }
        this.overridden = in.readByte() != 0;
    }
}
