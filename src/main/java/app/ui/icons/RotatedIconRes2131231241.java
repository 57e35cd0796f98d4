package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 113: drawable 2131231241, reported rotation 90.
 */
public final class RotatedIconRes2131231241 implements IconSpec {
    public static final RotatedIconRes2131231241 INSTANCE = new RotatedIconRes2131231241();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231241;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
