package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 42: drawable 2131231163, reported rotation 90.
 */
public final class RotatedIconRes2131231163 implements IconSpec {
    public static final RotatedIconRes2131231163 INSTANCE = new RotatedIconRes2131231163();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231163;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
