package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 65: drawable 2131231204, reported rotation 90.
 */
public final class RotatedIconRes2131231204 implements IconSpec {
    public static final RotatedIconRes2131231204 INSTANCE = new RotatedIconRes2131231204();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231204;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
