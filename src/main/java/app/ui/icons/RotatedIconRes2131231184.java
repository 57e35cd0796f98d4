package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 48: drawable 2131231184, reported rotation 90.
 */
public final class RotatedIconRes2131231184 implements IconSpec {
    public static final RotatedIconRes2131231184 INSTANCE = new RotatedIconRes2131231184();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231184;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
