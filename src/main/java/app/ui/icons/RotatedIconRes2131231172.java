package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 158: drawable 2131231172, reported rotation 90.
 */
public final class RotatedIconRes2131231172 implements IconSpec {
    public static final RotatedIconRes2131231172 INSTANCE = new RotatedIconRes2131231172();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231172;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
