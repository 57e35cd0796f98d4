package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 105: drawable 2131231233, reported rotation 90.
 */
public final class RotatedIconRes2131231233 implements IconSpec {
    public static final RotatedIconRes2131231233 INSTANCE = new RotatedIconRes2131231233();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231233;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
