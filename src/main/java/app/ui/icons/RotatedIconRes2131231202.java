package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 63: drawable 2131231202, reported rotation 90.
 */
public final class RotatedIconRes2131231202 implements IconSpec {
    public static final RotatedIconRes2131231202 INSTANCE = new RotatedIconRes2131231202();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231202;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
