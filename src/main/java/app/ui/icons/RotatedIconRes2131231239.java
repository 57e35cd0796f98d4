package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 111: drawable 2131231239, reported rotation 90.
 */
public final class RotatedIconRes2131231239 implements IconSpec {
    public static final RotatedIconRes2131231239 INSTANCE = new RotatedIconRes2131231239();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231239;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
