package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 96: drawable 2131231226, reported rotation 0.
 */
public final class IconRes2131231226 implements IconSpec {
    public static final IconRes2131231226 INSTANCE = new IconRes2131231226();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231226;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
