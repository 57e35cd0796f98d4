package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 146: drawable 2131231272, reported rotation 0.
 */
public final class IconRes2131231272 implements IconSpec {
    public static final IconRes2131231272 INSTANCE = new IconRes2131231272();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231272;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
