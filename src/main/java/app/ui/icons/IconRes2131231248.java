package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 100: drawable 2131231248, reported rotation 0.
 */
public final class IconRes2131231248 implements IconSpec {
    public static final IconRes2131231248 INSTANCE = new IconRes2131231248();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231248;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
