/*
 * Callback that reloads the controller's node range from the project's shared preferences, falling
 * back to 5.0 when the node_range key is absent; the project must be a SharedPreferencesSettings.
 */
package app.map;

import app.geopackage.query.SharedPreferencesSettings;
import app.sync.Callback;

public final class NodeRangeLoader implements Callback {

    public final MapDrawController owner;

    public NodeRangeLoader(MapDrawController owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke() {
        MapDrawController controller = this.owner;
        controller.nodeRange = ((SharedPreferencesSettings) controller.services.mapPreferences.project).preferences
                .getFloat("node_range", 5.0F);
    }
}
