package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 82: drawable 2131231213, reported rotation 0.
 */
public final class IconRes2131231213 implements IconSpec {
    public static final IconRes2131231213 INSTANCE = new IconRes2131231213();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231213;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
