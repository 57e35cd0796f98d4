package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 116: drawable 2131231177, reported rotation 0.
 */
public final class IconRes2131231177 implements IconSpec {
    public static final IconRes2131231177 INSTANCE = new IconRes2131231177();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231177;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
