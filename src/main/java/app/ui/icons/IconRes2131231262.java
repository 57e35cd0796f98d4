package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 76: drawable 2131231262, reported rotation 0.
 */
public final class IconRes2131231262 implements IconSpec {
    public static final IconRes2131231262 INSTANCE = new IconRes2131231262();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231262;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
