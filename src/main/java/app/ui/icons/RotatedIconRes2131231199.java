package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 35: drawable 2131231199, reported rotation 90.
 */
public final class RotatedIconRes2131231199 implements IconSpec {
    public static final RotatedIconRes2131231199 INSTANCE = new RotatedIconRes2131231199();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231199;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
