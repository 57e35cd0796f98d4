package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 152: drawable 2131231166, reported rotation 0.
 */
public final class IconRes2131231166 implements IconSpec {
    public static final IconRes2131231166 INSTANCE = new IconRes2131231166();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231166;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
