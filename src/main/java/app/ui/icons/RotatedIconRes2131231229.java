package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 102: drawable 2131231229, reported rotation 90.
 */
public final class RotatedIconRes2131231229 implements IconSpec {
    public static final RotatedIconRes2131231229 INSTANCE = new RotatedIconRes2131231229();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231229;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
