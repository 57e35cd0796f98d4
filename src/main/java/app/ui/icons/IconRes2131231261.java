package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 75: drawable 2131231261, reported rotation 0.
 */
public final class IconRes2131231261 implements IconSpec {
    public static final IconRes2131231261 INSTANCE = new IconRes2131231261();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231261;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
