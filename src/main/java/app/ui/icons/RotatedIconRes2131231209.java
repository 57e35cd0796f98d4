package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 70: drawable 2131231209, reported rotation 90.
 */
public final class RotatedIconRes2131231209 implements IconSpec {
    public static final RotatedIconRes2131231209 INSTANCE = new RotatedIconRes2131231209();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231209;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
