/*
 * Singleton IconSpec reporting a constant resource id and a 90 rotation.
 */
package app.ui.icons;

public final class Icon2131231234 implements IconSpec {
    public static final Icon2131231234 INSTANCE = new Icon2131231234();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231234;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
