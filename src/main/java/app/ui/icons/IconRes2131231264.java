package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 79: drawable 2131231264, reported rotation 0.
 */
public final class IconRes2131231264 implements IconSpec {
    public static final IconRes2131231264 INSTANCE = new IconRes2131231264();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231264;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
