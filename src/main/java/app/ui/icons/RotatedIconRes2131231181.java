package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 45: drawable 2131231181, reported rotation 90.
 */
public final class RotatedIconRes2131231181 implements IconSpec {
    public static final RotatedIconRes2131231181 INSTANCE = new RotatedIconRes2131231181();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231181;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
