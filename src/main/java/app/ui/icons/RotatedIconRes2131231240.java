package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 112: drawable 2131231240, reported rotation 90.
 */
public final class RotatedIconRes2131231240 implements IconSpec {
    public static final RotatedIconRes2131231240 INSTANCE = new RotatedIconRes2131231240();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231240;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
