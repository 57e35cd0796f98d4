package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 101: drawable 2131231228, reported rotation 90.
 */
public final class RotatedIconRes2131231228 implements IconSpec {
    public static final RotatedIconRes2131231228 INSTANCE = new RotatedIconRes2131231228();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231228;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
