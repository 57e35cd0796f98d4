/*
 * Holds the map's loaded layers keyed by layer id, and builds, reloads, resets and queries them.
 * Loading reads a layer's shapes from the project's GeoPackage store, picks a layer class from the
 * layer's shape kind, and replaces any layer already held under that id. It then starts the new
 * layer's draw task on the shared thread pool and stores the layer in the map. The refresh and
 * removal tasks call these loads from background threads, and the layer map is a plain HashMap
 * with no locking around it; the lock is used only in cancelRefresh. The remaining methods answer
 * UI queries about features, symbols and filled polygons.
 */
package app.map;

import android.os.AsyncTask;
import android.util.LongSparseArray;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.data.query.ParameterQuery;
import app.data.query.ResultSource;
import app.geopackage.query.FeatureListLoader;
import app.geopackage.query.GeoPackageValueFormatter;
import app.geopackage.query.TileOverlayBuilder;
import app.map.drawn.DrawnItem;
import app.map.drawn.PolygonItem;
import app.map.drawn.PolygonWrapper;
import app.map.drawn.PolylineItem;
import app.map.layer.DrawOnMapTaskParams;
import app.map.layer.GeofenceLayer;
import app.map.layer.LayerMapFeature;
import app.map.layer.LayerStyleTask;
import app.map.layer.LineLayer;
import app.map.layer.MapLayer;
import app.map.layer.PointFeatureLayer;
import app.map.layer.PolygonFeatureLayer;
import app.map.layer.TileOverlay2;
import app.map.overlay.ColorLayer;
import app.map.overlay.OutlineLayer;
import app.map.task.RefreshLayersTask;
import app.map.task.RemoveLayerTask;
import app.map.task.UnloadLayerTask;
import app.map.util.MapDomainUtils;
import app.navigation.TransportUtils;
import app.sync.Callback;
import app.sync.ServiceContainer;
import app.ui.spinner2.LoadingSpinnerHandler;
import map.layer.model.shape.ShapeBundle;
import app.map.layer.ShapeKind;
import map.layer.style.AppliedThematicModel;

@SuppressWarnings("unchecked")
public class MapLayersHandler {
  public GeofenceItem mapHost;
  /**
   * Set by LayerDrawTask to its load task; unregisterListener removes it from the project's queued
   * listeners.
   */
  public Callback layerListener;
  /**
   * Loaded layers by layer id; holds at most one layer per id, because every load first removes
   * the old one.
   */
  public Map<String, MapLayer> layers = new HashMap<>();
  /**
   * Its owner also gives reportLoadCount the controller, so it must be set before counts are
   * reported.
   */
  public FragmentRedrawer fragmentRedrawer;
  public ServiceContainer mapRegistry;
  public LayerRefreshTask refreshTask;
  public LayerRemovalTask removalTask;
  public RefreshLayersTask shapeStore;
  public Lock lock = new ReentrantLock();
  public Map<String, UnloadLayerTask> lineStyles = new HashMap<>();
  public Map<String, RemoveLayerTask> polygonStyles = new HashMap<>();

  /**
   * Cancels the current refresh task, interrupting it if it is running; does nothing when no task
   * is set.
   */
  public void cancelRefresh() {
    lock.lock();

    try {
      AsyncTask task = refreshTask;
      if (task != null) {
        task.cancel(true);
      }
    } finally {
      lock.unlock();
    }
  }

  /**
   * Reads all features of the layer, builds the layer class that matches its shape kind, and
   * replaces the layer held under that id.
   */
  public final void loadLayer(String id, boolean forceRefresh) {
    final ShapeKind layerType = mapRegistry.parameterQuery.queryResults(id);
    ParameterQuery shapeQuery = mapRegistry.parameterQuery;
    ResultSource source = shapeQuery.source;
    String instanceName = shapeQuery.repo.getName();
    GeoPackageValueFormatter query = (GeoPackageValueFormatter) source;
    // get features
    List shapes = query.opener.openWritableAndApply(instanceName, false, new FeatureListLoader(query, id));
    if (shapes == null) {
      shapes = new ArrayList<>();
    }

    LayerMapFeature layer = null;

    if (layerType != null) {
      // Any ordinal above 3, or a null kind, leaves layer null, so the id is only unloaded.
      switch (layerType.ordinal()) {
        case 0:
          layer = new PointFeatureLayer(mapHost, shapes, id);
          break;
        case 1:
          layer = new LineLayer(mapHost, shapes, id);
          break;
        case 2:
          layer = new PolygonFeatureLayer(mapHost, shapes, id);
          break;
        case 3:
          layer = new GeofenceLayer(mapHost, shapes, id);
          break;
        default:
          break;
      }
    }

    // This runs even when no new layer was built, so an unmatched kind leaves the id unloaded.
    removeLayer(id);

    if(layer == null) {
      return;
    }

    // The stored style is turned into a render style and then a thematic model; featureLoader
    // derives from it a long-keyed index map that is passed to the draw task.
    AppliedThematicModel styleModel = MapDomainUtils
        .toStyleModel(MapDomainUtils.toRenderStyle(mapRegistry.layerRepository.findLayer(id)));

    LongSparseArray<Integer> colorMap = mapRegistry.featureLoader.findFeatureIndex(styleModel);
    // A fresh task is created on every load; the shared thread pool lets several layers draw at
    // once.
    layer.setTask(layer.createTask());
    layer.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
        new DrawOnMapTaskParams[]{new DrawOnMapTaskParams(forceRefresh, colorMap)});

    layers.put(id, layer);
  }

  /**
   * Called for ids the repository reports as clipped in a feature: it loads one ShapeBundle
   * through TileOverlayBuilder and wraps it in a LayerStyleTask. It returns early if the calling
   * task is already cancelled.
   */
  public final void loadSingleLayer(AsyncTask task, String layerId, boolean forceRefresh) {
    if (task.isCancelled()) {
      return;
    }

    ParameterQuery shapeQuery = mapRegistry.parameterQuery;
    ResultSource source = shapeQuery.source;
    String instanceName = shapeQuery.repo.getName();
    GeoPackageValueFormatter query = (GeoPackageValueFormatter) source;
    // The builder's result is wrapped as a one-element list; a null result becomes a list that
    // holds null.
    List shapes = Collections.singletonList(
        (ShapeBundle) query.opener.openWritableAndApply(instanceName, false, new TileOverlayBuilder(query, instanceName, layerId)));

    // The old layer is removed before the host check, so with no host the id ends up unloaded.
    removeLayer(layerId);

    GeofenceItem host = this.mapHost;
    if (host != null) {
      LayerStyleTask ddLayer = new LayerStyleTask(host, shapes, layerId);
      AsyncTask<DrawOnMapTaskParams, Object, Void> overlayTask = ddLayer.createOverlayTask();
      ddLayer.setTask(overlayTask);

      if (overlayTask != null) {
        overlayTask.executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            new DrawOnMapTaskParams[]{new DrawOnMapTaskParams(forceRefresh, null, 2)}
        );
      }

      // The layer is stored even when createOverlayTask returned null and nothing was started.
      layers.put(layerId, ddLayer);
    }
  }

  /** The kind of shapes the layer holds, read from the project. */
  public ShapeKind getShapeKind(String layerId) {
    return mapRegistry.parameterQuery.queryResults(layerId);
  }

  /** True while the layer is loaded on the map. */
  public boolean isActiveLayer(String layerId) {
    return layers.containsKey(layerId);
  }

  /** Takes every layer off the map. */
  public void clearLayers() {
    for (MapLayer layer : new ArrayList<>(layers.values())) {
      layer.clear();
    }
    layers.clear();
  }

  /**
   * The repository's clipped names are the ids that should be shown; refresh compares them with
   * the map keys.
   */
  public final List<String> getLayerIds() {
    return this.mapRegistry.geofenceRepository.getClippedNames();
  }

  /**
   * Shape kind of a loaded static layer; UNKNOWN for a missing layer or one that is not static.
   */
  public ShapeKind getLayerStatus(String id) {
    MapLayer layer = this.layers.get(id);

    if (layer != null && layer.isStatic()) {
      return ((LayerMapFeature) layer).getLayerType();
    }

    return ShapeKind.UNKNOWN;
  }

  /**
   * Returns the loaded layer's own items list, not a copy. It returns an empty list when the layer
   * is missing or has no items, when its first item is not a DrawnItem, or when the layer is not a
   * LayerMapFeature. Only the first item's type is checked.
   */
  public List<DrawnItem> getFeatures(String layerId) {
    MapLayer layer = this.layers.get(layerId);

    if (layer != null && !layer.items.isEmpty()) {
      if(!(layer.items.get(0) instanceof DrawnItem)) {
        return Collections.emptyList();
      }
    } else {
      return Collections.emptyList();
    }

    if (!(layer instanceof LayerMapFeature)) {
      return Collections.emptyList();
    }

    return layer.items;
  }

  /**
   * Undoes geofence styling. It cancels the tile tasks, releases every feature's raster polygons,
   * resets each cached polygon's fill to the style's combined alpha and clears its holes. For
   * every layer kind it then unregisters the listener.
   */
  public void resetLayer(String layerId) {
    MapLayer layer = layers.get(layerId);

    if (layer instanceof GeofenceLayer) {
      GeofenceLayer geofenceItem = (GeofenceLayer) layer;
      geofenceItem.cancelTileTasks();
      LongSparseArray<List<PolygonWrapper>> featureToRasters = geofenceItem.objectsByFeatureId;
      int objectsCount = featureToRasters.size();

      // Walking positions with keyAt and valueAt visits every feature id in the sparse array.
      for (int i = 0; i < objectsCount; i++) {
        List<PolygonWrapper> rasterPolygons = featureToRasters.valueAt(i);
        for (PolygonWrapper rasterItem : rasterPolygons) {
          rasterItem.release();
        }

        long featureId = featureToRasters.keyAt(i);
        List<PolygonItem> cache = geofenceItem.objectsById.get(featureId);

        if (cache != null) {
          for (PolygonItem cachePolygon : cache) {
            // The style is read for each polygon; without one the fill is left as it is, but the
            // holes are still cleared.
            ColorLayer styleModel = (OutlineLayer) geofenceItem.styleModel;

            if (styleModel != null) {
              int color = styleModel.getCombinedAlpha();
              com.google.android.gms.maps.model.Polygon polygon = cachePolygon.polygon;
              if (polygon != null) {
                polygon.setFillColor(color);
              }
            }

            com.google.android.gms.maps.model.Polygon polygon = cachePolygon.polygon;
            if (polygon != null) {
              polygon.setHoles(new ArrayList<>());
            }
          }
        }
      }
    }
    unregisterListener();
  }

  /**
   * True when a loaded static layer's first item is a PolylineItem; only that item is checked.
   */
  public boolean hasSymbols(String layerId) {
    MapLayer layer = this.layers.get(layerId);

    if (layer != null && layer.isStatic()) {
      List items = ((LayerMapFeature) layer).items;

      if (items != null && !items.isEmpty()) {
        return items.get(0) instanceof PolylineItem;
      }
    }

    return false;
  }

  /**
   * Shows the spinner only when a view exists and the repository counts more than 40 features for
   * the ids; a count of 41 shows it, 40 does not. The spinner is given the number of ids, not the
   * number of features.
   */
  public final void reportLoadCount(List<String> list) {
    MapDrawController mapController = fragmentRedrawer.owner;
    if (mapController.view != null && mapController.services.geofenceRepository.countFeatures(list) > 40) {
      LoadingSpinnerHandler.holder.getInstance().show(list.size());
    }
  }

  /**
   * Reloads a polygon layer in the background when its bounds overlay or any of its cached tile
   * overlays is marked changed. Other kinds, unloaded ids and unchanged layers are left alone.
   */
  public void refreshPolygonFill(String layerId) {
    ShapeKind type = mapRegistry.parameterQuery.queryResults(layerId);

    if (type != ShapeKind.POLYGON) return;

    PolygonFeatureLayer layer = (PolygonFeatureLayer) layers.get(layerId);

    if (layer == null) return;

    boolean shouldRefresh = layer.boundsHolder.changed;
    int tilesCount = layer.bitmapStyleCache.size();
    // The loop stops at the first changed overlay.
    for (int i = 0; !shouldRefresh && i < tilesCount; i++) {
      TileOverlay2 tileOverlay = layer.bitmapStyleCache.valueAt(i);
      shouldRefresh = tileOverlay.changed;
    }
    if (!shouldRefresh) return;

    // The previous removal task is cancelled without interruption, so a load already running may
    // still finish.
    if (removalTask != null) {
      removalTask.cancel(false);
    }

    removalTask = new LayerRemovalTask(this);
    removalTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{layerId});
  }

  public final void unregisterListener() {
    ServiceContainer mapRegistry = this.mapRegistry;
    Callback listener = this.layerListener;
    mapRegistry.mapPreferences.project.queuedListeners.remove(listener);
  }

  /**
   * Resets each given layer and skips nulls; the layers map itself is not changed.
   */
  public final void releaseLayers(List<MapLayer> oldLayerIds) {
    for (MapLayer mapLayer : oldLayerIds) {
      if(mapLayer == null) continue;

      mapLayer.reset();
    }
  }

  /**
   * Resets and drops the layer held for the id; ids with no layer are ignored.
   */
  public final void removeLayer(String newLayerId) {
    if (layers.get(newLayerId) != null) {
      layers.get(newLayerId).reset();
      layers.remove(newLayerId);
    }
  }

  /**
   * Builds a ground overlay that fills one feature's polygon. It returns null when the layer is
   * not a polygon layer or when no drawn polygon has the feature id.
   */
  public com.google.android.gms.maps.model.GroundOverlay getFilledPolygon(String layerId, long featureId) {
    MapLayer mapLayer = this.layers.get(layerId);
    com.google.android.gms.maps.model.GroundOverlay filledPolygon = null;
    if (mapLayer instanceof PolygonFeatureLayer) {
      PolygonFeatureLayer polygonLayer = (PolygonFeatureLayer) mapLayer;

      // The items are copied first so that later changes to the layer's list do not affect the
      // walk.
      CopyOnWriteArrayList items = new CopyOnWriteArrayList<>(polygonLayer.items);
      ArrayList<List<LatLng>> finalPointList = new ArrayList<>();

      for (PolygonItem item : (CopyOnWriteArrayList<PolygonItem>) items) {
        finalPointList.add(item.getPoints());
      }

      // The grid scale follows the largest bounds among all of the layer's polygons, not just the
      // requested one.
      double definedScale = TransportUtils.gridSizeForBounds(TransportUtils.largestBounds(finalPointList));
      TileOverlay2 overlay;
      // A feature with a mapped color uses that color's cached tile overlay; other features use
      // the layer's bounds overlay.
      Integer color = polygonLayer.featureIdToColor.get(featureId);
      if (color != null) {
        overlay = polygonLayer.bitmapStyleCache.get(color.intValue());
      } else {
        overlay = polygonLayer.boundsHolder;
      }

      Iterator iterator = new CopyOnWriteArrayList<>(polygonLayer.items).iterator();
      PolygonItem polygonItem;

      // find the drawn polygon of the feature
      do {
        if (!iterator.hasNext()) {
          return filledPolygon;
        }
        polygonItem = (PolygonItem) iterator.next();
      } while (polygonItem.id != featureId);

      LatLngBounds bounds = polygonItem.getBounds();
      // The bitmap is rendered again only when the scale has changed and a source bitmap exists.
      // The changed flag then records whether the scale differs from its initial value, which
      // refreshPolygonFill reads.
      if (definedScale != overlay.scale) {
        overlay.scale = definedScale;
        if (overlay.sourceBitmap != null) {
          overlay.tileBitmap = overlay.renderBitmap(bounds);
        }

        overlay.changed = overlay.scale != overlay.initialValue;
      }

      filledPolygon = polygonLayer.createPolygonOverlay(overlay, polygonItem, polygonItem.polygon);
    }

    return filledPolygon;
  }
}
