package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 57: drawable 2131231195, reported rotation 0.
 */
public final class IconRes2131231195 implements IconSpec {
    public static final IconRes2131231195 INSTANCE = new IconRes2131231195();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231195;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
