package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 43: drawable 2131231174, reported rotation 90.
 */
public final class RotatedIconRes2131231174 implements IconSpec {
    public static final RotatedIconRes2131231174 INSTANCE = new RotatedIconRes2131231174();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231174;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
