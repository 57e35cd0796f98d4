/*
 * Singleton IconSpec returning a fixed resource id and rotation 0.
 */
package app.ui.icons;

public final class Icon2131231266 implements IconSpec {
    public static final Icon2131231266 INSTANCE = new Icon2131231266();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231266;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
