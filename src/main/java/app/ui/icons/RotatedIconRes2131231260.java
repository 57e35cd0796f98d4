package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 74: drawable 2131231260, reported rotation 90.
 */
public final class RotatedIconRes2131231260 implements IconSpec {
    public static final RotatedIconRes2131231260 INSTANCE = new RotatedIconRes2131231260();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231260;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
