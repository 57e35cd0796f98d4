/*
 * Two shared line pattern items: a dash of length 20 and a gap of length 20.
 */
package app.location.format;

import com.google.android.gms.maps.model.PatternItem;

public abstract class MarkerIcons {
    public static final PatternItem smallIcon = new com.google.android.gms.maps.model.Dash(20.0f);
    public static final PatternItem largeIcon = new com.google.android.gms.maps.model.Gap(20.0f);
}
