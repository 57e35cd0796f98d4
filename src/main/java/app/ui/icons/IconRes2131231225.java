package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 95: drawable 2131231225, reported rotation 0.
 */
public final class IconRes2131231225 implements IconSpec {
    public static final IconRes2131231225 INSTANCE = new IconRes2131231225();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231225;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
