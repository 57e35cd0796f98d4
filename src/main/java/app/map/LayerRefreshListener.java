/*
 * Callback that, when invoked, records itself as the controller's loader callback and adds itself
 * as pending on the map preferences project.
 */
package app.map;

import app.sync.Callback;

public class LayerRefreshListener implements Callback {
  public final MapDrawController owner;

  public LayerRefreshListener(MapDrawController owner) {
    this.owner = owner;
  }

  @Override
  public void invoke() {
    MapDrawController mapDrawController = this.owner;

    mapDrawController.loaderCallback = this;
    mapDrawController.services.mapPreferences.project.addPending(this);

  }
}
