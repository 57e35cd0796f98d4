package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 143: drawable 2131231269, reported rotation 0.
 */
public final class IconRes2131231269 implements IconSpec {
    public static final IconRes2131231269 INSTANCE = new IconRes2131231269();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231269;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
