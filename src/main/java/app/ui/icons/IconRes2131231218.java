package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 87: drawable 2131231218, reported rotation 0.
 */
public final class IconRes2131231218 implements IconSpec {
    public static final IconRes2131231218 INSTANCE = new IconRes2131231218();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231218;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
