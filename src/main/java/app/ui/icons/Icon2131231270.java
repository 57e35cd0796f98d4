/*
 * Singleton IconSpec reporting a fixed resource id and a 90 rotation.
 */
package app.ui.icons;

public final class Icon2131231270 implements IconSpec {
    public static final Icon2131231270 INSTANCE = new Icon2131231270();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231270;
    }

    @Override
    public int getRotation() {
        return 90;
    }
}
