/*
 * Stateless singleton IconSpec returning a constant resource id, rotated 90.
 */
package app.ui.icons;

public final class Icon2131231250 implements IconSpec {
    public static final Icon2131231250 INSTANCE = new Icon2131231250();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231250;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
