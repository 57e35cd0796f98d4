package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 54: drawable 2131231192, reported rotation 0.
 */
public final class IconRes2131231192 implements IconSpec {
    public static final IconRes2131231192 INSTANCE = new IconRes2131231192();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231192;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
