package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 67: drawable 2131231206, reported rotation 90.
 */
public final class RotatedIconRes2131231206 implements IconSpec {
    public static final RotatedIconRes2131231206 INSTANCE = new RotatedIconRes2131231206();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231206;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
