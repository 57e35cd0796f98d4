package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 157: drawable 2131231171, reported rotation 0.
 */
public final class IconRes2131231171 implements IconSpec {
    public static final IconRes2131231171 INSTANCE = new IconRes2131231171();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231171;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
