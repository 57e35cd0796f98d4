package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 122: drawable 2131231244, reported rotation 0.
 */
public final class IconRes2131231244 implements IconSpec {
    public static final IconRes2131231244 INSTANCE = new IconRes2131231244();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231244;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
