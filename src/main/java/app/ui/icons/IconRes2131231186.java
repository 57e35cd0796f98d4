package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 132: drawable 2131231186, reported rotation 0.
 */
public final class IconRes2131231186 implements IconSpec {
    public static final IconRes2131231186 INSTANCE = new IconRes2131231186();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231186;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
