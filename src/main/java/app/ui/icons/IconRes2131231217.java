package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 86: drawable 2131231217, reported rotation 0.
 */
public final class IconRes2131231217 implements IconSpec {
    public static final IconRes2131231217 INSTANCE = new IconRes2131231217();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231217;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
