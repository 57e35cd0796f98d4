/*
 * Background task that empties the controller's layer handler: it clears every held layer, empties
 * the layer map, then removes the handler's queued layer listener from the project.
 */
package app.map;

import android.os.AsyncTask;

import app.map.layer.MapLayer;

public class ClearLayersTask extends AsyncTask<Void, Void, Void> {

  public final MapDrawController owner;

  public ClearLayersTask(MapDrawController owner) {
    this.owner = owner;
  }

  @Override
  public Void doInBackground(Void... voids) {
    MapLayersHandler handler = owner.layersHandler;

    for (MapLayer mapLayer : handler.layers.values()) {
      mapLayer.clear();
    }

    handler.layers.clear();
    handler.unregisterListener();

    return null;
  }
}
