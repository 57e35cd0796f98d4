package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 133: drawable 2131231252, reported rotation 0.
 */
public final class IconRes2131231252 implements IconSpec {
    public static final IconRes2131231252 INSTANCE = new IconRes2131231252();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231252;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
