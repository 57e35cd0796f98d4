/*
 * Adds north, scale, legend and grid flags to CoreFlags. North, scale, legend and compass make the
 * set interactive, while grid only adds to visibility.
 */
package app.map.tasks;

public class ExtendedFlags extends CoreFlags {
    public boolean showGrid;
    public boolean showLegend;
    public boolean showNorth;
    public boolean showScale;

    public ExtendedFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        // The fourth argument becomes the compass flag and the fifth the grid flag, which is not
        // the order of the fields.
        super(z4);
        this.showNorth = z;
        this.showScale = z2;
        this.showLegend = z3;
        this.showGrid = z5;
        updateVisible();
    }

    @Override
    public boolean isCompassEnabled() {
        return this.showNorth;
    }

    @Override
    public boolean isLegendEnabled() {
        return this.showGrid;
    }

    @Override
    public boolean isInteractive() {
        return this.showNorth || this.showScale || this.showLegend || super.isInteractive();
    }

    @Override
    public boolean isAnyActive() {
        return isInteractive() || this.showGrid;
    }

    public boolean hasNorthIndicator() {
        // super.isInteractive goes straight to CoreFlags, so only north and compass count here,
        // not any subclass flags.
        return this.showNorth || super.isInteractive();
    }
}
