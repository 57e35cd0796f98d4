package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 59: drawable 2131231197, reported rotation 0.
 */
public final class IconRes2131231197 implements IconSpec {
    public static final IconRes2131231197 INSTANCE = new IconRes2131231197();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231197;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
