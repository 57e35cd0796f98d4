package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 33: drawable 2131231162, reported rotation 90.
 */
public final class RotatedIconRes2131231162 implements IconSpec {
    public static final RotatedIconRes2131231162 INSTANCE = new RotatedIconRes2131231162();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231162;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
