package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 64: drawable 2131231203, reported rotation 90.
 */
public final class RotatedIconRes2131231203 implements IconSpec {
    public static final RotatedIconRes2131231203 INSTANCE = new RotatedIconRes2131231203();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231203;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
