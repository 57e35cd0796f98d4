package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 103: drawable 2131231230, reported rotation 90.
 */
public final class RotatedIconRes2131231230 implements IconSpec {
    public static final RotatedIconRes2131231230 INSTANCE = new RotatedIconRes2131231230();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231230;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
