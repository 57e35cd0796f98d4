package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 142: drawable 2131231268, reported rotation 0.
 */
public final class IconRes2131231268 implements IconSpec {
    public static final IconRes2131231268 INSTANCE = new IconRes2131231268();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231268;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
