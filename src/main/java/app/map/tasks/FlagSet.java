/*
 * Adds ruler and scale-bar flags, either of which makes the set interactive and therefore visible
 * after updateVisible.
 */
package app.map.tasks;

public abstract class FlagSet extends ExtendedFlags {
    public boolean showRuler;
    public boolean showScaleBar;

    public FlagSet(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7) {
        // The seventh argument becomes showGrid, and the fifth and sixth are ruler and scale bar.
        super(z, z2, z3, z4, z7);
        this.showRuler = z5;
        this.showScaleBar = z6;
        updateVisible();
    }

    @Override
    public boolean isInteractive() {
        return super.isInteractive() || this.showRuler || this.showScaleBar;
    }

    public boolean hasRulerOrScaleBar() {
        return this.showRuler || this.showScaleBar;
    }
}
