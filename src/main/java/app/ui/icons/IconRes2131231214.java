package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 83: drawable 2131231214, reported rotation 0.
 */
public final class IconRes2131231214 implements IconSpec {
    public static final IconRes2131231214 INSTANCE = new IconRes2131231214();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231214;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
