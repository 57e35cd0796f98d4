package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 156: drawable 2131231170, reported rotation 0.
 */
public final class IconRes2131231170 implements IconSpec {
    public static final IconRes2131231170 INSTANCE = new IconRes2131231170();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231170;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
