package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 62: drawable 2131231201, reported rotation 90.
 */
public final class RotatedIconRes2131231201 implements IconSpec {
    public static final RotatedIconRes2131231201 INSTANCE = new RotatedIconRes2131231201();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231201;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
