/*
 * Flag set that adds coordinate, elevation and heading display flags, each of which also counts as
 * interactive.
 */
package app.map.tasks;

public class LayeredFlags extends FlagSet {
    public boolean showCoordinates;
    public boolean showElevation;
    public boolean showHeading;

    public LayeredFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9, boolean z10) {
        // Arguments five to seven fill the new fields, eight and nine are ruler and scale bar, and
        // ten is the grid flag.
        super(z, z2, z3, z4, z8, z9, z10);
        this.showCoordinates = z5;
        this.showElevation = z6;
        this.showHeading = z7;
        updateVisible();
    }

    @Override
    public boolean isInteractive() {
        return super.isInteractive() || this.showElevation || this.showCoordinates || this.showHeading;
    }
}
