package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 69: drawable 2131231208, reported rotation 90.
 */
public final class RotatedIconRes2131231208 implements IconSpec {
    public static final RotatedIconRes2131231208 INSTANCE = new RotatedIconRes2131231208();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231208;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
