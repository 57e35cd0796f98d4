package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 108: drawable 2131231236, reported rotation 0.
 */
public final class IconRes2131231236 implements IconSpec {
    public static final IconRes2131231236 INSTANCE = new IconRes2131231236();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231236;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
