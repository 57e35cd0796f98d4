/*
 * An abstract base for a map layer whose drawn items are indexed by item id and restyled in the
 * background. addItem appends to the shared item list and to the id index. updateStyle resolves a
 * style through the subclass, stores it together with the new flags and model, and then
 * restartTask replaces any running DrawLayerTask with a new one that calls applyStyle. drawMapItem
 * reuses the indexed items for a feature, or asks the subclass to build them from geometry, and
 * passes them to a MapItemListLoader.
 */
package app.map.layer;

import android.os.AsyncTask;
import android.util.LongSparseArray;

import com.zenvezo.discovermobile.map.MapFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import mil.nga.geopackage.map.geom.GoogleMapShape;

import app.map.overlay.BaseLayer;
import app.map.tasks.Flags;
import app.map.GeofenceItem;
import app.map.MapDrawController;
import app.map.NamedLayerId;
import app.map.drawn.DrawnItem;
import app.map.store.SparseIntStore;
import app.navigation.TransportUtils;

public abstract class LayerMapFeature<T extends DrawnItem, S extends BaseLayer, V extends SparseIntStore> extends MapLayer<T, Object, BaseLayer> {
    /**
     * Holds the class's simple name, set once in the static initializer.
     */
    public static final String layerName2;

    /**
     * Maps each item id to every item added under it, because one id can own several drawn
     * objects; clear empties this along with the base item list.
     */
    public final LongSparseArray<List<T>> objectsById = new LongSparseArray<>();
    /**
     * Fixed at construction: true only when the map controller's layerOrder contains this layer's
     * name, and false when there is no listener.
     */
    public final boolean hasThemeColors;

    public boolean initialized;
    public LayerStyleTask2<?, ?> pendingUpdate;
    public Flags styleParams;
    public S styleModel;
    public V styleResult;
    public DrawLayerTask<T, S, ?> drawTask;

    static {
        String simpleName = LayerMapFeature.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "LayerMapFeature::class.java.simpleName");
        layerName2 = simpleName;
    }

    public LayerMapFeature(GeofenceItem mapHost, List items, String layerName) {
        super(mapHost, items, layerName);
        // mapListener is set by the superclass constructor, so it can already be read here.
        List themeColors = mapListener == null ? null : ((MapDrawController) ((MapFragment) mapListener).mapController).layerOrder;
        this.hasThemeColors = themeColors != null ? themeColors.contains(this.layerName) : false;
    }

    @Override
    public void addItem(T item) {
        Intrinsics.checkParameterIsNotNull(item, "mapObject");
        ((List)items).add(item);

        long id = item.id;
        // A fresh list replaces the stored one, so a list obtained earlier from objectsById keeps
        // its old contents. Example: two adds with id 7 leave objectsById[7] holding both items in
        // insertion order.
        List matchingItems = new ArrayList();
        List existingItems = objectsById.get(id);
        if (existingItems != null) {
            matchingItems.addAll(existingItems);
        }
        matchingItems.add(item);
        objectsById.put(id, matchingItems);
    }

    @Override
    public boolean isStatic() {
        return true;
    }

    @Override
    public void clear() {
        super.clear();
        objectsById.clear();
    }

    @Override
    public void updateStyle(BaseLayer styleModel, Flags updatedStyleParams, LongSparseArray layerItemToThemeColorMap) {
        Intrinsics.checkParameterIsNotNull(styleModel, "styleModel");
        Intrinsics.checkParameterIsNotNull(updatedStyleParams, "updatedStyleParams");
        Intrinsics.checkParameterIsNotNull(layerItemToThemeColorMap, "layerItemToThemeColorMap");

        // The style is resolved before any field is replaced. restartTask must run last because
        // the new task is built from items and the just-stored styleResult.
        styleResult = (V) resolveContentStyle((S)styleModel, layerItemToThemeColorMap);
        styleParams = updatedStyleParams;
        this.styleModel = (S)styleModel;
        restartTask();
    }

    public void addMapObjectIfAbsent(T mapObject) {
        Intrinsics.checkParameterIsNotNull(mapObject, "mapObject");
        // The loop scans a snapshot copy, so changes to items during the scan do not disturb it;
        // the first item with a matching id ends the call without adding anything.
        for (T existingObject : new CopyOnWriteArrayList<T>(items)) {
            if (existingObject.id == mapObject.id) {
                return;
            }
        }
        // Only the add itself runs under the shared lock.
        synchronized (lock) {
            addItem(mapObject);
        }
    }

    /**
     * When a new style exists, this returns the result of sparseArraysDiffer on the two values
     * arrays, passing null as the old side if there is no old style. With no new style, it returns
     * true only when an old style exists.
     */
    public boolean stylesEqual(V oldStyle, V newStyle) {
        return newStyle != null
                ? TransportUtils.sparseArraysDiffer(oldStyle != null ? oldStyle.values : null, newStyle.values)
                : oldStyle != null;
    }

    public AsyncTask<DrawOnMapTaskParams, Object, Void> createTask() {
        return new ShapeLoadTask(this);
    }

    public final void restartTask() {
        AsyncTask previousTask = drawTask;
        if (previousTask != null) {
            // Cancel is called with interrupt allowed, so a task that has already started may be
            // stopped mid-run before its replacement starts.
            previousTask.cancel(true);
        }
        DrawLayerTask task = new DrawLayerTask<T, S, V>(this, items, styleResult);
        drawTask = task;
        if (task != null) {
            task.execute(new Void[0]);
        }
    }

    public int getZoomLevel() {
        // Returns the fragment's index for this layer name, or -1 when there is no listener.
        return mapListener != null ? ((MapFragment) mapListener).getLayerIndex(layerName) : -1;
    }

    public abstract void applyStyle(V style, List<? extends T> items);
    public abstract void applyContentStyle(V style, List<? extends T> objects);
    public abstract V resolveContentStyle(S styleModel, LongSparseArray<Integer> itemThemeColors);
    public abstract ShapeKind getLayerType();
    public abstract double getLineWidth();
    public abstract Flags getDefaultStyle();
    public abstract StyleProgressListener createMapObjectHandler(T mapObject);
    public abstract List<T> createMapObjects(long id, GoogleMapShape geoJson);
    public abstract void clearListener();
    public abstract void onItemsSelected(NamedLayerId mapItemFeature, List<? extends T> mapObjects);

    public final void drawMapItem(NamedLayerId mapItemFeature, GoogleMapShape geoJson) {
        Intrinsics.checkParameterIsNotNull(mapItemFeature, "mapItemFeature");
        // Items already indexed under this feature id are reused, so geometry is converted only
        // when none exist; this method does not itself store newly created objects in objectsById.
        List mapObjects = this.objectsById.get(mapItemFeature.id);
        if (mapObjects == null) {
            mapObjects = createMapObjects(mapItemFeature.id, geoJson);
        }
        // Each call executes a new loader that carries the feature id and its objects.
        new MapItemListLoader<T>(this).execute(new AddShapeParams(mapItemFeature, mapObjects));
    }
}
