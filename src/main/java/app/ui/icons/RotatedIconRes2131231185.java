package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 49: drawable 2131231185, reported rotation 90.
 */
public final class RotatedIconRes2131231185 implements IconSpec {
    public static final RotatedIconRes2131231185 INSTANCE = new RotatedIconRes2131231185();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231185;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
