package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 159: drawable 2131231173, reported rotation 90.
 */
public final class RotatedIconRes2131231173 implements IconSpec {
    public static final RotatedIconRes2131231173 INSTANCE = new RotatedIconRes2131231173();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231173;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
