package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 165: drawable 2131231257, reported rotation 90.
 */
public final class RotatedIconRes2131231257 implements IconSpec {
    public static final RotatedIconRes2131231257 INSTANCE = new RotatedIconRes2131231257();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231257;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
