/*
 * Builds map overlay options for each of a layer's shapes off the main thread and hands them, one
 * per progress update, to the main thread, where they are added to the layer's map. The layer is
 * held weakly and fetched again at each step, so a layer collected mid-run stops receiving
 * overlays. Each shape yields a tile overlay and, when it carries one, a ground overlay one
 * z-level below it. After the run the map is refreshed if the first parameter's zoom flag was set
 * or a refresh was pending, and the loading spinner is hidden.
 */
package app.map.layer

import android.annotation.SuppressLint
import android.os.AsyncTask
import app.ui.spinner2.LoadingSpinnerHandler
import app.map.layer.DrawOnMapTaskParams
import com.zenvezo.discovermobile.map.MapFragment
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import java.lang.ref.WeakReference

/**
 * Task that puts the layer's tile overlays and placeholder ground overlays on the map
 */
@SuppressLint("StaticFieldLeak")
internal class LayerLoadTask constructor(
        layer: LayerStyleTask
) : AsyncTask<DrawOnMapTaskParams, Any, Void>() {

    private val layerRef: WeakReference<LayerStyleTask>
    private var fullRefresh = false

    init {
        this.layerRef = WeakReference<LayerStyleTask>(layer)
    }

    override fun doInBackground(vararg params: DrawOnMapTaskParams): Void? {
        // With no parameters the task does nothing, and onPostExecute sees fullRefresh as false.
        params.isNotEmpty()
            .takeIf { it }
            ?:return null

        val layer = layerRef.get()
        if (layer != null) {
            fullRefresh = params[0].zoom

            // Get styles
            val bundles = layer.shapes
            val alpha = layer.getOpacity()
            // Tile transparency is all or nothing: any opacity above zero, such as 0.4, makes the
            // tiles fully transparent at 1, while 0 leaves them opaque.
            val saturation = if (alpha > 0) 1f else 0f

            for (tileModel in bundles) {
                // Drawing surface
                val l = layerRef.get()
                l?.let {
                    val color = l.getLayerColor()
                    val mapObject = TileOverlayOptions()
                            .tileProvider(tileModel.shape)
                            .zIndex(color.toFloat())
                            .transparency(saturation)
                    val progressValues = Array<Any>(1) { mapObject }
                    publishProgress(*progressValues)
                }

                // Drawing the overlay
                if (!isCancelled() && tileModel.overlay != null) {
                    val layer = layerRef.get()
                    layer?.getLayerColor()
                            ?.minus(1)
                            ?.let {
                                val overlay = tileModel.overlay
                                val mapObject = GroundOverlayOptions()
                                        .image(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(overlay.bitmap))
                                        .positionFromBounds(overlay.bounds)
                                        .zIndex(it.toFloat())
                                        .transparency(alpha)
                                val progressValues = Array<Any>(1) { mapObject }
                                publishProgress(*progressValues)
                            }
                }
            }
        }

        return null
    }

    /**
     * Runs on the main thread, so the map objects are created here rather than in doInBackground;
     * nothing is added after cancellation.
     */
    override fun onProgressUpdate(vararg values: Any) {
        if (!isCancelled() && values.isNotEmpty()) {
            if (values[0] is TileOverlayOptions) {
                layerRef.get()
                        ?.let { baseLayer ->
                            val tileOverlayOptions = values[0] as TileOverlayOptions
                            baseLayer.mapListener
                                    ?.let { listener ->
                                        val tileOverlay: TileOverlay = (listener as MapFragment).googleMap
                                                .let { it.addTileOverlay(tileOverlayOptions) }
                                        synchronized(baseLayer.lock) {
                                            baseLayer.addItem(tileOverlay)
                                        }
                                    }
                        }
            } else if (values[0] is GroundOverlayOptions) {
                layerRef.get()
                        ?.let { baseLayer ->
                            val groundOverlayOptions = values[0] as GroundOverlayOptions
                            val groundOverlay = (baseLayer.mapListener as MapFragment?)
                                    ?.let { it.googleMap.addGroundOverlay(groundOverlayOptions) }
                            // Each ground overlay replaces the one stored before it, so after
                            // several shapes only the last is kept in overlayObject.
                            baseLayer.overlayObject = groundOverlay
                        }
            }
        }
    }

    override fun onPostExecute(result: Void?) {
        layerRef.get()
                ?.let {
                    it.mapListener
                            ?.let { l ->
                                if ((l as MapFragment).refreshPending
                                        || fullRefresh) {
                                    // The pending flag is cleared after the refresh so that a
                                    // later run does not refresh again just because of it.
                                    l.refreshMap()
                                    l.refreshPending = false
                                }
                            }
                    // The spinner is hidden only while the layer is still reachable.
                    LoadingSpinnerHandler.holder.getInstance()
                            .hide()
                }
    }
}
