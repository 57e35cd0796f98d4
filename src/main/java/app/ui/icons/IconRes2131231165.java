package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 151: drawable 2131231165, reported rotation 0.
 */
public final class IconRes2131231165 implements IconSpec {
    public static final IconRes2131231165 INSTANCE = new IconRes2131231165();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231165;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
