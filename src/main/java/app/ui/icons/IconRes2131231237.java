package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 109: drawable 2131231237, reported rotation 0.
 */
public final class IconRes2131231237 implements IconSpec {
    public static final IconRes2131231237 INSTANCE = new IconRes2131231237();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231237;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
