package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 60: drawable 2131231198, reported rotation 0.
 */
public final class IconRes2131231198 implements IconSpec {
    public static final IconRes2131231198 INSTANCE = new IconRes2131231198();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231198;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
