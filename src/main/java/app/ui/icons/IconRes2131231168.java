package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 154: drawable 2131231168, reported rotation 0.
 */
public final class IconRes2131231168 implements IconSpec {
    public static final IconRes2131231168 INSTANCE = new IconRes2131231168();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231168;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
