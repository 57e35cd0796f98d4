/*
 * Core flags whose compass and legend queries always return false, while visibility still follows
 * the constructor's flag.
 */
package app.map.tasks;

public class NullFlags extends CoreFlags {
    public NullFlags(boolean z) {
        super(z);
    }

    @Override
    public boolean isCompassEnabled() {
        return false;
    }

    @Override
    public boolean isLegendEnabled() {
        return false;
    }
}
