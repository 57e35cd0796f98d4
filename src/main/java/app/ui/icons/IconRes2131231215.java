package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 84: drawable 2131231215, reported rotation 0.
 */
public final class IconRes2131231215 implements IconSpec {
    public static final IconRes2131231215 INSTANCE = new IconRes2131231215();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231215;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
