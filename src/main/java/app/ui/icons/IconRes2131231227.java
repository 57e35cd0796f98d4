package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 97: drawable 2131231227, reported rotation 0.
 */
public final class IconRes2131231227 implements IconSpec {
    public static final IconRes2131231227 INSTANCE = new IconRes2131231227();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231227;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
