package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 68: drawable 2131231207, reported rotation 90.
 */
public final class RotatedIconRes2131231207 implements IconSpec {
    public static final RotatedIconRes2131231207 INSTANCE = new RotatedIconRes2131231207();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231207;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
