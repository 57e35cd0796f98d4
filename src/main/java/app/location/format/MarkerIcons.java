package app.location.format;

import r1.f.a.b.h.h.m;

public abstract class MarkerIcons {
    /**
     * Created once when the class loads and then shared. Both take 20.0f.
     */
    public static final m smallIcon = new r1.f.a.b.h.h.g(20.0f);
    public static final m largeIcon = new r1.f.a.b.h.h.i(20.0f);
}
