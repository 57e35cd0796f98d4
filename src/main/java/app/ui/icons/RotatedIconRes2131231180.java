package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 44: drawable 2131231180, reported rotation 90.
 */
public final class RotatedIconRes2131231180 implements IconSpec {
    public static final RotatedIconRes2131231180 INSTANCE = new RotatedIconRes2131231180();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231180;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
