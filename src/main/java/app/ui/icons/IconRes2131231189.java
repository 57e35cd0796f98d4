package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 51: drawable 2131231189, reported rotation 0.
 */
public final class IconRes2131231189 implements IconSpec {
    public static final IconRes2131231189 INSTANCE = new IconRes2131231189();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231189;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
