package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 56: drawable 2131231194, reported rotation 0.
 */
public final class IconRes2131231194 implements IconSpec {
    public static final IconRes2131231194 INSTANCE = new IconRes2131231194();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231194;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
