/*
 * Presenter base for editing the nodes of drawn map items. It reaches the map through its parent
 * view, a MapLayersFragment whose host is MainActivity. Through it, it sets the map controller's
 * mode flag and registers itself as the digitise, click or layer listener for drawing, editing and
 * selecting. Updated and deleted items are kept by id in two concurrent maps. Confirm sends the
 * deleted ids to the activity, runs the subclass finish hooks, clears markers and hides the sheet
 * last. Cancel hides first, then discards through the subclass hooks.
 */
package app.map.edit;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.map.DigitiseCallback;
import app.map.LayerListener;
import app.map.LayerProvider;
import app.map.MapDrawController;
import app.map.MarkerEventListener;
import app.map.NodeEditor;
import app.map.drawn.DeletedItemWithNodes;
import app.map.drawn.UpdatedItemWithNodes;
import app.sync.ServiceContainer;
import app.ui.lorvinia.ExpanderPresenterBase;

public abstract class MapNodeEditor extends ExpanderPresenterBase implements
    MapPresenterListener, DigitiseCallback, LayerListener, MarkerEventListener, LayerProvider, NodeEditor {

  public ServiceContainer useCaseFactory;
  public boolean isDirty;
  /**
   * True while beginEditing's markers are displayed; hideMarkers resets it and onDismissed checks
   * it.
   */
  public boolean isShown;
  public boolean isEditing;
  /**
   * Makes onDismissed clean up only once; resetFlags clears it for another pass.
   */
  public boolean isFinished;
  /**
   * Set by both onConfirm and cancel once resources are released.
   */
  public boolean isCompleted;
  public UpdatedItemWithNodes<?> currentNode;
  public List<LatLng> points;
  /**
   * Titles hold list positions as decimal strings; removeNode parses and rewrites them.
   */
  public List<Marker> markers;
  public String selectedLayerName;
  /**
   * Updated items by id; removeUnusedNodes drops any id also present in nodeTemplates.
   */
  public Map<Long, UpdatedItemWithNodes<?>> nodes = new ConcurrentHashMap<>();
  /**
   * Deleted items by id; onConfirm sends these keys to the activity for deletion.
   */
  public Map<Long, DeletedItemWithNodes<?>> nodeTemplates = new ConcurrentHashMap<>();

  /**
   * Each step is skipped when the parent view or its host is absent. beginEditing and
   * beginSelecting write other values to the same flag, so the last begin call decides the
   * controller's mode.
   */
  public void beginDrawing() {
    MapView modeView = getParentHost();
    if (modeView != null) {
      MapHost host = ((MapLayersFragment) modeView).host;
      if (host != null) {
        MapFragment fragment = ((MainActivity) host).mMapFragment;
        // switches the map controller's drawing mode
        ((MapDrawController) fragment.mapController).flags.zoomLevel = 2;
      }
    }
    MapView listenerView = getParentHost();
    if (listenerView != null) {
      MapHost host = ((MapLayersFragment) listenerView).host;
      if (host != null) {
        MapFragment fragment = ((MainActivity) host).mMapFragment;
        fragment.digitiseCallback = this;
      }
    }
  }

  /**
   * Writes 3 to the controller's flag, takes map clicks and shows the current markers. isShown
   * becomes true even when no parent view exists.
   */
  public void beginEditing() {
    MapView modeView = getParentHost();
    if (modeView != null) {
      MapHost host = ((MapLayersFragment) modeView).host;
      if (host != null) {
        MapFragment fragment = ((MainActivity) host).mMapFragment;
        ((MapDrawController) fragment.mapController).flags.zoomLevel = 3;
      }
    }
    MapView listenerView = getParentHost();
    if (listenerView != null) {
      MapHost host = ((MapLayersFragment) listenerView).host;
      if (host != null) {
        MapFragment fragment = ((MainActivity) host).mMapFragment;
        fragment.mapClickListener = this;
      }
    }
    MapView markerView = getParentHost();
    if (markerView != null) {
      ((MapLayersFragment) markerView).showMarkers(markers, true);
    }
    isShown = true;
  }

  public final String getSelectedLayerName() {
    return selectedLayerName;
  }

  public final ServiceContainer getUseCaseFactory() {
    return useCaseFactory;
  }

  public MapView getParentHost() {
    return (MapView) getView();
  }

  public final boolean hasMarkers() {
    return markers != null && !markers.isEmpty();
  }

  public final void removeNode(Marker marker) {
    if (markers != null) {
      markers.remove(marker);
    }
    // marker titles hold their position in the list; shift the following ones down
    int index = Integer.parseInt(marker.getTitle());
    // Markers titled 0 to 3, with the one titled 1 removed, leave [0,2,3] and size 3. The loop
    // starts at index 1 and rewrites 2 to 1 and 3 to 2, so titles again match positions.
    int size = markers.size();
    while (index < size) {
      int position = Integer.parseInt(markers.get(index).getTitle()) - 1;
      markers.get(index).setTitle(String.valueOf(position));
      index++;
    }
    // Takes the marker off the map after the list is renumbered.
    marker.remove();
    // Files the current item under its id, replacing any earlier entry for that id.
    nodes.put(currentNode.id, currentNode);
  }

  /**
   * Markers are removed from the map only when a parent view with a host exists, but the list is
   * emptied either way.
   */
  public void clearMarkers() {
    if (this.markers != null) {
      MapView mapView = getParentHost();
      if (mapView != null) {
        EditStyleFragment fragment = (MapLayersFragment) mapView;
        MapHost host = fragment.host;
        if (host != null) {
          // removes the markers from the map
          for (Marker marker : markers) {
            marker.remove();
          }
        }
      }
      markers.clear();
    }
  }

  public final void removeUnusedNodes() {
    // drops updated items that are also deleted
    for (Long id : nodes.keySet()) {
      if (nodeTemplates.get(id) != null) {
        nodes.remove(id);
      }
    }
  }

  public void resetState() {
    // Subclass discard and clear hooks run before the shared marker list is emptied.
    discardChanges();
    clearPending();
    clearUnsaved();
    clearMarkers();
  }

  @Override
  public void onConfirm() {
    MapView mapView = getParentHost();
    if (mapView != null) {
      // Snapshots the deleted ids into a list. They are sent only when the parent view and host
      // exist; the rest of confirm runs regardless.
      List itemIds = kotlin.collections.CollectionsKt.toMutableList(nodeTemplates.keySet());
      EditStyleFragment fragment = (MapLayersFragment) mapView;
      MapHost host = fragment.host;
      if (host != null) {
        ((MainActivity) host).deleteDrawnItems(itemIds);
      }
    }
    resetDigitiser();
    finishEditing();
    clearMarkers();
    releaseResources();
    isCompleted = true;
    MapView hideView = getParentHost();
    if (hideView != null) {
      ((MapLayersFragment) hideView).onHide2();
    }
  }

  @Override
  public void cancel() {
    MapView mapView = getParentHost();
    if (mapView != null) {
      ((MapLayersFragment) mapView).onHide2();
    }
    resetState();
    releaseResources();
    isCompleted = true;
  }

  @Override
  public void onDismissed() {
    if (!isFinished) {
      clearMarkers();
      if (isShown) {
        hideMarkers();
        MapView actionsView = getParentHost();
        if (actionsView != null) {
          ((MapLayersFragment) actionsView).updateActionsVisibility();
        }
        MapView infoView = getParentHost();
        if (infoView != null) {
          ((MapLayersFragment) infoView).showInfo();
        }
      }
      isFinished = true;
    }
  }

  /**
   * Clears the dirty and finished flags so the next dismissal cleans up again.
   */
  public void resetFlags() {
    isDirty = false;
    isFinished = false;
  }

  public void hideMarkers() {
    // With no marker list, nothing is shown or hidden, but isShown still becomes false.
    if (this.markers != null) {
      MapView mapView = getParentHost();
      if (mapView != null) {
        ((MapLayersFragment) mapView).showMarkers(markers, false);
      }
    }
    isShown = false;
  }

  /**
   * Marks editing, writes 4 to the controller's flag and routes layer events here. It then turns
   * selection mode off through the subclass hook.
   */
  public void beginSelecting() {
    isEditing = true;
    MapView modeView = getParentHost();
    if (modeView != null) {
      MapHost host = ((MapLayersFragment) modeView).host;
      if (host != null) {
        MapFragment fragment = ((MainActivity) host).mMapFragment;
        ((MapDrawController) fragment.mapController).flags.zoomLevel = 4;
      }
    }
    MapView listenerView = getParentHost();
    if (listenerView != null) {
      MapHost host = ((MapLayersFragment) listenerView).host;
      if (host != null) {
        MapFragment fragment = ((MainActivity) host).mMapFragment;
        fragment.layerListener = this;
      }
    }
    setSelectionMode(false);
  }

  public abstract List<LatLng> getPoints();

  /** The item whose nodes are being edited, or null while none is. */
  @Override
  public Object getCurrentShape() {
    return currentNode;
  }

  public abstract void releaseResources();

  public abstract void refreshNodes();

  public abstract void discardChanges();

  public abstract void clearUnsaved();

  public abstract void clearPending();

  public abstract void setSelectionMode(boolean enabled);

  public abstract void setPoints(List<LatLng> points);

  public abstract void finishEditing();

  public abstract void addMarker(Marker marker);

  public abstract void resetDigitiser();
}
