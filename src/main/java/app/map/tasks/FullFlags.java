/*
 * Concrete flag set. Its no-argument form turns all seven flags on, so isVisible is true.
 */
package app.map.tasks;

public class FullFlags extends FlagSet {
    public FullFlags() {
        super(true, true, true, true, true, true, true);
        updateVisible();
    }

    public FullFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, FlagsBase base) {
        super(z, z2, z3, z4, z5, z6, z7);
        updateVisible();
    }
}
