package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 55: drawable 2131231193, reported rotation 0.
 */
public final class IconRes2131231193 implements IconSpec {
    public static final IconRes2131231193 INSTANCE = new IconRes2131231193();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231193;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
