/*
 * Background task that restyles the polygons of one geofence layer. It reads every measure of the
 * edit item's layer from its store and keeps those whose stamp is among the requested polygon ids.
 * It then looks up the named layer in the handler's layer map. If that layer is a GeofenceLayer
 * whose converted style is an OutlineLayer, and map preferences are available, it cancels or
 * creates the layer's tile task list and publishes one draw parameter set per kept measure.
 * onProgressUpdate, on the UI thread, applies each set to the layer. On the way, a PolygonLoadTask
 * is built, stored as the handler's layer listener, and submitted when the distance unit is read.
 */
package app.map;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.geopackage.query.ColumnNameProvider;
import app.geopackage.query.GeofenceLoader;
import app.layer.edit.EditItem;
import app.map.layer.PolygonDrawParams;
import app.map.layer.GeofenceLayer;
import app.map.layer.MapLayer;
import app.map.overlay.BaseLayer;
import app.map.overlay.OutlineLayer;
import app.map.tasks.LayerRepository;
import app.map.util.MapDomainUtils;
import app.settings.map.MapPreferences;
import app.sync.Callback;
import app.sync.ServiceContainer;
import app.units.DistanceUnit;
import map.layer.model.shape.Measure;
import map.layer.style.LayerStyle;

/** @noinspection unchecked*/
public final class LayerDrawTask extends AsyncTask<PolygonsForGeofence, PolygonDrawParams, Void> {
    /**
     * The PolygonLoadTask built for the target layer, or null when the handler was already gone;
     * it is submitted to the project when the distance unit is read.
     */
    public Callback listener;
    /**
     * Set in doInBackground and read by onProgressUpdate on the UI thread; while it is null,
     * published updates are dropped.
     */
    public GeofenceLayer layer;
    /**
     * Held weakly so a pending task does not keep the handler alive; every use re-reads it, and it
     * may be cleared between reads.
     */
    public WeakReference<MapLayersHandler> handlerRef;

    public LayerDrawTask(MapLayersHandler mapLayersHandler) {
        super();
        handlerRef = new WeakReference<>(mapLayersHandler);
    }

    @Override
    public Void doInBackground(PolygonsForGeofence... params) {
        // Stays null when the handler, registry or editItem is missing, which skips all drawing.
        List<Measure> collect = null;

        MapLayersHandler mapLayersHandler = handlerRef.get();
        if(mapLayersHandler != null) {
            ServiceContainer mapRegistry = mapLayersHandler.mapRegistry;
            if (mapRegistry != null) {
                EditItem editItem = mapRegistry.editItem;
                if (editItem != null) {
                    // Only the first argument is used; executing with no argument fails here with
                    // an index error.
                    PolygonsForGeofence itemParams = params[0];

                    List<Long> itemIds = itemParams.polygonIds;
                    String instanceName = editItem.layerInfo2.getName();

                    // Loads all measures of the edit item's layer, named by its layer info,
                    // through the store's opener; filtering by id happens in memory below.
                    List<?> allPolygonItems = (List<?>) ((ColumnNameProvider) editItem.mapStore)
                        .opener.openAndApply(instanceName, GeofenceLoader.INSTANCE);
                    collect = new ArrayList<>();

                    for (Object polygonItem : allPolygonItems) {
                        Measure measure = (Measure) polygonItem;
                        // Membership uses List.contains, so each measure costs a scan of the id
                        // list; e.g. ids [3, 7] keep only measures stamped 3 or 7.
                        if (itemIds.contains(measure.stamp)) {
                            collect.add(measure);
                        }
                    }
                }
            }
        }

        // geofences
        if(collect != null) {
            PolygonsForGeofence itemParams = params[0];

            String layerName = itemParams.geofenceLayerName;

            MapLayer mapLayer = null;
            // The handler is looked up again at each step because the weak reference can be
            // cleared at any time.
            if (handlerRef.get() != null) {
                Map<String, MapLayer> layers = handlerRef.get().layers;
                if (layers != null) {
                    mapLayer = layers.get(layerName);
                }
            }

            // A missing layer, or a layer of another kind, ends the task with nothing published.
            if (mapLayer instanceof GeofenceLayer) {
                GeofenceLayer layerItem = (GeofenceLayer) mapLayer;
                this.layer = layerItem;
                MapLayersHandler handler = handlerRef.get();
                PolygonLoadTask loadTask;

                if (handler != null) {
                    loadTask = new PolygonLoadTask(handler, layerName, collect, layerItem);
                    // The load task also becomes the handler's layer listener, which
                    // unregisterListener later removes from the project's queue.
                    handler.layerListener = loadTask;
                } else {
                    loadTask = null;
                }
                this.listener = loadTask;

                MapLayersHandler styleHandler = handlerRef.get();
                LayerStyle layerStyle;
                if (styleHandler != null) {
                    ServiceContainer mapRegistry = styleHandler.mapRegistry;
                    if(mapRegistry != null) {
                        LayerRepository layerRepository = mapRegistry.layerRepository;
                        if(layerRepository != null) {
                            // The style is looked up by layer name; any missing handler, registry
                            // or repository leaves it null.
                            layerStyle = layerRepository.findLayer(layerName);
                        } else {
                            layerStyle = null;
                        }
                    }else {
                        layerStyle = null;
                    }
                }else {
                    layerStyle = null;
                }

                BaseLayer layerModel = MapDomainUtils.toRenderStyle(layerStyle);
                // Drawing continues only when the converted render style is an OutlineLayer; any
                // other result publishes nothing.
                if (layerModel != null && layerModel instanceof OutlineLayer) {
                    MapLayersHandler unitHandler = handlerRef.get();
                    if (unitHandler != null) {
                        ServiceContainer mapRegistry = unitHandler.mapRegistry;
                        if (mapRegistry != null) {
                            MapPreferences mapPreferences = mapRegistry.mapPreferences;
                            if (mapPreferences != null) {
                                Callback layerListener = listener;
                                // The distance unit comes from the project preferences, with the
                                // load task submitted as the callback.
                                DistanceUnit distanceUnit = mapPreferences.project.submit(layerListener);

                                OutlineLayer outlineLayer = (OutlineLayer) layerModel;

                                // Tile tasks already running for the layer are cancelled before
                                // redrawing; a layer with no list gets an empty one.
                                if (layerItem.tileTasks != null) {
                                    layerItem.cancelTileTasks();
                                } else {
                                    layerItem.tileTasks = new ArrayList<>();
                                }

                                // One progress update per kept measure; every update carries the
                                // same unit and outline style.
                                for (Measure measure : collect) {
                                    publishProgress(new PolygonDrawParams[]{new PolygonDrawParams(measure, distanceUnit, outlineLayer)});
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(PolygonDrawParams... values) {
        // Runs on the UI thread and passes the measure, unit and style of a single update to the
        // layer's applyGeofenceStyle.
        if (values[0] != null) {
            GeofenceLayer geofenceLayer = layer;
            if (geofenceLayer != null) {
                PolygonDrawParams drawBufferPolygon = values[0];
                geofenceLayer.applyGeofenceStyle(drawBufferPolygon.geofenceModel, drawBufferPolygon.distanceUnit, drawBufferPolygon.styleModel);
            }
        }
    }
}
