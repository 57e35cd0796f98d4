package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 85: drawable 2131231216, reported rotation 0.
 */
public final class IconRes2131231216 implements IconSpec {
    public static final IconRes2131231216 INSTANCE = new IconRes2131231216();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231216;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
