package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 58: drawable 2131231196, reported rotation 0.
 */
public final class IconRes2131231196 implements IconSpec {
    public static final IconRes2131231196 INSTANCE = new IconRes2131231196();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231196;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
