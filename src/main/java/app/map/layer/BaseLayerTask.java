/*
 * Background task skeleton that restyles a layer's items and then hands each item back to the UI
 * thread. doInBackground snapshots the item list, lets the subclass apply style through
 * updateStyle, marks the layer initialized, and publishes one StyleProgressListener per item,
 * which onProgressUpdate runs on the main thread. onPostExecute clears the layer's listener and
 * schedules a flush on a main-looper handler.
 */
package app.map.layer;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.map.drawn.DrawnItem;
import app.map.store.SparseIntStore;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionRunnable;

public abstract class BaseLayerTask<T extends DrawnItem, S extends LayerMapFeature<T, ?, ?>, V extends SparseIntStore> extends AsyncTask<Void, StyleProgressListener, Void> {
    
    public final S layerMapFeature;
    public final List<T> mapObjects;

    public final Handler handler;
    public V styleOptions;

    public BaseLayerTask(S geoFormBase, List<? extends T> list, V v) {
        Intrinsics.checkParameterIsNotNull(geoFormBase, "layerMapFeature");
        Intrinsics.checkParameterIsNotNull(list, "mapObjects");


        this.layerMapFeature = geoFormBase;
        this.mapObjects = (List<T>) list;

        this.styleOptions = v;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public abstract void updateStyle(List<? extends T> list);

    @Override
    public Void doInBackground(Void[] voidArr) {
        Intrinsics.checkParameterIsNotNull(voidArr, "params");
        // Copies the list so that later edits to mapObjects don't affect the loop below.
        List<T> items = kotlin.collections.CollectionsKt.toList(this.mapObjects);
        updateStyle(items);
        this.layerMapFeature.initialized = true;
        for (T t : items) {
            StyleProgressListener progress = this.layerMapFeature.createMapObjectHandler(t);
            publishProgress(progress);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        S s = this.layerMapFeature;
        s.clearListener();
        // The delay grows with the item count: for example, a line width of 2.0 and 50 items give
        // a 100 ms delay.
        this.handler.postDelayed(ActionRunnable.FLUSH_TASK, (long) (s.getLineWidth() * ((double) this.mapObjects.size())));
    }

    @Override
    public void onProgressUpdate(StyleProgressListener[] styleProgressListenerArr) {
        Intrinsics.checkParameterIsNotNull(styleProgressListenerArr, "styleProgress");
        // Only the first element is handled, since each publishProgress call passes a single
        // listener.
        StyleProgressListener layerInitLock = styleProgressListenerArr[0];
        if (layerInitLock != null) {
            layerInitLock.onProgress();
        }
    }
}
