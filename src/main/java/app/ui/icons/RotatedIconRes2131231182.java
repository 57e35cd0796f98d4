package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 46: drawable 2131231182, reported rotation 90.
 */
public final class RotatedIconRes2131231182 implements IconSpec {
    public static final RotatedIconRes2131231182 INSTANCE = new RotatedIconRes2131231182();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231182;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
