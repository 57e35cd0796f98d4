package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 80: drawable 2131231211, reported rotation 0.
 */
public final class IconRes2131231211 implements IconSpec {
    public static final IconRes2131231211 INSTANCE = new IconRes2131231211();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231211;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
