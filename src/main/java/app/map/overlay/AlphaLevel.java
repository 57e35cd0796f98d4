/*
 * Extends the opacity value with an integer level and a locked flag. When parceled, these two are
 * written after the Opacity fields, and the Parcel constructor reads them back in that same order.
 */
package app.map.overlay;

import android.os.Parcel;

public class AlphaLevel extends Opacity {

    public static final Creator<AlphaLevel> CREATOR = new AlphaLevelCreator();

    public int level;
    public boolean locked;

    public AlphaLevel(int baseValue, Integer override, int level, boolean locked) {
        super(baseValue, override);
        this.level = level;
        this.locked = locked;
    }

    @Override
    public void setOverridden(boolean overridden) {
        // Switching back to the base value also unlocks the level. Clearing the flag leaves locked
        // as it was.
        if (overridden) this.locked = false;
        super.setOverridden(overridden);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.level);
        dest.writeByte((byte) (this.locked ? 1 : 0));
    }

    public AlphaLevel(Parcel in) {
        super(in);
        this.level = in.readInt();
        this.locked = in.readByte() != 0;
    }

}
