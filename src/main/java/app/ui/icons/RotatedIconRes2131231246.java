package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 115: drawable 2131231246, reported rotation 90.
 */
public final class RotatedIconRes2131231246 implements IconSpec {
    public static final RotatedIconRes2131231246 INSTANCE = new RotatedIconRes2131231246();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231246;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
