package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 47: drawable 2131231183, reported rotation 90.
 */
public final class RotatedIconRes2131231183 implements IconSpec {
    public static final RotatedIconRes2131231183 INSTANCE = new RotatedIconRes2131231183();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231183;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
