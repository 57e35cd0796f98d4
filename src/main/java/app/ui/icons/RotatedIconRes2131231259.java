package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 73: drawable 2131231259, reported rotation 90.
 */
public final class RotatedIconRes2131231259 implements IconSpec {
    public static final RotatedIconRes2131231259 INSTANCE = new RotatedIconRes2131231259();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231259;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
