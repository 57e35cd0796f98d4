package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 117: drawable 2131231178, reported rotation 0.
 */
public final class IconRes2131231178 implements IconSpec {
    public static final IconRes2131231178 INSTANCE = new IconRes2131231178();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231178;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
