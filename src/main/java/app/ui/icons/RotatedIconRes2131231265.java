package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 41: drawable 2131231265, reported rotation 90.
 */
public final class RotatedIconRes2131231265 implements IconSpec {
    public static final RotatedIconRes2131231265 INSTANCE = new RotatedIconRes2131231265();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231265;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
