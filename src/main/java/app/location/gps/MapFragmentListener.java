/*
 * Adapts a MapFragment to MapDrawController.MapView by holding it; it defines no methods of its
 * own.
 */
package app.location.gps;

import com.zenvezo.discovermobile.map.MapFragment;

import app.map.MapDrawController;

public final class MapFragmentListener implements MapDrawController.MapView {
  public final MapFragment fragment;

  public MapFragmentListener(MapFragment fragment) {
    this.fragment = fragment;
  }
}
