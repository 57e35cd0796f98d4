package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 121: drawable 2131231242, reported rotation 0.
 */
public final class IconRes2131231242 implements IconSpec {
    public static final IconRes2131231242 INSTANCE = new IconRes2131231242();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231242;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
