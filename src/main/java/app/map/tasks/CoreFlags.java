/*
 * Root of the flag hierarchy: a compass flag plus a cached visible value that updateVisible sets
 * from isAnyActive, which subclasses widen.
 */
package app.map.tasks;

public abstract class CoreFlags implements Flags {
    public boolean compassEnabled;
    public boolean visible;

    public CoreFlags(boolean z) {
        this.compassEnabled = z;
        // This call reaches subclass overrides before their fields are set, so each subclass that
        // adds fields calls updateVisible again after assigning them.
        updateVisible();
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    public boolean isInteractive() {
        return this.compassEnabled;
    }

    public boolean isAnyActive() {
        return isInteractive();
    }

    public void updateVisible() {
        this.visible = isAnyActive();
    }
}
