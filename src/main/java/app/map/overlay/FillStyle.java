/*
 * Holds a default name and an optional custom name and decides which one is shown. setCustomName
 * and setUseDefaultName keep the name and the flag consistent and fire the override or reset
 * listeners. Only the names and the flag are parceled; the field initializers also run in the
 * Parcel constructor, so listener lists start empty and locks start fresh.
 */
package app.map.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FillStyle implements Serializable, Parcelable {

    public static final Creator<FillStyle> CREATOR = new FillStyleCreator();

    public String defaultName, customName;
    public boolean useDefaultName;
    public List<OverrideListener> overrideListeners = new ArrayList<>();
    public List<ResetListener> resetListeners = new ArrayList<>();

    public final Lock overrideLock = new ReentrantLock();
    public final Lock resetLock = new ReentrantLock();

    public FillStyle(String defaultName, String customName) {
        this.defaultName = defaultName;
        this.customName = customName;
        // A custom name equal to the default counts as using the default. For example, ("Grid",
        // "Grid") sets the flag true.
        this.useDefaultName = customName == null || customName.equals(defaultName);
    }

    public String getDisplayName() {
        return customName == null ? defaultName : customName;
    }

    public void fireResetListeners() {
        // Each loop synchronizes on the lock object's monitor, so one batch of a kind fires at a
        // time. Listeners must not change the list while it is being iterated.
        synchronized  (resetLock) {
            for (ResetListener listener : resetListeners) {
                listener.onReset();
            }
        }
    }

    public void fireOverrideListeners() {
        synchronized (overrideLock) {
            for (OverrideListener listener : overrideListeners) {
                listener.onOverride();
            }
        }
    }

    public void setUseDefaultName(boolean useDefaultName) {
        this.useDefaultName = useDefaultName;
        if (useDefaultName) {
            // Resetting copies the default into customName rather than nulling it, so
            // getDisplayName still returns the default.
            this.customName = defaultName;
            fireResetListeners();
        }
    }

    public void setCustomName(String customName) {
        // A null name, or one equal to the default, is stored as null and fires nothing.
        this.customName = customName == null || customName.equals(defaultName)
                ? null : customName;
        if (this.customName != null) {
            setUseDefaultName(false);
            fireOverrideListeners();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultName);
        dest.writeString(this.customName);
        dest.writeByte((byte) (this.useDefaultName ? 1 : 0));
    }

    public FillStyle(Parcel in) {
        this.defaultName = in.readString();
        this.customName = in.readString();
        this.useDefaultName = in.readByte() != 0;
    }

}
