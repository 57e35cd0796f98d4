/*
 * Standalone Flags that keeps two of its five arguments and works out visibility once, when it is
 * constructed.
 */
package app.map.tasks;

public class SimpleFlags implements Flags {
    public boolean compass;

    public boolean scaleBar;
    public boolean visible;

    public SimpleFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        this.compass = z;
        this.scaleBar = z4;
        boolean z6 = false;
        // visible is true if any argument is true, and the second, third and fifth arguments
        // affect only visibility. Example: (false, false, true, false, false) stores no flags but
        // is visible.
        boolean z7 = z3 || z2 || z || z5;
        if (z7 || z4) {
            z6 = true;
        }
        this.visible = z6;
    }

    @Override
    public boolean isCompassEnabled() {
        return this.compass;
    }

    @Override
    public boolean isLegendEnabled() {
        // Legend-enabled reports the scaleBar field.
        return this.scaleBar;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }
}
