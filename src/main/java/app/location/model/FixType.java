/*
 * Lists the fix states, each paired with a string resource for its label and, optionally, a
 * drawable resource for its icon.
 */
package app.location.model;

import com.zenvezo.discovermobile.R;

public enum FixType {
    NONE(R.string.msg_fix_type_none, null),
    NO_GPS_FIX(R.string.msg_fix_type_gps_no_fix, R.drawable.ic_location_disabled_white_24dp),
    NO_FIX(R.string.msg_fix_type_no_fix, R.drawable.ic_location_searching_white_24dp),
    TWO_D(R.string.msg_fix_type_2d, R.drawable.marker_none),
    THREE_D(R.string.msg_fix_type_3d, R.drawable.ic_gps_fixed_white_24dp);

    /**
     * iconResId is null for NONE, so callers must check it before loading an icon.
     */
    FixType( int labelResId, Integer iconResId ) {
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }

    public int labelResId;
    public Integer iconResId;
}
