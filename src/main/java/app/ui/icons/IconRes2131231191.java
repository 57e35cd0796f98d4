package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 53: drawable 2131231191, reported rotation 0.
 */
public final class IconRes2131231191 implements IconSpec {
    public static final IconRes2131231191 INSTANCE = new IconRes2131231191();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231191;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
