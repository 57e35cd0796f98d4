package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 66: drawable 2131231205, reported rotation 90.
 */
public final class RotatedIconRes2131231205 implements IconSpec {
    public static final RotatedIconRes2131231205 INSTANCE = new RotatedIconRes2131231205();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231205;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
