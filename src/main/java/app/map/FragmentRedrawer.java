/*
 * Redraws the map fragment's layers when the fragment has flagged a pending redraw or the caller
 * forces one, then clears the flag; with no view it does nothing.
 */
package app.map;

import com.zenvezo.discovermobile.map.MapFragment;

public class FragmentRedrawer {

  public final MapDrawController owner;

  public FragmentRedrawer(MapDrawController owner) {
    this.owner = owner;
  }

  public void redraw(boolean force) {
    GeofenceItem mapFragmentView = owner.view;
    if (mapFragmentView == null) {
      return;
    }

    MapFragment fragment = (MapFragment) mapFragmentView;
    if (fragment.needsRedraw || force) {
      fragment.redrawLayers();
      fragment.needsRedraw = false;
    }
  }
}
