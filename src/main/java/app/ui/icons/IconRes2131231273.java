package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 147: drawable 2131231273, reported rotation 0.
 */
public final class IconRes2131231273 implements IconSpec {
    public static final IconRes2131231273 INSTANCE = new IconRes2131231273();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231273;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
