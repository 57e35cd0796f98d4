package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 163: drawable 2131231255, reported rotation 90.
 */
public final class RotatedIconRes2131231255 implements IconSpec {
    public static final RotatedIconRes2131231255 INSTANCE = new RotatedIconRes2131231255();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231255;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
