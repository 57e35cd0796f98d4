package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 72: drawable 2131231258, reported rotation 90.
 */
public final class RotatedIconRes2131231258 implements IconSpec {
    public static final RotatedIconRes2131231258 INSTANCE = new RotatedIconRes2131231258();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231258;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
