/*
 * Stateless singleton IconSpec giving a constant resource id with rotation 0.
 */
package app.ui.icons;

public final class Icon2131231169 implements IconSpec {
    public static final Icon2131231169 INSTANCE = new Icon2131231169();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231169;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
