package app.ui.icons;

/**
 * The map symbol of a structure code: the drawable to show and the rotation, in degrees, that the
 * right-hand-rule tool method adds to the measured angle.
 */
public interface IconSpec {

    int getIconResId();

    int getRotation();
}
