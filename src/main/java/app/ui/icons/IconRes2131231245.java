package app.ui.icons;

/**
 * Stateless singleton icon spec for symbol code 123: drawable 2131231245, reported rotation 0.
 */
public final class IconRes2131231245 implements IconSpec {
    public static final IconRes2131231245 INSTANCE = new IconRes2131231245();

    // IconSpec
    @Override
    public int getIconResId() {
        return 2131231245;
    }

    @Override
    public int getRotation() {
        return 0;
    }
}
