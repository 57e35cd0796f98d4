package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 81: drawable 2131231212, reported rotation 0.
 */
public final class IconRes2131231212 implements IconSpec {
    public static final IconRes2131231212 INSTANCE = new IconRes2131231212();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231212;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
