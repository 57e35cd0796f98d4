package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 148: drawable 2131231274, reported rotation 0.
 */
public final class IconRes2131231274 implements IconSpec {
    public static final IconRes2131231274 INSTANCE = new IconRes2131231274();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231274;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
