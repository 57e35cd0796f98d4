package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 52: drawable 2131231190, reported rotation 0.
 */
public final class IconRes2131231190 implements IconSpec {
    public static final IconRes2131231190 INSTANCE = new IconRes2131231190();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231190;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
