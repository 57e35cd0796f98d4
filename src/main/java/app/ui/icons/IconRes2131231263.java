package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 77: drawable 2131231263, reported rotation 0.
 */
public final class IconRes2131231263 implements IconSpec {
    public static final IconRes2131231263 INSTANCE = new IconRes2131231263();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231263;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
