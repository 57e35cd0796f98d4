package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 104: drawable 2131231231, reported rotation 90.
 */
public final class RotatedIconRes2131231231 implements IconSpec {
    public static final RotatedIconRes2131231231 INSTANCE = new RotatedIconRes2131231231();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231231;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
