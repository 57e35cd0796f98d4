package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 164: drawable 2131231256, reported rotation 90.
 */
public final class RotatedIconRes2131231256 implements IconSpec {
    public static final RotatedIconRes2131231256 INSTANCE = new RotatedIconRes2131231256();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231256;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
