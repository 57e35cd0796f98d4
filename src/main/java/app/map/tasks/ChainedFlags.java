/*
 * Flag set whose grid flag is taken from a FullFlags parent's visibility when it is constructed.
 */
package app.map.tasks;

public class ChainedFlags extends FlagSet {
    public FullFlags parent;

    public ChainedFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, FullFlags parent) {
        // A null parent gives false here, and later changes to the parent's visibility are not
        // picked up.
        super(z, z2, z3, z4, z5, z6, parent != null && parent.visible);
        this.parent = parent;
        updateVisible();
    }
}
