package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 71: drawable 2131231249, reported rotation 0.
 */
public final class IconRes2131231249 implements IconSpec {
    public static final IconRes2131231249 INSTANCE = new IconRes2131231249();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231249;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
