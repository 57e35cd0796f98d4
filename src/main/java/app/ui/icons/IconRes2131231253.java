package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 134: drawable 2131231253, reported rotation 0.
 */
public final class IconRes2131231253 implements IconSpec {
    public static final IconRes2131231253 INSTANCE = new IconRes2131231253();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231253;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
