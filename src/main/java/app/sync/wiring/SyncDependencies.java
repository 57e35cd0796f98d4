/*
 * Pairs the sync controller with a settings store so both can be injected together.
 */
package app.sync.wiring;

import map.layer.marker.Clickable;
import app.sync.SyncController;

public class SyncDependencies {
    public SyncController syncController;
    public Clickable settingsStore;
}
