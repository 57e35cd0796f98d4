package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 38: drawable 2131231232, reported rotation 90.
 */
public final class RotatedIconRes2131231232 implements IconSpec {
    public static final RotatedIconRes2131231232 INSTANCE = new RotatedIconRes2131231232();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231232;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
