package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 110: drawable 2131231238, reported rotation 90.
 */
public final class RotatedIconRes2131231238 implements IconSpec {
    public static final RotatedIconRes2131231238 INSTANCE = new RotatedIconRes2131231238();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231238;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
