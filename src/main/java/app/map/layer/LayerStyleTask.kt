/*
 * Tile-overlay layer that orders its TileOverlay items by this layer's index in the map fragment,
 * removes them on request, and sets their transparency from the layer's OverlayLayer style. reset
 * and redrawAll keep the base behaviour and also post a DeferredActionRunnable to the UI thread.
 * reset posts it before calling super; redrawAll posts it after. The loading task is built once at
 * construction, and createOverlayTask hands out that instance.
 */
package app.map.layer

import android.os.AsyncTask
import android.os.RemoteException
import android.util.LongSparseArray
import unnamed.DeferredActionRunnable
import app.map.GeofenceItem
import app.map.overlay.OverlayLayer
import map.layer.model.shape.ShapeBundle
import app.map.tasks.Flags
import app.ui.spinner2.LoadingSpinnerHandler
import com.zenvezo.discovermobile.map.MapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.TileOverlay

class LayerStyleTask(
    layerMapListener: GeofenceItem,
    tileModels: List<ShapeBundle>,
    tileLayerName: String?
) : MapLayer<TileOverlay, ShapeBundle, OverlayLayer>(layerMapListener, tileModels, tileLayerName) {
    override fun setOpacity(mapObject: TileOverlay) {
        val tileProvider = mapObject
        // The z-index is the fragment's index for this layer, so a layer with a higher index draws
        // above one with a lower index; with no map listener the value is -1.
        val tileOpacity: Float = getLayerColor().toFloat()

        try {
            tileProvider.setZIndex(tileOpacity)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setVisible(mapObject: TileOverlay) {
        val tileProvider = mapObject

        try {
            // Removes the overlay from the map. A RemoteException is rethrown as the unchecked
            // RuntimeRemoteException.
            tileProvider.remove()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Ground overlay whose transparency follows the computed opacity in updateStyle; it is skipped
     * while null.
     */
    var overlayObject: com.google.android.gms.maps.model.GroundOverlay? = null

    /**
     * Holds the last style read by getOpacity.
     */
    var tileStyle: OverlayLayer? = null

    override fun isStatic() = false

    override fun reset() {
        mapListener?.let {
            // Posted only while the fragment reports that it can update the UI. The cast fails for
            // any listener that is not a MapFragment.
            val runnable = DeferredActionRunnable(10, this)
            val fragment = it as MapFragment
            if (fragment.canUpdateUi()) {
                fragment.hostActivity().runOnUiThread(runnable)
            }
        }

        super.reset()
    }

    override fun redrawAll() {
        super.redrawAll()
        mapListener?.let {
            val runnable = DeferredActionRunnable(9, this)
            val fragment = it as MapFragment
            if (fragment.canUpdateUi()) {
                fragment.hostActivity().runOnUiThread(runnable)
            }
        }
    }

    override fun updateStyle(styleModel: OverlayLayer, updatedStyleParams: Flags, layerItemToThemeColorMap: LongSparseArray<Int>) {
        val opacity: Float = getOpacity()
        var opacity2 = 0.0f

        // Example: overlay opacity 255 gives 0.0, so tiles and ground overlay stay fully opaque.
        // Overlay opacity 128 gives about 0.498, so every tile overlay becomes fully transparent
        // (1.0) and the ground overlay takes 0.498.
        if (opacity > 0.0f) {
            opacity2 = 1.0f
        }

        for (mapShape in items) {
            try {
                mapShape.setTransparency(opacity2)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        if (overlayObject != null) {
            try {
                overlayObject!!.setTransparency(opacity)
            } catch (e2: RemoteException) {
                throw RuntimeRemoteException(e2)
            }
        }
        // Hides the shared loading spinner after every style update, even when there are no items.
        LoadingSpinnerHandler.holder.getInstance().hide()
    }

    /**
     * Returns the single task built at construction. An AsyncTask can be executed only once, so
     * every caller receives that same instance.
     */
    fun createOverlayTask(): AsyncTask<DrawOnMapTaskParams, Any?, Void> = task2

    fun getOpacity(): Float {
        // Throws if the current style is null or not an OverlayLayer. As a side effect, the style
        // is cached in tileStyle.
        val tileModel = getStyle() as OverlayLayer
        tileStyle = tileModel
        return 1.0f - tileModel.getOverlayOpacity() / 255.0f
    }

    fun getLayerColor(): Int {
        // Yields -1 when there is no map listener.
        val layerIndex = mapListener?.let { (it as MapFragment).getLayerIndex(layerName) }

        return layerIndex ?: -1
    }

    val task2: AsyncTask<DrawOnMapTaskParams, Any?, Void> = LayerLoadTask(this) as AsyncTask<DrawOnMapTaskParams, Any?, Void>

}
