package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 50: drawable 2131231187, reported rotation 0.
 */
public final class IconRes2131231187 implements IconSpec {
    public static final IconRes2131231187 INSTANCE = new IconRes2131231187();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231187;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
