/*
 * Callback that, when invoked, asks the owning presenter to update its battery tool and passes
 * itself along.
 */
package app.location.gps;

import app.sync.Callback;

public final class GpsUpdateCallback implements Callback {
    public final MainPresenter owner;

    public GpsUpdateCallback(MainPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void invoke() {
        this.owner.updateBatteryTool(this);
    }
}
