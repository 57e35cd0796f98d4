package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 37: drawable 2131231221, reported rotation 90.
 */
public final class RotatedIconRes2131231221 implements IconSpec {
    public static final RotatedIconRes2131231221 INSTANCE = new RotatedIconRes2131231221();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231221;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
